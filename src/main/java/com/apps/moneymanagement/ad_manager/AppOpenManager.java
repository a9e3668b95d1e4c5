/*
 * Keeps at most one app-open ad loaded and shows it when the whole app returns to the foreground,
 * skipping subscribers. The constructor registers for both activity callbacks and the process
 * lifecycle. Activity callbacks track the current activity, and the process ON_START event calls
 * showAdIfAvailable. That method shows the held ad or, with no ad or no activity, starts a load
 * instead. After the ad closes or fails to show, the held ad is dropped and the next load begins,
 * so each loaded ad is shown at most once.
 */
package com.apps.moneymanagement.ad_manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.apps.moneymanagement.Others.AppCore;
import com.apps.moneymanagement.Others.SessionManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad and shows it each time the app comes to the foreground, never for a
 * subscriber. It follows the activities to know which one to show the ad over.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppOpenManager";
    // Placeholder, not a real ad unit.
    private static final String AD_UNIT_ID = "app-open-ad-unit-placeholder";

    private final AppCore myApplication;
    private AppOpenAd appOpenAd = null;
    /**
     * isLoadingAd stops a second load while one is pending; isShowingAd stops a second show while
     * one is on screen.
     */
    private boolean isLoadingAd = false;
    private boolean isShowingAd = false;
    private Activity currentActivity;

    public AppOpenManager(AppCore myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    /**
     * Read afresh from preferences on every check, so a subscription bought during the session
     * stops ads at the next check without a restart.
     */
    private boolean isSubscribed() {
        return new SessionManager(myApplication).getSubscription();
    }

    public void fetchAd() {
        if (isLoadingAd || appOpenAd != null || isSubscribed()) return;
        isLoadingAd = true;
        AppOpenAd.load(myApplication, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves appOpenAd null, so the next foreground start tries again.
                isLoadingAd = false;
                Log.d(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
            }
        });
    }

    public void showAdIfAvailable() {
        if (isShowingAd || isSubscribed()) return;
        // With no ad yet, or no activity to draw over, this start only begins a load, so the ad
        // appears at a later foreground start.
        if (appOpenAd == null || currentActivity == null) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Dropping the used ad and fetching at once keeps a fresh ad ready for the next
                // foreground start.
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }
        });
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only while it still points at this activity, so a newer activity
        // that started before the old one was destroyed stays current.
        if (currentActivity == activity) currentActivity = null;
    }
}
