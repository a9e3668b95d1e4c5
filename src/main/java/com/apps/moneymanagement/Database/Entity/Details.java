/*
 * Holds one money entry: a timestamp, type, amount, fees, two texts, a repeatType, and the ids and
 * names of an account category and subcategory and of an IE category and subcategory. Details
 * implements Parcelable so entries can travel between Android components. writeToParcel and the
 * Parcel constructor walk the same sixteen fields in the same order. compareTo orders entries by
 * their numeric timestamp, newest first. Bookmark and Repeat extend it and read and write its
 * public fields directly.
 */
package com.apps.moneymanagement.Database.Entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Details implements Parcelable, Comparable<Details> {

    /**
     * Neither constructor sets this, so it is 0 until setId is called, yet the parcel always
     * carries it.
     */
    public long id;

    /**
     * Kept as a String but must hold a decimal long, because compareTo parses it with
     * Long.valueOf; null or non-numeric text throws NumberFormatException as soon as two entries
     * are compared.
     */
    public String timestamp;

    public int type;

    public double amount;

    public double fees;

    public String contents;

    public String memo;

    public long accountCategoryId;

    public long accountSubCategoryId;

    public long IEcategoryId;

    public long IEsubCategoryId;

    /**
     * Each name is stored next to its id so an entry can be shown without a lookup; nothing in
     * this class keeps a name and its id in step.
     */
    public String accountCategoryName;

    public String accountSubCategoryName;

    public String IEcategoryName;

    public String IEsubCategoryName;

    public int repeatType;

    public Details() {
    }

    /**
     * Sets every field except id, which stays 0.
     */
    public Details(String timestamp, int type, long accountCategoryId, long accountSubCategoryId, long IEcategoryId,
            long IEsubCategoryId, double amount, double fees, String contents, String memo, String accountCategoryName,
            String accountSubCategoryName, String IEcategoryName, String IEsubCategoryName, int repeatType) {
        this.timestamp = timestamp;
        this.type = type;
        this.accountCategoryId = accountCategoryId;
        this.accountSubCategoryId = accountSubCategoryId;
        this.IEcategoryId = IEcategoryId;
        this.IEsubCategoryId = IEsubCategoryId;
        this.amount = amount;
        this.fees = fees;
        this.contents = contents;
        this.memo = memo;
        this.accountCategoryName = accountCategoryName;
        this.accountSubCategoryName = accountSubCategoryName;
        this.IEcategoryName = IEcategoryName;
        this.IEsubCategoryName = IEsubCategoryName;
        this.repeatType = repeatType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read.
     */
    protected Details(Parcel in) {
        id = in.readLong();
        timestamp = in.readString();
        type = in.readInt();
        accountCategoryId = in.readLong();
        accountSubCategoryId = in.readLong();
        IEcategoryId = in.readLong();
        IEsubCategoryId = in.readLong();
        amount = in.readDouble();
        fees = in.readDouble();
        contents = in.readString();
        memo = in.readString();
        accountCategoryName = in.readString();
        accountSubCategoryName = in.readString();
        IEcategoryName = in.readString();
        IEsubCategoryName = in.readString();
        repeatType = in.readInt();
    }

    /**
     * Unparcelling always builds a plain Details. Bookmark and Repeat add no parcel code, so their
     * order, repeatId and nextTimestamp do not survive a trip through a Parcel.
     */
    public static final Creator<Details> CREATOR = new Creator<Details>() {
        @Override
        public Details createFromParcel(Parcel in) {
            return new Details(in);
        }

        @Override
        public Details[] newArray(int size) {
            return new Details[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getFees() {
        return fees;
    }

    public void setFees(double fees) {
        this.fees = fees;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public long getAccountCategoryId() {
        return accountCategoryId;
    }

    public void setAccountCategoryId(long accountCategoryId) {
        this.accountCategoryId = accountCategoryId;
    }

    public long getAccountSubCategoryId() {
        return accountSubCategoryId;
    }

    public void setAccountSubCategoryId(long accountSubCategoryId) {
        this.accountSubCategoryId = accountSubCategoryId;
    }

    public long getIEcategoryId() {
        return IEcategoryId;
    }

    public void setIEcategoryId(long IEcategoryId) {
        this.IEcategoryId = IEcategoryId;
    }

    public long getIEsubCategoryId() {
        return IEsubCategoryId;
    }

    public void setIEsubCategoryId(long IEsubCategoryId) {
        this.IEsubCategoryId = IEsubCategoryId;
    }

    public String getAccountCategoryName() {
        return accountCategoryName;
    }

    public void setAccountCategoryName(String accountCategoryName) {
        this.accountCategoryName = accountCategoryName;
    }

    public String getAccountSubCategoryName() {
        return accountSubCategoryName;
    }

    public void setAccountSubCategoryName(String accountSubCategoryName) {
        this.accountSubCategoryName = accountSubCategoryName;
    }

    public String getIEcategoryName() {
        return IEcategoryName;
    }

    public void setIEcategoryName(String IEcategoryName) {
        this.IEcategoryName = IEcategoryName;
    }

    public String getIEsubCategoryName() {
        return IEsubCategoryName;
    }

    public void setIEsubCategoryName(String IEsubCategoryName) {
        this.IEsubCategoryName = IEsubCategoryName;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(timestamp);
        parcel.writeInt(type);
        parcel.writeLong(accountCategoryId);
        parcel.writeLong(accountSubCategoryId);
        parcel.writeLong(IEcategoryId);
        parcel.writeLong(IEsubCategoryId);
        parcel.writeDouble(amount);
        parcel.writeDouble(fees);
        parcel.writeString(contents);
        parcel.writeString(memo);
        parcel.writeString(accountCategoryName);
        parcel.writeString(accountSubCategoryName);
        parcel.writeString(IEcategoryName);
        parcel.writeString(IEsubCategoryName);
        parcel.writeInt(repeatType);
    }

    @Override
    public int compareTo(Details details) {
        if (Long.valueOf(timestamp) < Long.valueOf(details.getTimestamp())) {
            return 1;
        } else if (Long.valueOf(timestamp) > Long.valueOf(details.getTimestamp())) {
            return -1;
        } else {
            return 0;
        }
    }
}
