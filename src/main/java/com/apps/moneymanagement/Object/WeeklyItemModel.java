/*
 * Plain holder for one weekly row: a net amount, income, expense, the week's first and last day as
 * epoch milliseconds, and a ready-made date-range label. No setter derives or checks another
 * field, so amount, income and expense stay consistent only if the caller sets them together.
 */
package com.apps.moneymanagement.Object;

public class WeeklyItemModel {
    private double amount;
    /**
     * Boxed, so these are null until set, and unboxing an unset value throws NullPointerException.
     */
    private Long firstDayOfWeekTimestamp;
    private Long lastDayOfWeekTimestamp;
    private String dateRange;
    private double income;
    private double expense;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Long getFirstDayOfWeekTimestamp() {
        return firstDayOfWeekTimestamp;
    }

    public void setFirstDayOfWeekTimestamp(Long firstDayOfWeekTimestamp) {
        this.firstDayOfWeekTimestamp = firstDayOfWeekTimestamp;
    }

    public Long getLastDayOfWeekTimestamp() {
        return lastDayOfWeekTimestamp;
    }

    public void setLastDayOfWeekTimestamp(Long lastDayOfWeekTimestamp) {
        this.lastDayOfWeekTimestamp = lastDayOfWeekTimestamp;
    }

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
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
}
