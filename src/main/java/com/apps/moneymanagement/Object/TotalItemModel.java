package com.apps.moneymanagement.Object;

/**
 * The summed expenses of one account category: id is the category's id, value the sum.
 */
public class TotalItemModel {
    private long id;
    private String title;
    private double value;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
