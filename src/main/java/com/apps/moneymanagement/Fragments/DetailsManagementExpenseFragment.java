package com.apps.moneymanagement.Fragments;

import android.os.Bundle;

import com.apps.moneymanagement.Database.Entity.Details;

/**
 * The expense tab: the income form with type 2, so its category picker lists expense categories
 * and its entries are saved as expenses.
 */
public class DetailsManagementExpenseFragment extends DetailsManagementIncomeFragment {

    public static DetailsManagementExpenseFragment newInstance(Details details, Boolean fromRepeat) {

        Bundle args = new Bundle();
        args.putParcelable("details", details);
        args.putBoolean("fromRepeat", fromRepeat);
        DetailsManagementExpenseFragment fragment = new DetailsManagementExpenseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getType() {
        return 2;
    }
}
