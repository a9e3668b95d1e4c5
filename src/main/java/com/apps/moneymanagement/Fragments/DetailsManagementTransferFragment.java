package com.apps.moneymanagement.Fragments;
import com.apps.moneymanagement.Database.Entity.Details;
public class DetailsManagementTransferFragment extends DetailsManagementIncomeFragment {
    public static DetailsManagementIncomeFragment newInstance(Details details, Boolean fromRepeat) { return DetailsManagementIncomeFragment.newInstance(details, fromRepeat); }
}
