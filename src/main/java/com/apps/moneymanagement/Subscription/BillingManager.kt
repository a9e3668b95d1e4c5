/*
 * Wraps a Play Billing client for two ad-removal subscriptions. The constructor builds the client,
 * registers this object as its purchase listener and connects. On a successful connection it scans
 * owned subscriptions, flags an active one to MainActivity's LiveData, and then notifies the
 * BillingUpdatesListener. Later requests go through executeServiceRequest, which reconnects first
 * when mIsServiceConnected is false. New purchases arrive in onPurchasesUpdated. Each is
 * signature-checked and acknowledged in handlePurchase and collected in mPurchases, and then the
 * whole collected list goes to the listener.
 */
package com.apps.moneymanagement.Subscription

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.apps.moneymanagement.Activities.MainActivity

class BillingManager(activity: Activity,updatesListener: BillingUpdatesListener):PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    private var mBillingUpdatesListener: BillingUpdatesListener? = updatesListener
    private var mActivity:Activity?= activity
    private var mBillingClient: BillingClient? = null
    /**
     * Set to true only after a successful setup and to false on disconnect, and
     * executeServiceRequest reads it to decide whether to reconnect first.
     */
    private var mIsServiceConnected = false
    /**
     * Starts at -4 and is overwritten with each setup's response code, whether or not the setup
     * succeeded.
     */
    private var mBillingClientResponseCode = BILLING_MANAGER_NOT_INITIALIZED
    private var skuList: MutableList<String>? = null
    /**
     * Collects every verified purchase across all onPurchasesUpdated calls and is never cleared,
     * so a purchase reported again is added again.
     */
    private val mPurchases: MutableList<Purchase> = ArrayList()
    /**
     * Supplies the two subscription IDs used by querySkuDetails, and init calls it before any
     * query, so the later skuList!! holds.
     */
    private fun setSkuList() {
        skuList = ArrayList<String>().apply {
            add("remove.advertisement.monthly")
        }
        skuList?.add("remove.advertisement.yearly")
    }
    companion object {
        private const val BASE_64_ENCODED_PUBLIC_KEY =
            "YOUR_BASE64_ENCODED_PUBLIC_KEY"

        const val BILLING_MANAGER_NOT_INITIALIZED = -4

        private const val TAG = "BillTAGX"
    }

    init {
        // setListener(this) routes every purchase update to this object's onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build()

        setSkuList()

        Log.d(TAG, "startServiceConnection: ")

        // This callback runs only when setup returns OK, and it posts MainActivity's setup flag
        // before notifying the listener.
        startServiceConnection {
            MainActivity.isBillingClientSetupFinished().postValue(true)
            mBillingUpdatesListener?.onBillingClientSetupFinished()
        }
    }

    /**
     * Returns at once, and the Runnable runs later from onBillingSetupFinished only on an OK
     * response; on failure it is dropped.
     */
    fun startServiceConnection(executeOnSuccess: Runnable?) {
        mBillingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d(TAG, "Billing Setup finished.")
                if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                    // Owned subscriptions are read again on every successful connection, including
                    // reconnects made by executeServiceRequest.
                    mBillingClient!!.queryPurchasesAsync(BillingClient.SkuType.SUBS) { purchaseResult, list ->
                        for (purchase in list) {
                            // A purchase counts as active only when it is PURCHASED, carries one
                            // of the two IDs and passes the signature check, so pending or
                            // unverified purchases are skipped.
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && (purchase.skus.contains("remove.advertisement.yearly") ||purchase.skus.contains("remove.advertisement.monthly")) && verifyValidSignature(purchase.originalJson, purchase.signature)) {
                             Log.d(TAG, "onBillingSetupFinished: The user has an active subscription")
                                // Only true is ever posted here, so when nothing matches, the
                                // LiveData keeps its earlier value.
                                MainActivity.isSubscribedLive().postValue(true)
                            }
                        }

                            // The listener gets the full unfiltered list, including purchases that
                            // failed the check above.
                            mBillingUpdatesListener?.onQueryCurrentPurchases(list)
                        }


                        // Set right after the purchase query is issued rather than in its
                        // callback, so executeOnSuccess can run before the owned-purchase scan
                        // finishes.
                        mIsServiceConnected = true
                        executeOnSuccess?.run()
                    }
                    mBillingClientResponseCode = billingResult.responseCode
                }

                // Marking the client disconnected makes the next executeServiceRequest reconnect
                // instead of running at once.
                override fun onBillingServiceDisconnected() {
                    mIsServiceConnected = false
                }
            })
    }


    /**
     * Queries the billing client for SkuDetails and calls [BillingUpdatesListener.onSkuDetailsResponse]
     * with a list of [SkuDetails] objects.
     */

    fun querySkuDetails() {


        Log.d(TAG, "Query for sku details initiating")
        Log.d(TAG, "connection service status : $mIsServiceConnected")


        executeServiceRequest {
            Log.d(TAG, "Query for sku details is executing")
            val params = SkuDetailsParams.newBuilder()

            params.setSkusList(skuList!!).setType(BillingClient.SkuType.SUBS)
            mBillingClient!!.querySkuDetailsAsync(params.build()) { result, skuDetailsList ->
                Log.d(
                    TAG, "Response of Query for sku details with response code : " +result.responseCode.toString()
                            + "\nskuDetailsList : " + skuDetailsList
                )
                // The response code is only logged, so the LiveData and the listener both get
                // whatever list the library returns, even on error.
                MainActivity.getSkuDetailsResponse().postValue(skuDetailsList)

                mBillingUpdatesListener?.onSkuDetailsResponse(skuDetailsList)
            }
        }
    }

    /**
     * Queries the current subscription purchases and passes them to
     * [BillingUpdatesListener.onQueryCurrentPurchases].
     */
    fun queryPurchases() {
        executeServiceRequest {
            mBillingClient!!.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, list ->
                mBillingUpdatesListener?.onQueryCurrentPurchases(list)
                Log.d(TAG, "queryPurchases: list $list")
            }
        }
    }

    /**
     * If a valid long-standing connection is available, it executes runnable. Otherwise it sets up a
     * connection first and then runs it.
     */
    private fun executeServiceRequest(runnable: Runnable) {
        if (mIsServiceConnected) {
            runnable.run()
        } else {
            // If billing service was disconnected, we try to reconnect 1 time.
            Log.d(TAG, "executeServiceRequest: ")
            // The runnable becomes the success callback, so it runs only after a successful
            // reconnect, which also repeats the owned-purchase scan.
            startServiceConnection(runnable)
        }
    }


    /**
     * Checks if subscriptions are supported for current client
     */
    fun areSubscriptionsSupported(): Boolean {
        // This check is not routed through executeServiceRequest, so no reconnect is attempted
        // first.
        val result = mBillingClient!!.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.w(
                TAG, "areSubscriptionsSupported() got an error response: "
                        + result.responseCode
            )
            return false
        }
        return true
    }

    /**
     * Start a purchase or subscription replace flow
     */
    @JvmOverloads
    fun initiatePurchaseFlow(skuDetails: SkuDetails, oldPurchaseToken: String? = null) {
        executeServiceRequest {


            Log.d(TAG, " SKU Details: ${skuDetails.title}")
            var updateParams: BillingFlowParams.SubscriptionUpdateParams? = null
            // With an old token, the flow replaces an existing subscription; without one, a plain
            // new subscription purchase is built.
            oldPurchaseToken?.let {
                updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldSkuPurchaseToken(oldPurchaseToken)
                    .setReplaceSkusProrationMode(2)
                    .build()

            }
            val purchaseParams = updateParams?.let {
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
                    .setSubscriptionUpdateParams(it).build()
            } ?: let {
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
            }

            // The result of the flow arrives later in onPurchasesUpdated, not here.
            mBillingClient!!.launchBillingFlow(mActivity!!, purchaseParams)

        }
    }

    /**
     * Handles the purchase
     *
     * Checks the signature on the client, see [Security.verifyPurchase]
     *
     * @param purchase Purchase to be handled
     */
    private fun handlePurchase(purchase: Purchase) {
        val purchaseData = purchase.originalJson
        val signature = purchase.signature
        // An unverified purchase is neither acknowledged nor added to mPurchases.
        if (!verifyValidSignature(purchaseData, signature)) {
            Log.d(TAG, "Got a purchase: $purchase; but signature is bad. Skipping...")
            return
        }
        Log.d(TAG, "Got a verified purchase: $purchase")
        // Acknowledge the purchase if it hasn't already been acknowledged.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            // Only completed purchases that are not yet acknowledged get acknowledged, and the
            // reply goes to onAcknowledgePurchaseResponse.
            val ack = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                .build()
            mBillingClient!!.acknowledgePurchase(ack, this)
        }

        // Once verified, a purchase is added whatever its state, so pending purchases are included
        // too.
        mPurchases.add(purchase)
    }

    /**
     * Verifies that the purchase was signed correctly for this developer's public key.
     *
     * See [Security.verifyPurchase] for details
     *
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        // Any exception thrown during verification becomes false, so callers treat that purchase
        // as unverified.
        return try {
            Security.verifyPurchase(BASE_64_ENCODED_PUBLIC_KEY, signedData, signature)
        } catch (e: Exception) {
            Log.d(TAG, "Got an exception trying to validate a purchase: $e")
            false
        }
    }

    /**
     * Interface to notify the billing events
     */
    interface BillingUpdatesListener {
        fun onBillingClientSetupFinished()
        /**
         * Receives the accumulated mPurchases list, not only the latest batch.
         */
        fun onPurchasesUpdated(purchases: List<Purchase>?)
        fun onQueryCurrentPurchases(purchases: List<Purchase>?)
        fun onSkuDetailsResponse(skuDetailsList: List<SkuDetails?>?)
    }

    //PurchasesUpdatedListener implement
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Any other response, including USER_CANCELED, changes no state and notifies nobody.
        if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)

                Log.d(TAG,purchase.developerPayload)
                Log.d(TAG,purchase.orderId)
                Log.d(TAG,purchase.originalJson)
                Log.d(TAG,purchase.packageName)

                Log.d(TAG,purchase.purchaseToken)
                Log.d(TAG,purchase.skus.toString())
                Log.d(TAG,purchase.purchaseState.toString())

                Log.d(TAG,purchase.signature)
            }

            // Called once per OK batch, after every purchase in that batch has been handled.
            mBillingUpdatesListener?.onPurchasesUpdated(mPurchases)
        } else if (billingResult.responseCode ==  BillingClient.BillingResponseCode.USER_CANCELED) {

        } else {
        }
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Acknowledgement results other than OK are ignored, and no retry is made.
        if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "PurchaseAcknowledged!")
        }
    }
}
