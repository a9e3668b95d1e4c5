package com.apps.moneymanagement.Object;

/**
 * Holds one month's totals. timestamp is the month's start in epoch milliseconds as a string;
 * amount is the total of one type in the per-category view.
 */
public class MonthlyItemModel {
    private String timestamp;
    private String monthName;
    private double income;
    private double expense;
    private double amount;

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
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

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
