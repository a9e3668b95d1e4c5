/*
 * Supplies the three tabs of the entry editor, Income, Expense and Transfer, with titles in the
 * same order as the fragments. The tab matching the entry's type gets the full Details to edit.
 * The other tabs get a new Details that carries only its timestamp and repeat type, so switching
 * tab starts a blank entry of that kind on the same date. fromRepeat is passed unchanged to every
 * fragment.
 */
package com.apps.moneymanagement.Adapters;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Fragments.DetailsManagementExpenseFragment;
import com.apps.moneymanagement.Fragments.DetailsManagementIncomeFragment;
import com.apps.moneymanagement.Fragments.DetailsManagementTransferFragment;

public class DetailsManagementPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = "DetailsManagementPagerA";
    Details detail;
    /**
     * Boxed, and false when the two-argument constructor is used.
     */
    Boolean fromRepeat = false;

    public DetailsManagementPagerAdapter(FragmentManager fm, Details detail) {
        super(fm);
        this.detail = detail;
    }

    public DetailsManagementPagerAdapter(FragmentManager fm, Details detail, boolean fromRepeat) {
        this(fm, detail);
        this.fromRepeat = fromRepeat;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                // Type 1 is income, 2 is expense and 3 is transfer, matching tab positions 0, 1
                // and 2.
                if (detail.getType() == 1) {
                    fragment = DetailsManagementIncomeFragment.newInstance(detail, fromRepeat);
                } else {
                    // Only the timestamp and repeat type are copied; no other field of the new
                    // Details is set here.
                    Details bundleDetail = new Details();
                    bundleDetail.setTimestamp(detail.getTimestamp());
                    bundleDetail.setRepeatType(detail.getRepeatType());

                    fragment = DetailsManagementIncomeFragment.newInstance(bundleDetail, fromRepeat);
                }
                break;
            case 1:
                if (detail.getType() == 2) {
                    fragment = DetailsManagementExpenseFragment.newInstance(detail, fromRepeat);
                } else {
                    Details bundleDetail = new Details();
                    bundleDetail.setTimestamp(detail.getTimestamp());
                    bundleDetail.setRepeatType(detail.getRepeatType());

                    fragment = DetailsManagementExpenseFragment.newInstance(bundleDetail, fromRepeat);
                }
                break;
            case 2:
                if (detail.getType() == 3) {
                    fragment = DetailsManagementTransferFragment.newInstance(detail, fromRepeat);
                } else {
                    Details bundleDetail = new Details();
                    bundleDetail.setTimestamp(detail.getTimestamp());
                    bundleDetail.setRepeatType(detail.getRepeatType());
                    fragment = DetailsManagementTransferFragment.newInstance(bundleDetail, fromRepeat);
                }
                break;
        }

        // Null for positions outside 0 to 2, but getCount keeps the pager within that range.
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Income";
            case 1:
                return "Expense";
            case 2:
                return "Transfer";
        }

        return null;
    }
}
