/*
 * An Application subclass that, when the process starts, stores the application context in a
 * companion field and starts Mobile Ads.
 */
package com.apps.moneymanagement.Others

import android.app.Application
import android.content.Context
import com.apps.moneymanagement.ad_manager.AppOpenManager
import com.google.android.gms.ads.MobileAds

class AppCore : Application() {

    companion object {
        private const val TAG = "AppCore"


        var appContext: Context? = null
            private set
    }

    var appOpenAdManager: AppOpenManager? = null


    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        setUpAd()


    }

    fun setUpAd() {
        MobileAds.initialize(this) {
            // initialization status is not used
        }
        // The manager is created right after the initialize call and does not wait for its
        // completion callback.
        appOpenAdManager = AppOpenManager(this)
    }


}
