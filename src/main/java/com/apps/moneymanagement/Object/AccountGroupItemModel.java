package com.apps.moneymanagement.Object;

import java.util.List;

/**
 * One account category with its summed income and expense and its accounts. The accounts list
 * stays null until it is set.
 */
public class AccountGroupItemModel {
    private long id;
    private String name;
    private double income;
    private double expense;
    private List<AccountItemModel> accountsList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public List<AccountItemModel> getAccountsList() {
        return accountsList;
    }

    public void setAccountsList(List<AccountItemModel> accountsList) {
        this.accountsList = accountsList;
    }
}
