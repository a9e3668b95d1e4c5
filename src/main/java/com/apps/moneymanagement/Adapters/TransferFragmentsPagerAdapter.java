/*
 * Gives the Transfer section's pager a fixed set of five pages. Each fragment is built on demand
 * in getItem, and its title is read from a table at the same position.
 */
package com.apps.moneymanagement.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.apps.moneymanagement.Fragments.TransferCalendarFragment;
import com.apps.moneymanagement.Fragments.TransferDailyFragment;
import com.apps.moneymanagement.Fragments.TransferMonthlyFragment;
import com.apps.moneymanagement.Fragments.TransferTotalFragment;
import com.apps.moneymanagement.Fragments.TransferWeeklyFragment;

/**
 * The five pages of the Transfer section, with their titles, in the order of its tab icons.
 */
public class TransferFragmentsPagerAdapter extends FragmentPagerAdapter {

    /**
     * The index order must match the switch in getItem and the count of 5, or a tab would show the
     * wrong title.
     */
    private static final String[] TITLES = {"Daily", "Weekly", "Monthly", "Total", "Calendar"};

    public TransferFragmentsPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // each page is built once and then reused. Position 0 and any unlisted value fall to the
        // default and give the daily page.
        switch (position) {
            case 1:
                return TransferWeeklyFragment.newInstance();
            case 2:
                return TransferMonthlyFragment.newInstance();
            case 3:
                return TransferTotalFragment.newInstance();
            case 4:
                return TransferCalendarFragment.newInstance();
            default:
                return TransferDailyFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Fixed to the five titles. A larger count would make getPageTitle index past the end of
        // the array.
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
