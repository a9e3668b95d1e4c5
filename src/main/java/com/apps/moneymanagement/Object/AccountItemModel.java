/*
 * Carries one account's ids, name and totals between screens as a Parcelable. The parcel
 * constructor and writeToParcel move the five fields in one fixed order, and CREATOR is how
 * Android rebuilds the object on the receiving side.
 */
package com.apps.moneymanagement.Object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One account (an account subcategory) with its summed income and expense. It travels to
 * AccountDetailsActivity as the "AccountItemModel" extra.
 */
public class AccountItemModel implements Parcelable {
    private long categoryId;
    private long subcategoryId;
    private String name;
    private double income;
    private double expense;

    public AccountItemModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: two longs, the string, then
     * two doubles. Reordering either side without the other shifts every later value.
     */
    protected AccountItemModel(Parcel in) {
        categoryId = in.readLong();
        subcategoryId = in.readLong();
        name = in.readString();
        income = in.readDouble();
        expense = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR field by name to unmarshal the extra; newArray serves
     * arrays of the type.
     */
    public static final Creator<AccountItemModel> CREATOR = new Creator<AccountItemModel>() {
        @Override
        public AccountItemModel createFromParcel(Parcel in) {
            return new AccountItemModel(in);
        }

        @Override
        public AccountItemModel[] newArray(int size) {
            return new AccountItemModel[size];
        }
    };

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getSubcategoryId() {
        return subcategoryId;
    }

    public void setSubcategoryId(long subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getExpense() {
        return expense;
    }

    public void setExpense(double expense) {
        this.expense = expense;
    }

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(categoryId);
        parcel.writeLong(subcategoryId);
        parcel.writeString(name);
        parcel.writeDouble(income);
        parcel.writeDouble(expense);
    }
}
