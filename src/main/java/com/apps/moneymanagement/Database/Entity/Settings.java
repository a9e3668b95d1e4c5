/*
 * Holds three user settings as plain values with getters and setters: an int currency, a boolean
 * subCategoryStatus and an int dateFormat.
 */
package com.apps.moneymanagement.Database.Entity;

public class Settings {

    /**
     * Neither constructor sets this, so it is 0 until assigned.
     */
    public int id;

    public int currency;

    public boolean subCategoryStatus;

    public int dateFormat;

    public Settings(int currency, boolean subCategoryStatus, int dateFormat){
        this.currency = currency;
        this.subCategoryStatus = subCategoryStatus;
        this.dateFormat = dateFormat;
    }

    public Settings(){
    }

    public boolean getSubCategoryStatus() {
        return subCategoryStatus;
    }

    public void setSubCategoryStatus(boolean subCategoryStatus) {
        this.subCategoryStatus = subCategoryStatus;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public int getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(int dateFormat) {
        this.dateFormat = dateFormat;
    }
}
