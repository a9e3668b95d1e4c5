/*
 * Sells two ad-removal subscriptions, monthly and yearly, through Play Billing, and hides the
 * banner ad once a subscription is found. onCreate connects a BillingClient. When setup succeeds,
 * querySubscriptions fetches product details and checkSubscription reads existing purchases, and
 * both pass their results to the SubscriptionViewModel's LiveData with postValue. observeData
 * turns those values into card text, buy buttons and manage links, while the shared
 * MainActivity.isSubscribedLive() flag drives the session flag and the banner. Purchases started
 * from the buttons come back through purchaseUpdateListener, which rechecks subscriptions and
 * acknowledges new ones.
 */
package com.apps.moneymanagement.Subscription

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.apps.moneymanagement.Activities.MainActivity
import com.apps.moneymanagement.Others.SessionManager
import com.apps.moneymanagement.R
import com.apps.moneymanagement.databinding.ActivitySubscriptionManagerBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.math.BigDecimal
import java.math.RoundingMode

class SubscriptionActivity : AppCompatActivity() {

    lateinit var binding: ActivitySubscriptionManagerBinding
    private lateinit var billingClient: BillingClient
    /**
     * Filled by setSkuList from onResume, with the monthly id at index 0 and the yearly id at
     * index 1. querySubscriptions and the manage links read those two indexes. Each resume appends
     * both ids again: after two resumes the list is monthly, yearly, monthly, yearly, so indexes 0
     * and 1 stay the same.
     */
    private var skuList: MutableList<String> = mutableListOf()
    var skuDetailsYearly: SkuDetails? = null
    var skuDetailsMonthly: SkuDetails? = null
    private var subscriptionViewModel: SubscriptionViewModel? = null
    private var mSessionManager: SessionManager? = null
    val TAG = "SubManActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySubscriptionManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        subscriptionViewModel = ViewModelProvider(this).get(SubscriptionViewModel::class.java)

        mSessionManager = SessionManager.getInstance(this)

        // purchaseUpdateListener is a property initializer, so it already exists when onCreate
        // passes it here, and every launchBillingFlow outcome is delivered to it.
        billingClient =
            BillingClient.newBuilder(this@SubscriptionActivity).setListener(purchaseUpdateListener)
                .enablePendingPurchases().build()

