/*
 * Builds a statistics screen with three tab pages (income, expense, transfer) in a view pager,
 * plus a bottom banner ad. onCreateView inflates the layout and then reads the currency symbol,
 * wires the tabs and sets up the banner, each step finding its views in rootView. The tab strip
 * and currency symbol are kept in static fields so the static updateTabLayoutText can rewrite the
 * first two tab titles with totals, which works only after SetUpTabWithViewPager has stored
 * tabLayout.
 */
package com.apps.moneymanagement.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.apps.moneymanagement.Adapters.TabAdapter;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.Others.SessionManager;
import com.apps.moneymanagement.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.text.DecimalFormat;

public class StatsFragment extends Fragment {

    private ViewPager mViewPager;
    private TabAdapter adapter;
    /**
     * Formats with at most two decimals and no trailing zeros, so 3.456 gives "3.46" and 10.0
     * gives "10".
     */
    static DecimalFormat df2 = new DecimalFormat("#.##");
    /**
     * Stays empty until setUpView has run.
     */
    static String currencySymbol = "";
    /**
     * Static, so it holds the strip from whichever instance last built its view, and
     * updateTabLayoutText writes to that one.
     */
    public static TabLayout tabLayout;

    private View rootView;
    /**
     * Icon order must match the order in which pages are added below.
     */
    private int[] ICONS = new int[]{
            R.drawable.ic_tab_income,
            R.drawable.ic_tab_expense,
            R.drawable.ic_tab_transfer,
    };

    public StatsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_stats,container,false);
        setUpView();
        SetUpTabWithViewPager();
        addBanner();
        return rootView;
    }

    public void setUpView(){

        // CURRENCY_FORMAT is used as an index, so it must lie within the currency_symbols array.
        currencySymbol = getActivity().getResources().getStringArray(R.array.currency_symbols)[GlobalConstants.CURRENCY_FORMAT];

        setHasOptionsMenu(true);
    }

    public void SetUpTabWithViewPager() {
        mViewPager = rootView.findViewById(R.id.stats_fragment_viewpager);
        tabLayout = rootView.findViewById(R.id.details_management_tab);


        // Uses the child fragment manager, so the pages belong to this fragment and are made
        // again with it.
        adapter = new TabAdapter(getChildFragmentManager());
        // This order fixes tab indices 0 to 2, which the icon calls below and updateTabLayoutText
        // rely on.
        adapter.addFragment(new IncomeStatsFragment(), "Income");
        adapter.addFragment(new ExpenseStatsFragment(), "Expense");
        adapter.addFragment(new TransferStatsFragment(), "Transfer");
        mViewPager.setAdapter(adapter);

        // setupWithViewPager rebuilds the tabs from the adapter, so icons are set after it, and
        // getTabAt(0..2) exist only because three pages were added.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.getTabAt(0).setIcon(ICONS[0]);
        tabLayout.getTabAt(1).setIcon(ICONS[1]);
        tabLayout.getTabAt(2).setIcon(ICONS[2]);

        mViewPager.setCurrentItem(0);

    }

    private void addBanner(){
        /* Add banner on bottom side*/
        final AdView adView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        SessionManager sessionManager = new SessionManager(getContext());

        // The ad is requested in every case, and the subscription flag only decides whether it is
        // shown.
        adView.loadAd(adRequest);

        if(!sessionManager.getSubscription()){
            adView.setVisibility(View.VISIBLE);
        }else{
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * With symbol "$" and income 1234.5, tab 0 reads "Income  $1234.5"; the third tab keeps its
     * plain title.
     */
    public static void updateTabLayoutText(double totalIncomeAmount, double totalExpenseAmount){
        tabLayout.getTabAt(0).setText("Income" + "  " + currencySymbol + df2.format(totalIncomeAmount));
        tabLayout.getTabAt(1).setText("Expense" + "  " + currencySymbol + df2.format(totalExpenseAmount));
    }

}
