/*
 * Hosts a three-tab pager for entering or editing one details entry as income, expense or
 * transfer. The intent decides which Details object is handed to the pager adapter: a parcelled
 * entry to edit, a blank one carrying a given timestamp, or a blank one with an empty timestamp,
 * each optionally given a repeat type. The tab shown first follows the entry's type.
 */
package com.apps.moneymanagement.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.apps.moneymanagement.Adapters.DetailsManagementPagerAdapter;
import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Others.SessionManager;
import com.apps.moneymanagement.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public class DetailsManagementActivity extends AppCompatActivity {
    private String TAG = "DetailsManagementActivity";
    private DetailsManagementPagerAdapter mPagerAdapter;
    private ViewPager mViewPager;

    private int[] ICONS = new int[]{
            R.drawable.ic_tab_income,
            R.drawable.ic_tab_expense,
            R.drawable.ic_tab_transfer
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_management);
        addBanner();
        setUpToolbar();
        SetUpTabWithViewPager();
    }

    private void addBanner() {
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        adView.loadAd(adRequest);
        if (!sessionManager.getSubscription()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    private void setUpToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Details Management");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void SetUpTabWithViewPager() {
        Details details;
        // "details" takes priority over "goToTimestamp"; when neither is present, the timestamp is
        // set to an empty string rather than left unset.
        if (getIntent().hasExtra("details")) {
            details = getIntent().getExtras().getParcelable("details");
        } else if (getIntent().hasExtra("goToTimestamp")) {
            details = new Details();
            details.setTimestamp(getIntent().getStringExtra("goToTimestamp"));
        } else {
            details = new Details();
            details.setTimestamp("");
        }

        // Applied to whichever Details was chosen above, a parcelled one included.
        if (getIntent().hasExtra("repeatType")) {
            details.setRepeatType(getIntent().getIntExtra("repeatType", 0));
        }

        mPagerAdapter = new DetailsManagementPagerAdapter(getSupportFragmentManager(), details);
        // With fromRepeat true, the adapter built above is replaced by one constructed with the
        // extra flag; otherwise the two-argument one is kept.
        if (getIntent().getBooleanExtra("fromRepeat", false)) {
            mPagerAdapter = new DetailsManagementPagerAdapter(getSupportFragmentManager(), details, true);
        }

        mViewPager = findViewById(R.id.details_management_viewpager);
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 2 keeps the pages on both sides of the current one alive, so all three tab
        // fragments stay created while the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);

        TabLayout tabLayout = findViewById(R.id.details_management_tab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(mViewPager);

        // getTabAt counts from 0 in the page order that setupWithViewPager copied from the
        // adapter, so ICONS must list its icons in that same order.
        tabLayout.getTabAt(0).setIcon(ICONS[0]);
        tabLayout.getTabAt(1).setIcon(ICONS[1]);
        tabLayout.getTabAt(2).setIcon(ICONS[2]);

        // Type 1 = income, 2 = expense, 3 = transfer
        if (details.getType() == 1) {
            mViewPager.setCurrentItem(0);
        } else if (details.getType() == 2) {
            mViewPager.setCurrentItem(1);
        } else if (details.getType() == 3) {
            mViewPager.setCurrentItem(2);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish closes the screen without setting a result.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
