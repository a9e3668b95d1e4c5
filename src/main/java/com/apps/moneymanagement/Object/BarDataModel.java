/*
 * Holds the income, expense and net total shown together; the constructor works out the total
 * once.
 */
package com.apps.moneymanagement.Object;

/**
 * Income, expense and their difference (total) for one view's totals card.
 */
public class BarDataModel {
    private double income;
    private double expense;
    private double total;

    public BarDataModel(double income, double expense) {
        this.income = income;
        this.expense = expense;
        // total is fixed here, e.g. 100 income and 30 expense give 70. setIncome and setExpense
        // leave it as it was, so setTotal must follow them to keep it the difference.
        this.total = income - expense;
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

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