        // Setup completes in a later callback. querySubscriptions then reads skuList[0] and
        // skuList[1], so it depends on onResume having added both ids by that time.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "onBillingSetupFinished: ")
                    // Both queries run only after a successful setup. If setup fails, the
                    // screen says billing is unavailable; if the service disconnects, nothing
                    // retries here. The cards stay in their layout-default state.
                    querySubscriptions()
                    checkSubscription()
                } else {
                    runOnUiThread { binding.internetCheck.visibility = View.VISIBLE }
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "onBillingServiceDisconnected: ")
            }
        })

        // The banner decision uses whatever the session and the shared LiveData hold at this
        // moment. If a subscription turns up later, the isSubscribedLive observer hides the
        // banner.
        loadBanner()
        observeData()

    }


    override fun onResume() {
        super.onResume()
        setSkuList()
    }


    /**
     * Reports only positive results. Each purchased subscription with either ad-removal id is
     * posted to activePurchase, and true is posted to the shared flag. Nothing ever posts false,
     * so an empty purchase list leaves the flag unchanged. postValue can be called from any
     * thread. If several purchases match before the main thread runs, LiveData delivers only the
     * last one.
     */
    private fun checkSubscription() {
        Log.d(TAG, "checkSubscription: ")
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
            for (purchase in purchases) {
                // Pending purchases are skipped, so a payment still in progress does not remove
                // ads.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (purchase.skus.contains("remove.advertisement.yearly") || purchase.skus.contains(
                            "remove.advertisement.monthly"
                        )
                    ) {
                        Log.d(
                            TAG,
                            "checkSubscription: The user has an active subscription $purchase"
                        )
                        // The user has an active subscription
                        subscriptionViewModel?.activePurchase?.postValue(purchase)
                        MainActivity.isSubscribedLive().postValue(true)
                    }
                }
            }
        }
    }

    /**
     * Asks Play for the title, price and period of the ids in skuList and routes each answer by
     * id. skuList[0] goes to the monthly LiveData, skuList[1] goes to the yearly one, and any
     * other id is ignored. On a non-OK response or a null list nothing is posted.
     */
    private fun querySubscriptions() {
        val params =
            SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS).setSkusList(skuList)
                .build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

                for (skuDetails in skuDetailsList) {

                    Log.d(TAG, "Subscription: " + skuDetails.title + " " + skuDetails.price)

                    if (skuDetails.sku == skuList[0]) {
                        skuDetailsMonthly = skuDetails
                        Log.d(TAG, "onSkuDetailsResponse: 0 " +skuDetails.title.split("(Weight").firstOrNull())
                        subscriptionViewModel?.skusDetailsMonthlyLiveData?.postValue(skuDetails)
                    }else if (skuDetails.sku == skuList[1]) {
                        skuDetailsYearly = skuDetails
                        Log.d(TAG, "onSkuDetailsResponse: 1 " +skuDetails.title.split("(Weight").firstOrNull())
                        subscriptionViewModel?.skusDetailsYearlyLiveData?.postValue(skuDetails)
                    }

                }
            }
        }
    }

    /**
     * The result is not returned here; it is delivered to purchaseUpdateListener.
     */
    private fun purchaseSubscription(skuDetails: SkuDetails) {
        val billingFlowParams =
            BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        billingClient.launchBillingFlow(this, billingFlowParams)
    }

    /**
     * checkSubscription runs first, for every response code. This refreshes the shared flag and
     * the manage link from Play's purchase list even when the user cancels or the flow fails.
     */
    private val purchaseUpdateListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            checkSubscription()
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                Log.d(TAG, "purchaseUpdateListener: Ok $purchases ")
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                // Handle user cancellation
                Log.d(TAG, "user cancelled the purchase: ")
            } else {
                Log.d(TAG, "Purchase failed: ")
            }
        }

    /**
     * Already acknowledged purchases and pending ones send nothing to Play. A failed
     * acknowledgement is only logged, with no retry in this method.
     */
    private fun handlePurchase(purchase: Purchase) {

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            Log.d(TAG, "handlePurchase: PURCHASED ${purchase.products}")
            // The purchase was successful
            if (!purchase.isAcknowledged) {
                // Play Billing refunds new purchases that are not acknowledged. The call is
                // asynchronous, and its result reaches only the lambda below.
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        // Acknowledgment failed
                        Log.d(TAG, "handlePurchase: Acknowledgment failed")
                    }
                }
            }
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            // Nothing is acknowledged until a purchase arrives here in the PURCHASED state.
            Log.d(TAG, "handlePurchase: PurchaseState.PENDING")
            // The purchase is pending
        }
    }


    private fun removeBanner() {
        findViewById<AdView>(R.id.adView).visibility = View.GONE
    }

    private fun loadBanner() {
        val adView = findViewById<AdView>(R.id.adView)

        // Create an ad request.
        val adRequest = AdRequest.Builder().build()
        // The ad is requested before the visibility check, so it loads even for subscribed users
        // and is then hidden.
        adView.loadAd(adRequest)
        Log.d(TAG, "loadBanner: ${adView.isLoading}")
        // The banner shows only when both sources say unsubscribed. An unset LiveData value (null)
        // also hides it, because null == false is false and the else branch runs.
        if (!SessionManager.getInstance(this).subscription && MainActivity.isSubscribedLive().value == false) {
            adView.visibility = View.VISIBLE
        } else {
            adView.visibility = View.GONE
        }

    }


    /**
     * Monthly is added first and yearly second; querySubscriptions and the manage links rely on
     * this order.
     */
    private fun setSkuList(){
        skuList.add("remove.advertisement.monthly")
        skuList.add("remove.advertisement.yearly")
    }

    fun refreshLayout() {
        // A swipe restarts the activity with its original intent, so the billing connection,
        // product queries and purchase check all run again from onCreate.
        // overridePendingTransition(0, 0) removes the switch animation.
        binding.refreshLayout.setOnRefreshListener {
            this.finish()
            startActivity(intent)
            overridePendingTransition(0, 0)
            binding.refreshLayout.isRefreshing = false
        }
    }

    fun observeData() {
        refreshLayout()

        // Only true is acted on: it is saved to the session and the banner is removed. A false
        // value leaves the session flag untouched.
        MainActivity.isSubscribedLive().observe(this) {
            if (it) {
                Log.d(TAG, "observeData Subscription: isSubscribedLive ${MainActivity.isSubscribedLive()}")
                //set session
                mSessionManager?.setSubscription(it)
                removeBanner()
            }
        }

        // These are parallel arrays: index i of the ISO 8601 period codes matches index i of the
        // labels, so P1Y at index 4 shows Yearly. A period not in the list leaves the text as it
        // was.
        val subscriptionPeriodFormat = arrayOf("P1W", "P1M", "P3M", "P6M", "P1Y")
        val subscriptionPeriodTitle = arrayOf("Weekly", "Monthly", "3 Months", "6 Months", "Yearly")

        var currentPeriod: String? = null

        subscriptionViewModel?.skusDetailsMonthlyLiveData?.observe(this){
            binding.apply {
                    // Either product's arrival shows both cards, so the other card can appear with
                    // its layout-default text before its own details arrive.
                    binding.yearlyCardview.visibility = View.VISIBLE
                    binding.monthlyCardview.visibility = View.VISIBLE
                    if (monthlyCardview.visibility == View.VISIBLE){
                        Log.d(TAG, "onSkuDetailsResponse live : monthlyCardview visible")
                    }else{
                        Log.d(TAG, "onSkuDetailsResponse live : monthlyCardview not visible")
                    }
                    Log.d(
                        TAG,
                        "onSkuDetailsResponse live : run on ui thread monthlyCardview.visibility ${binding.monthlyCardview.visibility}"
                    )
                    // Keeps the text before the first "(My Diary". If the title lacks it, split
                    // returns the whole title.
                    monthlyTitleTv.text = it.title.split("(My Diary").firstOrNull()
                    monthlyDescriptionTv.text = it.description
                    monthlyPriceTv.text = it.price
                    // The listener captures this emission's SkuDetails, and a later emission
                    // replaces it. Both branches launch the same flow, so the session flag does
                    // not change what a tap does.
                    monthlySubscriptionBtn.setOnClickListener { _ ->
                        //check if subscription active or not
                        if (mSessionManager!!.subscription) {
                            purchaseSubscription(it)
                        } else {
                            purchaseSubscription(it)
                        }
                    }

                    currentPeriod = it.subscriptionPeriod
                    for (i in subscriptionPeriodFormat.indices) {
                        if (currentPeriod == subscriptionPeriodFormat[i]) {
                            monthlyPeriodTv.text = "Billing Period : " + subscriptionPeriodTitle[i]
                            break
                        }
                    }


                }
        }

        subscriptionViewModel?.skusDetailsYearlyLiveData?.observe(this){
            binding.apply {
                    binding.yearlyCardview.visibility = View.VISIBLE
                    binding.monthlyCardview.visibility = View.VISIBLE
                    if (yearlyCardview.visibility == View.VISIBLE){
                        Log.d(TAG, "onSkuDetailsResponse live : yearlyCardview visible")
                    }else{
                        Log.d(TAG, "onSkuDetailsResponse live : yearlyCardview not visible")
                    }
                    Log.d(TAG, "onSkuDetailsResponse live : run on ui thread yearlyCardview.visibility ${yearlyCardview.visibility}")
                    yearlyTitleTv.text = it.title.split("(My Diary").firstOrNull()
                    yearlyDescriptionTv.text = it.description
                    yearlyPriceTv.text = it.price
                    yearlySubscriptionBtn.setOnClickListener { _ ->
                        if (mSessionManager!!.subscription) {
                            purchaseSubscription(it)
                        } else {
                            purchaseSubscription(it)
                        }
                    }
                    currentPeriod = it.subscriptionPeriod
                    for (i in subscriptionPeriodFormat.indices) {
                        if (currentPeriod == subscriptionPeriodFormat[i]) {
                            yearlyPriceTv.text = "Billing Period : " + subscriptionPeriodTitle[i]
                            break
                        }
                    }


                    // Show the yearly price with its per-month equivalent; fall back to the plain price
                    val price =
                        it.price
                    try {
                        // The regex deletes each run of characters that are neither digits nor
                        // dots, plus any dot not followed by a digit. For example, "$59.99"
                        // becomes 59.99. Divided by 12 that is 4.99916..., which rounds HALF_UP to
                        // 5.00, giving "$59.99 ( USD 5.00 / Month ) ".
                        val priceValue = price.replace("[^\\d.]+|\\.(?!\\d)".toRegex(), "").toDouble()
                        val monthlyCost = (priceValue / 12).toString()
                        // Building the BigDecimal from the double's string form makes rounding
                        // start from the shortest decimal text, not the double's exact binary
                        // value.
                        val displayPrice = BigDecimal(monthlyCost)
                        val formattedPrice = displayPrice.setScale(2, RoundingMode.HALF_UP).toString()

                        yearlyPriceTv.text =
                            price + " ( " + it.priceCurrencyCode + " " + formattedPrice + " / Month ) "
                    } catch (e: Exception) {
                        yearlyPriceTv.text =
                            price
                    }


                }
        }



        // For the active purchase, the matching buy button is hidden and a button opening Play's
        // subscription page for that id and this package is shown. Yearly is tested first, so a
        // purchase listing both ids changes only the yearly card. A null value is ignored.
        subscriptionViewModel?.activePurchase?.observe(this){
            if (it != null){
                if (it.skus.contains("remove.advertisement.yearly")) {

                    binding.yearlySubscriptionBtn.visibility = View.GONE
                    binding.yearlySubscriptionDeeplinkBtn.visibility = View.VISIBLE
                    binding.yearlySubscriptionDeeplinkBtn.setOnClickListener {
                        // skuList[1] is the yearly id only because setSkuList adds it second.
                        val link =
                            "https://play.google.com/store/account/subscriptions?sku=${skuList[1]}&package=${packageName}"
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    }

                } else if (it.skus.contains("remove.advertisement.monthly")) {

                    binding.monthlySubscriptionBtn.visibility = View.GONE
                    binding.monthlySubscriptionDeeplinkBtn.visibility = View.VISIBLE
                    binding.monthlySubscriptionDeeplinkBtn.setOnClickListener {
                        val link =
                            "https://play.google.com/store/account/subscriptions?sku=${skuList[0]}&package=${packageName}"
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    }


                }
            }
        }
    }

}
