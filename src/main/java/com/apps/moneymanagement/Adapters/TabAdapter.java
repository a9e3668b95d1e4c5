/*
 * Backs a view pager with pages the caller supplies. addFragment appends a fragment and its title
 * to two lists at the same index, and the pager reads the page count, the pages and the titles
 * from those lists.
 */
package com.apps.moneymanagement.Adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages added with their titles, over the fragment manager it is given.
 */
public class TabAdapter extends FragmentStatePagerAdapter {

    /**
     * The two lists stay the same length because addFragment is their only writer, so position n
     * in each belongs to the same page.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public TabAdapter(FragmentManager fm) {
        // With this behavior only the page on screen is resumed; the other pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the instance held in the list, not a new one. A position past the added pages
        // throws IndexOutOfBoundsException.
        return mFragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
