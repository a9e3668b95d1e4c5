/*
 * Holds one day's entries, its timestamp as a string of epoch milliseconds, and its income and
 * expense totals. Sorting uses the natural order, which puts the newest day first. Only the
 * timestamp and the two totals are written to a Parcel; the details list is not written, so an
 * instance rebuilt from a parcel has a null list.
 */
package com.apps.moneymanagement.Object;

import android.os.Parcel;
import android.os.Parcelable;

import com.apps.moneymanagement.Database.Entity.Details;

import java.util.List;

public class DailyItemModel implements Comparable<DailyItemModel>, Parcelable {

    List<Details> detailsList;
    String timestamp;
    double totalIncome;
    double totalExpense;

    public DailyItemModel() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public double getTotalExpense() {
        return totalExpense;
    }

    public void setTotalExpense(double totalExpense) {
        this.totalExpense = totalExpense;
    }

    public List<Details> getDetailsList() {
        return detailsList;
    }

    public void setDetailsList(List<Details> detailsList) {
        this.detailsList = detailsList;
    }

    /**
     * Orders by descending numeric timestamp: "200" against "100" returns -1, so 200 sorts first.
     * A null or non-numeric timestamp on either side throws NumberFormatException.
     */
    @Override
    public int compareTo(DailyItemModel dailyItemModel) {
        if (Long.valueOf(timestamp) < Long.valueOf(dailyItemModel.getTimestamp())) {
            return 1;
        } else if (Long.valueOf(timestamp) > Long.valueOf(dailyItemModel.getTimestamp())) {
            return -1;
        }
        return 0;
    }

    /**
     * Fields must be read in the order writeToParcel writes them: timestamp, then income, then
     * expense.
     */
    protected DailyItemModel(Parcel in) {
        timestamp = in.readString();
        totalIncome = in.readDouble();
        totalExpense = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        dest.writeDouble(totalIncome);
        dest.writeDouble(totalExpense);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DailyItemModel> CREATOR = new Creator<DailyItemModel>() {
        @Override
        public DailyItemModel createFromParcel(Parcel in) {
            return new DailyItemModel(in);
        }

        @Override
        public DailyItemModel[] newArray(int size) {
            return new DailyItemModel[size];
        }
    };
}
