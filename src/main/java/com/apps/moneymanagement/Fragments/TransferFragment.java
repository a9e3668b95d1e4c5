/*
 * Hosts the transfer screen: a five-page view pager with icon tabs under a header of income,
 * expense and total values, a date navigator, an add button, an options menu and a banner ad. The
 * shared current timestamp in SharedViewModel drives the navigator label, and the arrow clicks
 * move it back or forward by a month, or by a year while page index 2 is shown. DetailsViewModel's
 * bar data list fills the header, taking the entry chosen by the type of the selected page. Page
 * changes refresh both header and label, and one delayed call does the same for the first page
 * after setup.
 */
package com.apps.moneymanagement.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.apps.moneymanagement.Activities.BookmarksActivity;
import com.apps.moneymanagement.Activities.DetailsManagementActivity;
import com.apps.moneymanagement.Activities.MainActivity;
import com.apps.moneymanagement.Activities.SearchActivity;
import com.apps.moneymanagement.Adapters.TransferFragmentsPagerAdapter;
import com.apps.moneymanagement.Object.BarDataModel;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.Others.SessionManager;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.SharedViewModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TransferFragment extends Fragment implements View.OnClickListener{

    private static final String TAG = "TransferFragment";
    private DetailsViewModel mDetailsViewModel;
    private View rootView;
    private TextView incomeValueTv;
    private TextView expenseValueTv;
    private TextView totalValueTv;
    private ViewPager mViewPager;
    private TransferFragmentsPagerAdapter mPagerAdapter;

    private TextView navigationText;
    private ImageView navigationLeft,navigationRight;
    private SharedViewModel viewModel;

    /**
     * One icon per tab; indices 0 to 4 require the pager adapter to supply at least five pages.
     */
    private int[] ICONS = new int[]{
            R.drawable.ic_tab_daily,
            R.drawable.ic_tab_weekly,
            R.drawable.ic_tab_monthly,
            R.drawable.ic_tab_total,
            R.drawable.ic_tab_calendar
    };

    public TransferFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        this.rootView = inflater.inflate(R.layout.fragment_transfer,container,false);
        setUpView();
        SetUpTabWithViewPager();
        setUpMonthNavigation();
        addBanner();
        return rootView;
    }

    /**
     * Requests an ad on every call and only toggles visibility by subscription.
     */
    private void addBanner(){
        /* Add banner on bottom side*/
        final AdView adView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        SessionManager sessionManager = new SessionManager(getContext());

        adView.loadAd(adRequest);

        if(!sessionManager.getSubscription()){
            adView.setVisibility(View.VISIBLE);
        }else{
            adView.setVisibility(View.GONE);
        }
    }

    //Add banner at on bottom side
    @Override
    public void onResume() {
        super.onResume();

        // Repeats the banner load and the subscription check on every resume, so a change in
        // subscription shows when the screen returns.
        SessionManager sessionManager = new SessionManager(getContext());
        final AdView adView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        if(!sessionManager.getSubscription()){
            adView.setVisibility(View.VISIBLE);
        }else{
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        viewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        mDetailsViewModel = ViewModelProviders.of(getActivity()).get(DetailsViewModel.class);

        // Any timestamp change rewrites the navigator label in the format of the current page.
        viewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                updateUIDate(aLong);
            }
        });

        // New bar data refreshes the header for whichever page is selected.
        mDetailsViewModel.getBarData().observe(getViewLifecycleOwner(), new Observer<List<BarDataModel>>() {
            @Override
            public void onChanged(List<BarDataModel> barDataModels) {
                updateFragmentData();
            }
        });
    }

    private void setUpView(){

        incomeValueTv = rootView.findViewById(R.id.income_value);
        expenseValueTv = rootView.findViewById(R.id.expense_value);
        totalValueTv = rootView.findViewById(R.id.total_value);

        setHasOptionsMenu(true);
        ((MainActivity)getActivity()).getSupportActionBar().setTitle("Transfer");

        rootView.findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),  DetailsManagementActivity.class));
            }
        });
    }

    private void SetUpTabWithViewPager() {

        // Child fragment manager, so the pages belong to this fragment and are restored with it.
        mPagerAdapter = new TransferFragmentsPagerAdapter(getChildFragmentManager());
        mViewPager = rootView.findViewById(R.id.transfer_fragment_viewpager);
        mViewPager.setAdapter(mPagerAdapter);

        TabLayout tabLayout = rootView.findViewById(R.id.transfer_fragment_tab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Tabs are created from the adapter here, so icons can only be set after this call.
        tabLayout.setupWithViewPager(mViewPager);

        tabLayout.getTabAt(0).setIcon(ICONS[0]);
        tabLayout.getTabAt(1).setIcon(ICONS[1]);
        tabLayout.getTabAt(2).setIcon(ICONS[2]);
        tabLayout.getTabAt(3).setIcon(ICONS[3]);
        tabLayout.getTabAt(4).setIcon(ICONS[4]);

        // A limit of 4 keeps the current page and up to four on either side alive, which covers
        // all five pages and keeps their observers running.
        mViewPager.setOffscreenPageLimit(4);

        final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int i) {
                // Header and label are both rebuilt because the header entry and the date format
                // depend on the page.
                updateFragmentData();
                updateUIDate(viewModel.getCurrentTimestamp().getValue());
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        };

        mViewPager.addOnPageChangeListener(pageChangeListener);

        // ViewPager does not report the page shown first, so the listener is called for page 0 by
        // hand; the delay lets onActivityCreated assign viewModel, which the listener reads, and
        // gives the view models time to hold values.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() { pageChangeListener.onPageSelected(0); }
        }, 500);
    }

    private void setUpMonthNavigation(){
        navigationLeft = rootView.findViewById(R.id.date_navigation_left);
        navigationRight = rootView.findViewById(R.id.date_navigation_right);
        navigationText = rootView.findViewById(R.id.date_navigation_text);

        navigationLeft.setOnClickListener(this);
        navigationRight.setOnClickListener(this);
    }

    /**
     * Chooses a bar data entry by page type: daily, total and calendar take index 0, weekly 1 and
     * monthly 2, and any other page shows zeros from the default model.
     */
    private void updateFragmentData(){

        Fragment fragment = mPagerAdapter.getItem(mViewPager.getCurrentItem());
        BarDataModel data = new BarDataModel(0,0);

        if(fragment instanceof TransferDailyFragment){
            // Needs the bar data list to be non-null with at least three entries for the weekly
            // and monthly branches.
            data = mDetailsViewModel.getBarData().getValue().get(0);
        }else if(fragment instanceof TransferWeeklyFragment){
            data = mDetailsViewModel.getBarData().getValue().get(1);
        }else if(fragment instanceof TransferMonthlyFragment){
            data = mDetailsViewModel.getBarData().getValue().get(2);
        }else if(fragment instanceof TransferTotalFragment){
            data = mDetailsViewModel.getBarData().getValue().get(0);
        }else if(fragment instanceof TransferCalendarFragment){
            data = mDetailsViewModel.getBarData().getValue().get(0);
        }

        incomeValueTv.setText(GlobalConstants.formatDouble(data.getIncome()));
        expenseValueTv.setText(GlobalConstants.formatDouble(data.getExpense()));
        totalValueTv.setText(GlobalConstants.formatDouble(data.getTotal()));

    }

    /**
     * Page index 2 shows only the year, as it steps by year; every other page shows abbreviated
     * month and year in the default locale.
     */
    private void updateUIDate(Long timestamp){

        Date date = new Date();
        date.setTime(timestamp);

        // For monthly UI date
        if (mViewPager.getCurrentItem() == 2){
            navigationText.setText(new SimpleDateFormat("yyyy").format(date));
        }else{
            navigationText.setText(new SimpleDateFormat("MMM yyyy").format(date));
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.transfer_fragment_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Cleared before inflating so repeated preparation does not add the menu items a second
        // time.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.transfer_fragment_menu, menu);
        super.onCreateOptionsMenu(menu,getActivity().getMenuInflater());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both known items open an activity and still fall through to the default handling for the
        // return value.
        switch (item.getItemId()){
            case R.id.app_bar_bookmark:
                startActivity(new Intent(getContext(), BookmarksActivity.class));
                break;
            case R.id.app_bar_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        // The shared timestamp must hold a value, since a null Long would fail here.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(viewModel.getCurrentTimestamp().getValue());

        switch (v.getId()){
            case R.id.date_navigation_left:
                // Page index 2 steps by whole years, matching its year-only label.
                if (mViewPager.getCurrentItem() == 2){
                    calendar.add(Calendar.YEAR, -1);
                }else{
                    // add steps from January back to December of the previous year and keeps the
                    // day within the month, so 31 March becomes the end of February.
                    calendar.add(Calendar.MONTH, -1);
                }

                // Writing the timestamp triggers its observers, which update the label and the
                // month range the pages load.
                viewModel.setCurrentTimestamp(calendar.getTimeInMillis());
                break;
            case R.id.date_navigation_right:
                if (mViewPager.getCurrentItem() == 2){
                    calendar.add(Calendar.YEAR, 1);
                }else{
                    // Like the backward step, this keeps the day within the target month, so 31
                    // January becomes the end of February.
                    calendar.add(Calendar.MONTH, 1);
                }

                viewModel.setCurrentTimestamp(calendar.getTimeInMillis());
                break;
        }
    }
}
