/*
 * Sets up the AppsFlyer purchase connector once, so that it observes Google Play transactions,
 * tags each logged purchase event with a type and receives validation results. start builds a
 * PurchaseClient with subscription and in-app logging on and sandbox off. It plugs in the two
 * data-source functions and the two listener classes, then starts observing. The initialized flag
 * is the shared state: it is set only after observing starts, so later calls return early. A
 * failure inside runCatching is swallowed and leaves the flag false, so a later call tries again.
 */
package com.bribeza.iap.helper

import android.content.Context
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.appsflyer.internal.models.InAppPurchaseValidationResult
import com.appsflyer.internal.models.SubscriptionValidationResult

object AppsFlyerHelper {

    private const val TAG = "AppsflyerHelper"

    /**
     * Turns true only once startObservingTransactions returns without throwing; while false, start
     * will build and start a new client.
     */
    private var initialized = false

    fun start(context: Context) {
        if (initialized) return
        runCatching {
            PurchaseClient.Builder(context, Store.GOOGLE)
                .logSubscriptions(true)
                .autoLogInApps(true)
                .setSandbox(false)
                .setSubscriptionPurchaseEventDataSource { list ->
                    return@setSubscriptionPurchaseEventDataSource subscriptionEventData(list)
                }
                .setInAppPurchaseEventDataSource { list ->
                    return@setInAppPurchaseEventDataSource inAppEventData(list)
                }
                .setSubscriptionValidationResultListener(SubscriptionValidationListener())
                .setInAppValidationResultListener(InAppValidationListener())
                .build()
                .startObservingTransactions()
            initialized = true
        }
    }

    /**
     * Ignores the purchase list and returns a new map on each call, so every subscription event
     * carries only the extra parameter type=Subscription.
     */
    private fun subscriptionEventData(list: List<*>): MutableMap<String, String> {
        val data = hashMapOf<String, String>()
        data["type"] = "Subscription"
        return data
    }

    /**
     * Works like subscriptionEventData but tags in-app purchase events with type=InApps.
     */
    private fun inAppEventData(list: List<*>): MutableMap<String, String> {
        val data = hashMapOf<String, String>()
        data["type"] = "InApps"
        return data
    }

    // Result messages are built but not written to the log.
    class SubscriptionValidationListener : PurchaseClient.SubscriptionPurchaseValidationResultListener {
        override fun onResponse(map: Map<String, SubscriptionValidationResult>?) {
            if (map == null) return
            // Keys are purchase tokens, and each entry is judged only by its own success flag.
            for ((purchaseToken, purchaseValidationResult) in map) {
                if (purchaseValidationResult.success) {
                    "[PurchaseConnector]: Subscription with ID $purchaseToken was validated successfully, purchase: ${purchaseValidationResult.subscriptionPurchase}"
                } else {
                    "[PurchaseConnector]: Subscription with ID $purchaseToken wasn't validated successfully, failureData: ${purchaseValidationResult.failureData}"
                }
            }
        }

        override fun onFailure(errorTitle: String, throwable: Throwable?) {
            "[PurchaseConnector]: Validation fail: $errorTitle"
        }
    }

    class InAppValidationListener : PurchaseClient.InAppPurchaseValidationResultListener {
        /**
         * Handles one-time product results the same way, keyed by purchase token and reading
         * productPurchase when validation succeeds.
         */
        override fun onResponse(map: Map<String, InAppPurchaseValidationResult>?) {
            if (map == null) return
            for ((purchaseToken, purchaseValidationResult) in map) {
                if (purchaseValidationResult.success) {
                    "[PurchaseConnector]: Product with Purchase Token $purchaseToken was validated successfully, purchase: ${purchaseValidationResult.productPurchase}"
                } else {
                    "[PurchaseConnector]: Subscription with Purchase Token $purchaseToken wasn't validated successfully, failureData: ${purchaseValidationResult.failureData}"
                }
            }
        }

        override fun onFailure(errorTitle: String, throwable: Throwable?) {
            "[PurchaseConnector]: Validation fail: $errorTitle"
        }
    }
}
