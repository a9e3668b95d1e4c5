/*
 * Parcelable holder for one image row, so an image can be passed in a Bundle or Intent and rebuilt
 * on the other side.
 */
package com.apps.moneymanagement.Database.Entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo file attached to the Details row with id detailsId. imageUrl is the file's absolute
 * path; id 0 means the image is not stored yet.
 */
public class Images implements Parcelable {

    public long id;

    public long detailsId;

    public String imageUrl;

    public Images(long detailsId, String imageUrl) {
        this.detailsId = detailsId;
        this.imageUrl = imageUrl;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them (id, detailsId, imageUrl);
     * reordering either side mixes up the values.
     */
    protected Images(Parcel in) {
        id = in.readLong();
        detailsId = in.readLong();
        imageUrl = in.readString();
    }

    /**
     * Android looks up this static field to rebuild an Images from a Parcel, so it must keep the
     * name CREATOR.
     */
    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(long detailsId) {
        this.detailsId = detailsId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeLong(detailsId);
        parcel.writeString(imageUrl);
    }
}
