/*
 * Gates the main screen behind the PIN lock, then builds the toolbar, the bottom navigation and
 * the section container. onCreate either starts LockScreen and waits for onActivityResult, or goes
 * straight to setUpView; both paths end in setUpView, which swaps one fragment at a time into
 * main_container. Three static LiveData values hold billing state that any class can reach through
 * the accessors. setUpView copies a true subscription value into SessionManager.
 */
package com.apps.moneymanagement.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.apps.moneymanagement.Fragments.AccountFragment;
import com.apps.moneymanagement.Fragments.SettingsFragment;
import com.apps.moneymanagement.Fragments.StatsFragment;
import com.apps.moneymanagement.Fragments.TransferFragment;
import com.apps.moneymanagement.Others.LockScreen;
import com.apps.moneymanagement.Others.SessionManager;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.Subscription.BillingManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

/**
 * The start: asks for the PIN when one is set, then hosts the Transfer, Stats, Accounts and
 * Settings sections under one Toolbar.
 */
public class MainActivity extends AppCompatActivity implements BillingManager.BillingUpdatesListener {

    /**
     * Request code that lets onActivityResult tell the lock screen's answer apart from other
     * results.
     */
    private static final int REQUEST_UNLOCK = 301;

    /**
     * Static, so these live for the whole process and are shared by every MainActivity instance
     * and by any caller of the accessors; a recreated activity sees the values the old one left.
     * They start as false, false and no value.
     */
    private static final MutableLiveData<Boolean> subscribedLive = new MutableLiveData<>(false);
    private static final MutableLiveData<Boolean> billingClientSetupFinished = new MutableLiveData<>(false);
    private static final MutableLiveData<List<SkuDetails>> skuDetailsResponse = new MutableLiveData<>();

    private BillingManager mBillingManager;

    /**
     * Hands out the mutable holder itself, so callers can both observe it and set values on it.
     */
    public static MutableLiveData<Boolean> isSubscribedLive() {
        return subscribedLive;
    }

    public static MutableLiveData<Boolean> isBillingClientSetupFinished() {
        return billingClientSetupFinished;
    }

    public static MutableLiveData<List<SkuDetails>> getSkuDetailsResponse() {
        return skuDetailsResponse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the activity is being recreated, as on rotation, so the PIN is not
        // asked again. A passcode of -1 means none is set, and the sections open directly.
        if (savedInstanceState == null && SessionManager.getInstance(this).getPasscode() != -1) {
            // Nothing is shown until LockScreen answers RESULT_OK for the right PIN.
            startActivityForResult(new Intent(this, LockScreen.class), REQUEST_UNLOCK);
            // Skipping setUpView here also delays creating BillingManager until the unlock
            // succeeds.
            return;
        }
        setUpView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UNLOCK) {
            if (resultCode == RESULT_OK) {
                setUpView();
            } else {
                // Any other result, including the RESULT_CANCELED an activity returns when it
                // finishes without setting one, ends this activity, so the sections never appear.
                finish();
            }
        }
    }

    private void setUpView() {
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // started, and the observer is dropped on destroy. Only true is written through; false
        // leaves the stored subscription flag as it was.
        isSubscribedLive().observe(this, subscribed -> {
            if (subscribed) {
                SessionManager.getInstance(this).setSubscription(true);
            }
        });
        // The activity is passed as both context and listener, so BillingManager's callbacks
        // arrive at the four overrides at the end of this class.
        mBillingManager = new BillingManager(this, this);

        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnNavigationItemSelectedListener(this::showSection);
        // After recreation the fragment manager has already restored the last section into the
        // container. Adding TransferFragment only when the container is empty keeps that section
        // instead of resetting to Transfer.
        if (getSupportFragmentManager().findFragmentById(R.id.main_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, new TransferFragment()).commit();
        }
    }

    /**
     * Builds a fresh fragment on each tap. replace removes the current one and nothing goes on the
     * back stack, so Back leaves the activity rather than going to the previous section. Any id
     * not listed falls through to TransferFragment. Returning true tells BottomNavigationView to
     * mark the tapped item as selected.
     */
    private boolean showSection(@NonNull MenuItem item) {
        Fragment fragment;
        int id = item.getItemId();
        if (id == R.id.nav_stats) {
            fragment = new StatsFragment();
        } else if (id == R.id.nav_accounts) {
            fragment = new AccountFragment();
        } else if (id == R.id.nav_settings) {
            fragment = new SettingsFragment();
        } else {
            fragment = new TransferFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
        return true;
    }

    @Override
    public void onBillingClientSetupFinished() {
    }

    @Override
    public void onPurchasesUpdated(List<? extends Purchase> purchases) {
    }

    @Override
    public void onQueryCurrentPurchases(List<? extends Purchase> purchases) {
    }

    @Override
    public void onSkuDetailsResponse(List<? extends SkuDetails> skuDetailsList) {
    }
}
