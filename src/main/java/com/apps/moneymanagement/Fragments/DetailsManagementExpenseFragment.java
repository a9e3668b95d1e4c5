package com.apps.moneymanagement.Fragments;
import com.apps.moneymanagement.Database.Entity.Details;
public class DetailsManagementExpenseFragment extends DetailsManagementIncomeFragment {
    public static DetailsManagementIncomeFragment newInstance(Details details, Boolean fromRepeat) { return DetailsManagementIncomeFragment.newInstance(details, fromRepeat); }
}
