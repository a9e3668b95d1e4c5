/*
 * Holds yearly and monthly subscription SkuDetails and the active Purchase in MutableLiveData
 * fields that outlive configuration changes along with the ViewModel.
 */
package com.apps.moneymanagement.Subscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

class SubscriptionViewModel : ViewModel(){
    var skusDetailsYearlyLiveData: MutableLiveData<SkuDetails> = MutableLiveData()
    var skusDetailsMonthlyLiveData: MutableLiveData<SkuDetails> = MutableLiveData()
    var activePurchase: MutableLiveData<Purchase> = MutableLiveData()


}
