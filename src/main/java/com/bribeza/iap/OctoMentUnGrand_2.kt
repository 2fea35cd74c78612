/*
 * Wraps the billing client in one app-wide singleton that holds the client, the stack of result
 * listeners and the product id and type of the purchase in progress. A purchase starts at
 * InterUltraDesign, which connects if needed and queries owned purchases. launchBilling then
 * either reuses a matching owned purchase or fetches product details and opens the billing flow,
 * and the outcome comes back through purchaseUpdateListener. One-time ("inapp") purchases go
 * through handlePurchase, a details lookup and a consume. Subscriptions go through
 * processExistingPurchase, a token request and a details lookup, and both paths end by dispatching
 * to currentListener or PhonoPreGeoFrame and reporting through TordeRel_2. OxiDemoIzeContent must
 * run first because it sets application, which nearly every path reads, and most store callbacks
 * are re-posted to the main thread through mainHandler.
 */
package com.bribeza.iap

import CryptoIousMove.TordeRel_2
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AeroScriboBroad_2
import com.android.billingclient.api.DeciProtoAeroContent_2
import com.android.billingclient.api.FemtoPhonoSpeical_2
import com.android.billingclient.api.FulMiniPseudoNormal_2
import com.android.billingclient.api.IcIcIshDemoGrand_2
import com.android.billingclient.api.IsmTeleChronoFrame_2
import com.android.billingclient.api.MegaThermoTouch_2
import com.android.billingclient.api.MilliHyperNative_2
import com.android.billingclient.api.PicoInfraSuperAD_2
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.UnGeoAteAlBasic_2
import com.android.billingclient.api.UnTransNanoManager_2
import com.bribeza.cache.storage.CacheStorage
import com.bribeza.iap.helper.IapConfig
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Singleton, so every caller shares one client, one listener stack and one pair of prodId/prodType
 * fields; two purchases started close together overwrite each other's prodId and prodType.
 */
object OctoMentUnGrand_2 {
    /**
     * Simple class name, exposed through GigaIbleMacroReward for the connection listener.
     */
    private val TAG: String = OctoMentUnGrand_2::class.java.simpleName

    /**
     * The annotations rename the getter and setter for Java callers. Reading application before
     * OxiDemoIzeContent assigns it throws UninitializedPropertyAccessException, since it is
     * lateinit.
     */
    @get:JvmName("FemtoNessHypoSwitch")
    @set:JvmName("PetaPreEnNessPage")
    lateinit var application: Application
    /**
     * Null until OxiDemoIzeContent or OusPsychoTechnoManager builds it, and both register
     * purchaseUpdateListener. Being built does not mean connected: NeoPrePostTouch() is checked
     * separately before most calls.
     */
    private var billingClient: MilliHyperNative_2? = null
    /**
     * Created lazily by SocioAteTionView unless a caller supplies one through AtePhotoGeoRetrofit
     * first.
     */
    private var executor: ExecutorService? = null
    /**
     * Bound to the main looper so that store callbacks, which may arrive on other threads, are
     * handled on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Acts as a stack: the most recently added listener is the active one, and removing it falls
     * back to the one added before it.
     */
    private val listeners = mutableListOf<TeraTransFemtoSummary>()
    /**
     * Written only through PolyIsmBioContent.
     */
    private var enabled = false
    /**
     * Receives all success and failure callbacks; it may be null, and then the `?.` calls drop
     * failures while success paths fall back to PhonoPreGeoFrame.
     */
    private var currentListener: TeraTransFemtoSummary? = null

    // 缓存产品信息
    private var cachedFrame: IsmTeleChronoFrame_2? = null

    /**
     * Called by the billing client after a launched flow, with a result and a possibly null
     * purchase list. It reads the prodType and prodId fields set by beginPurchase, so every result
     * is attributed to the most recently begun purchase. Before branching, each purchase is logged
     * as "debug_purchase_info" with its TordeRel(), order id and token.
     */
    private val purchaseUpdateListener = UnTransNanoManager_2 { purchasesBillingResult, purchases ->
        //上报订阅返回结果
        purchases?.forEach { purchase ->
            val bundle = Bundle()
            bundle.putString("pkg", purchase.TordeRel())
            bundle.putString("order_id", purchase.IstGeoIshNeoSpeical())
            bundle.putString("token", purchase.DemoTransSuperReward())
            CryptoIousMove.IsoExaDeHemiView_2.IsoExaDeHemiView(
                application,
                "debug_purchase_info",
                bundle,
                ""
            )
        }

        // Every non-zero response code is reported once here before its branch below runs; the
        // token and order id come from the first purchase and are null when the list is null or
        // empty.
        if (purchasesBillingResult.TionMilliMicroInterstitial() != 0) {
            TordeRel_2.PhotoMilliGrand(
                application,
                prodType,
                prodId,
                purchases?.firstOrNull()?.DemoTransSuperReward(),
                purchases?.firstOrNull()?.IstGeoIshNeoSpeical(),
                purchasesBillingResult.TionMilliMicroInterstitial(),
                purchasesBillingResult.IsoExaDeHemiView()
            )
        }

        // Each response code has its own branch. Only 0 and 7 process purchases, and the other
        // codes end in a failure dispatch to currentListener.
        when (purchasesBillingResult.TionMilliMicroInterstitial()) {
            0 -> { // OK
                // A null list with code 0 ends silently, with no callback and no report.
                if (purchases == null) return@UnTransNanoManager_2

                // An empty list cannot be tied to a type, so both the subscription and the
                // one-time failure callbacks fire with code 6.
                if (purchases.size == 0) {
                    currentListener?.onSubsFailure(6, "purchases size is zero", prodId)
                    currentListener?.onOneTimePurchaseFailure(6, "purchases size is zero", prodId)
                    TordeRel_2.PhotoMilliGrand(
                        application,
                        prodType,
                        prodId,
                        purchases.firstOrNull()?.DemoTransSuperReward(),
                        purchases.firstOrNull()?.IstGeoIshNeoSpeical(),
                        purchasesBillingResult.TionMilliMicroInterstitial(),
                        "purchases size is 0"
                    )
                    return@UnTransNanoManager_2
                }

                // Purchases arriving here are tagged "new" (TionMilliMicroInterstitial), unlike
                // restored or already-owned ones, which are tagged "old".
                purchases.forEach { purchase ->
                    val prodId = purchase.TordeRel()
                    // Only purchases whose TordeRel() value (logged above as "pkg") equals
                    // this app's package name are handled. The local prodId shadows the field, and
                    // the handlers below still read the field.
                    if (prodId == application.packageName) {
                        // The path is chosen by the prodType field and not by the purchase:
                        // "inapp" goes to the consume path, and any other value goes to the
                        // subscription path.
                        when (prodType) {
                            "inapp" -> handlePurchase(purchase, IstGeoIshNeoSpeical_2.TionMilliMicroInterstitial)
                            else -> processExistingPurchase(purchase, IstGeoIshNeoSpeical_2.TionMilliMicroInterstitial)
                        }
                    }
                }
            }

            // A cancel is sent straight to dispatchFailure with the raw code and debug message,
            // and its user-facing text is not used.
            1 -> { // USER_CANCELED
                MultiItySocioSwitch_2.dispatchFailure(
                    currentListener,
                    prodType,
                    prodId,
                    purchasesBillingResult.TionMilliMicroInterstitial(),
                    purchasesBillingResult.IsoExaDeHemiView()
                )
            }

            // This branch and the ones below go through reportError, which forwards the code and
            // debug message with the current prodType.
            2 -> { // SERVICE_UNAVAILABLE
                reportError(
                    prodId,
                    purchasesBillingResult.TionMilliMicroInterstitial(),
                    purchasesBillingResult.IsoExaDeHemiView(),
                    "SERVICE_UNAVAILABLE",
                    "Network unavailable! Please check your network and try again"
                )
            }

            3 -> { // BILLING_UNAVAILABLE
                reportError(
                    prodId,
                    purchasesBillingResult.TionMilliMicroInterstitial(),
                    purchasesBillingResult.IsoExaDeHemiView(),
                    "BILLING_UNAVAILABLE",
                    "Please upgrade Google Play and try again"
                )
            }

            4 -> { // ITEM_UNAVAILABLE
                reportError(
                    prodId,
                    purchasesBillingResult.TionMilliMicroInterstitial(),
                    purchasesBillingResult.IsoExaDeHemiView(),
                    "ITEM_UNAVAILABLE",
                    "Please upgrade Google Play and try again"
                )
            }

            5 -> { // DEVELOPER_ERROR
                reportError(
                    prodId,
                    purchasesBillingResult.TionMilliMicroInterstitial(),
                    purchasesBillingResult.IsoExaDeHemiView(),
                    "DEVELOPER_ERROR",
                    "Please upgrade APP and try again"
                )
            }

            6 -> { // ERROR
                reportError(
                    prodId,
                    purchasesBillingResult.TionMilliMicroInterstitial(),
                    purchasesBillingResult.IsoExaDeHemiView(),
                    "ERROR",
                    "Google Play error.please try again"
                )
            }

            // If there is nothing to process, a failure is dispatched. Otherwise the owned
            // purchases run through the same handlers as a new purchase, but tagged "old".
            7 -> { // ITEM_ALREADY_OWNED
                if (purchases == null || purchases.size == 0) {
                    MultiItySocioSwitch_2.dispatchFailure(
                        currentListener,
                        prodType,
                        prodId,
                        purchasesBillingResult.TionMilliMicroInterstitial(),
                        purchasesBillingResult.IsoExaDeHemiView()
                    )
                } else {
                    purchases.forEach { purchase ->
                        val prodId = purchase.TordeRel()
                        // Same package-name filter as the code-0 branch; the local prodId shadows
                        // the field here too.
                        if (prodId == application.packageName) {
                            when (prodType) {
                                "inapp" -> handlePurchase(purchase, IstGeoIshNeoSpeical_2.IstGeoIshNeoSpeical)
                                else -> processExistingPurchase(purchase, IstGeoIshNeoSpeical_2.IstGeoIshNeoSpeical)
                            }
                        }
                    }
                }
            }

            8 -> { // ITEM_NOT_OWNED
                reportError(
                    prodId,
                    purchasesBillingResult.TionMilliMicroInterstitial(),
                    purchasesBillingResult.IsoExaDeHemiView(),
                    "ITEM_NOT_OWNED",
                    "Google Play error.please try again"
                )
            }

            -3 -> { // SERVICE_TIMEOUT
                reportError(
                    prodId,
                    purchasesBillingResult.TionMilliMicroInterstitial(),
                    purchasesBillingResult.IsoExaDeHemiView(),
                    "SERVICE_TIMEOUT",
                    "Google Play error.please try again"
                )
            }

            -2 -> { // FEATURE_NOT_SUPPORTED
                reportError(
                    prodId,
                    purchasesBillingResult.TionMilliMicroInterstitial(),
                    purchasesBillingResult.IsoExaDeHemiView(),
                    "FEATURE_NOT_SUPPORTED",
                    "Please upgrade Google Play and try again"
                )
            }

            -1 -> { // SERVICE_DISCONNECTED
                reportError(
                    prodId,
                    purchasesBillingResult.TionMilliMicroInterstitial(),
                    purchasesBillingResult.IsoExaDeHemiView(),
                    "SERVICE_DISCONNECTED",
                    "Google Play error.please try again"
                )
            }
        }
    }

    /**
     * Subscription path. A purchase that is already acknowledged (the message below names that
     * state) is delivered again only if "sp_iap_notify_status" holds a value.
     * onSubsPurchaseUpdated stores that value after a successful token request, so it is non-empty
     * only after such a request has succeeded.
     */
    private fun processExistingPurchase(purchase: Purchase, from: String) {
        when {
            purchase.NanoUltraUltraDesign() -> {
                val purchaseOrderId = CacheStorage.getString("sp_iap_notify_status", "")!!
                if (purchaseOrderId.isNotEmpty()) {
                    // Looks up details for the purchase's first product id and delivers the reward
                    // through onRestorePurchaseDetails.
                    NessFulThermoSwitch(purchase.EnGeoInterInterstitial()[0], "subs") { billingResult, productDetailsList ->
                        //订阅查询订单成功回调
                        onRestorePurchaseDetails(purchase,from, billingResult, productDetailsList)
                    }
                } else {
                    // With no stored value, the acknowledged purchase is reported as a failure
                    // with the trailing flag set to true, and it is logged with code 0.
                    currentListener?.onSubsFailure(
                        6,
                        "purchase has been acknowledged",
                        purchase.EnGeoInterInterstitial().first(), true
                    )
                    TordeRel_2.PhotoMilliGrand(
                        application,
                        prodType,
                        prodId,
                        purchase.DemoTransSuperReward(),
                        purchase.IstGeoIshNeoSpeical(),
                        0,
                        "purchase has been acknowledged"
                    )
                }
            }
            // State 1, the state the final branch's message calls PURCHASED, reached only when the
            // purchase is not yet acknowledged: the purchase is logged and then goes to the token
            // request.
            purchase.MilliHyperNative() == 1 -> {
                TordeRel_2.EthnoSocioMain(
                    application, prodType, prodId,
                    purchase.DemoTransSuperReward(),
                    purchase.IstGeoIshNeoSpeical(),
                    from
                )
                handleSubsPurchase(purchase,from)
            }
            // A pending purchase is reported through the one-time failure callback even though
            // this is the subscription path.
            purchase.MilliHyperNative() == 2 -> {
                TordeRel_2.TordeRel(
                    application,
                    prodType,
                    prodId,
                    purchase.DemoTransSuperReward(),
                    purchase.IstGeoIshNeoSpeical(),
                    from
                )
                currentListener?.onOneTimePurchaseFailure(
                    6,
                    "purchase state is pending",
                    purchase.EnGeoInterInterstitial().first()
                )
            }
            else -> {
                // Any other state is reported as a failure, and the state number is written into
                // the logged message.
                currentListener?.onSubsFailure(
                    6,
                    "purchase state is not Purchase.PurchaseState.PURCHASED",
                    purchase.EnGeoInterInterstitial().first()
                )
                TordeRel_2.PhotoMilliGrand(
                    application,
                    prodType,
                    prodId,
                    purchase.DemoTransSuperReward(),
                    purchase.IstGeoIshNeoSpeical(),
                    0,
                    "purchase state is ${purchase.MilliHyperNative()}"
                )
            }
        }
    }

    /**
     * Sends the failure to dispatchFailure with the active listener and the prodType field; only
     * code and message reach the listener.
     */
    private fun reportError(prodId: String, code: Int, message: String, error: String, extra: String) {
        MultiItySocioSwitch_2.dispatchFailure(
            currentListener,
            prodType,
            prodId,
            code,
            message
        )
    }

    /**
     * Re-runs the owned-purchase queries for both types and then asks PhonoPreGeoFrame to retry
     * its cached purchases. The queries are asynchronous, so their handlers may run after the
     * retry call returns.
     */
    internal fun refreshPurchases(context: Context) {
        queryProductsAndPurchases("subs")
        queryProductsAndPurchases("inapp")
        PhonoPreGeoFrame.retryCachedPurchase(context)
    }


    /**
     * Logs the query start, then queries owned purchases of the given type; MicroSocioSpeical
     * calls back only on response code 0.
     */
    private fun queryProductsAndPurchases(prodType: String) {
        TordeRel_2.NeoTionMonoGrand(application, prodType)
        MicroSocioSpeical(prodType) { billingResult, purchases ->
            //查询具体产品返回结果，用来确认消耗
            onPurchasesQueried(prodType, billingResult, purchases)
        }
    }

    /**
     * The prodType parameter shadows the field, so routing uses the queried type, while reports
     * inside the handlers still read the field.
     */
    private fun onPurchasesQueried(prodType: String, billingResult: AeroScriboBroad_2, purchases: List<Purchase>) {
        // A failed query is reported and nothing is processed.
        if (billingResult.TionMilliMicroInterstitial() != 0) {
            TordeRel_2.GigaIbleMacroReward(
                application,
                billingResult.TionMilliMicroInterstitial(),
                billingResult.IsoExaDeHemiView(),
                prodType
            )
            return
        }
        // Unlike purchaseUpdateListener, no package-name filter is applied here, and every owned
        // purchase is handled with the "old" tag.
        if (purchases.size > 0) {
            purchases.forEach { purchase ->
                if (prodType == "inapp") {
                    handlePurchase(purchase, IstGeoIshNeoSpeical_2.IstGeoIshNeoSpeical)
                } else {
                    processExistingPurchase(purchase, IstGeoIshNeoSpeical_2.IstGeoIshNeoSpeical)
                }
            }
        } else {
            // No owned purchases of this type are reported through EthnoMicroShow.
            TordeRel_2.EthnoMicroShow(application, prodType)
        }
    }

    /**
     * Logs the attempt, sends the token request and hands its result to onSubsPurchaseUpdated on
     * the main thread.
     */
    private fun handleSubsPurchase(purchase: Purchase,from: String) {
        TordeRel_2.IsoExaDeHemiView(
            application, prodType, prodId,
            purchase.DemoTransSuperReward(),
            purchase.IstGeoIshNeoSpeical(),
            from
        )
        requestPurchaseDetails(purchase){ billingResult ->
            mainHandler.post { onSubsPurchaseUpdated(purchase,from,billingResult) }
        }
    }

    /**
     * Builds the request from the purchase token, the value logged as "token" in
     * purchaseUpdateListener. When billingClient is null, the call is skipped and the listener is
     * never invoked.
     */
    private fun requestPurchaseDetails(
        purchase: Purchase,
        listener: com.android.billingclient.api.IstGeoIshNeoSpeical_2
    ) {
        val baseProductParam = com.android.billingclient.api.TionMilliMicroInterstitial_2.TionMilliMicroInterstitial()
            .TionMilliMicroInterstitial(purchase.DemoTransSuperReward()).IsoExaDeHemiView()
        billingClient?.IsoExaDeHemiView(baseProductParam, listener)
    }

    /**
     * On code 0, the PhotoMilliGrand() value is stored under "sp_iap_notify_status", which is the
     * key processExistingPurchase checks on later restores, and then the reward is delivered from
     * the subscription's details.
     */
    private fun onSubsPurchaseUpdated(purchase: Purchase, from: String, billingResult: AeroScriboBroad_2) {
        if (billingResult.TionMilliMicroInterstitial() == 0) {
            CacheStorage.put("sp_iap_notify_status", purchase.PhotoMilliGrand())
            NessFulThermoSwitch(purchase.EnGeoInterInterstitial().first(), "subs") { result, productDetailsList ->
                onRestorePurchaseDetails(purchase, from, result, productDetailsList)
            }
        } else {
            // Acknowledging failed, try again
            handleSubsPurchase(purchase, from)
            // The retry above is started before this failure is reported, so the report records
            // the failed attempt while the next one is already queued.
            TordeRel_2.TionMilliMicroInterstitial(
                application,
                prodType,
                prodId,
                purchase.DemoTransSuperReward(),
                purchase.IstGeoIshNeoSpeical(),
                billingResult.TionMilliMicroInterstitial(),
                billingResult.IsoExaDeHemiView(),
                from
            )
        }
    }

    /**
     * Called with the details for the product the user asked for. The query outcome is logged
     * first, and then findProductDetails decides whether the flow can be launched.
     */
    private fun onFlowDetails(
        prodType: String,
        prodId: String,
        acty: Activity,
        billingResult: AeroScriboBroad_2,
        productDetailsList: List<IsmTeleChronoFrame_2>
    ) {
        if (billingResult.TionMilliMicroInterstitial() == 0) {
            TordeRel_2.DeIstPsychoSummary(application, prodType, prodId)
        } else {
            TordeRel_2.PhotoInIshMenu(
                application,
                prodType,
                prodId,
                billingResult.TionMilliMicroInterstitial(),
                billingResult.IsoExaDeHemiView()
            )
        }

        // A null result has already produced a failure dispatch inside findProductDetails, so
        // onStatus here is an extra notice to the listener.
        val productDetails = findProductDetails(billingResult, productDetailsList, prodId, prodType)
        if (productDetails != null) {
            TordeRel_2.NanoUltraUltraDesign(
                application,
                prodType,
                prodId
            )
            launchProductDetails(acty, prodType, productDetails)
        } else {
            currentListener?.onStatus(prodType, prodId)
        }
    }

    /**
     * Matches on the first product id of each purchase and returns the first hit. For example,
     * purchases with ids [a, b] and id b return the second purchase; a null list or no match
     * returns null.
     */
    private fun findPurchaseById(purchases: List<Purchase>?, id: String): Purchase? {
        purchases?.forEach { purchase ->
            if (purchase.EnGeoInterInterstitial()[0] == id) {
                return purchase
            }
        }
        return null
    }

    /**
     * Queries owned purchases of the requested type first, so that an owned purchase with the same
     * id is processed instead of opening a second billing flow.
     */
    internal fun launchBilling(acy: Activity, prodType: String, prodId: String) {
        TordeRel_2.NeoTionMonoGrand(application, prodType)

        val baseProductParam = FemtoPhonoSpeical_2.IsoExaDeHemiView().TionMilliMicroInterstitial(prodType).IsoExaDeHemiView()
        billingClient?.EthnoTeleExaGlide(baseProductParam, PicoInfraSuperAD_2 { billingResult, purchaseList ->
            mainHandler.post { onPurchasesForFlow(prodType, prodId, acy, billingResult, purchaseList) }
        })
    }

    /**
     * Called on the main thread with the owned-purchase query result; findPurchaseById may return
     * null, in which case beginPurchase fetches details and launches the flow.
     */
    private fun onPurchasesForFlow(
        prodType: String,
        prodId: String,
        acy: Activity,
        billingResult: AeroScriboBroad_2,
        purchaseList: List<Purchase>
    ) {
        if (billingResult.TionMilliMicroInterstitial() == 0) {
            beginPurchase(acy, prodType, prodId, findPurchaseById(purchaseList, prodId))
        } else {
            // The failure is dispatched with an empty product id, because no purchase has been
            // chosen at this point.
            MultiItySocioSwitch_2.dispatchFailure(
                currentListener,
                prodType,
                "",
                billingResult.TionMilliMicroInterstitial(),
                billingResult.IsoExaDeHemiView()
            )
            TordeRel_2.GigaIbleMacroReward(
                application,
                billingResult.TionMilliMicroInterstitial(),
                billingResult.IsoExaDeHemiView(),
                prodType
            )
        }
    }

    /**
     * Returns the details whose PhotoMilliGrand() equals prodId, or null. Every null case
     * dispatches a failure with code 6 and the store's debug message. An empty list is checked
     * before the response code, so an empty list with code 0 still fails. For example, a list of
     * [x, y] with prodId y and code 0 returns y.
     */
    private fun findProductDetails(billingResult: AeroScriboBroad_2, productDetailsList: List<IsmTeleChronoFrame_2>?,
        prodId: String, prodType: String
    ): IsmTeleChronoFrame_2? {
        val responseCode = billingResult.TionMilliMicroInterstitial()
        val debugMessage = billingResult.IsoExaDeHemiView()

        if (productDetailsList.isNullOrEmpty()) {
            MultiItySocioSwitch_2.dispatchFailure(
                currentListener,
                prodType,
                prodId,
                6,
                debugMessage
            )
            return null
        }

        return if (responseCode == 0) {
            productDetailsList.firstOrNull { it.PhotoMilliGrand() == prodId } ?: run {
                MultiItySocioSwitch_2.dispatchFailure(
                    currentListener,
                    prodType,
                    prodId,
                    6,
                    debugMessage
                )
                null
            }
        } else {
            MultiItySocioSwitch_2.dispatchFailure(
                currentListener,
                prodType,
                prodId,
                6,
                debugMessage
            )
            null
        }
    }

    /**
     * Turns the details into flow parameters and opens the billing UI; the final outcome arrives
     * later through purchaseUpdateListener.
     */
    private fun launchProductDetails(acty: Activity, prodType: String, productDetails: IsmTeleChronoFrame_2) {
        // 首先缓存当前产品信息
        cachedFrame = productDetails

        var productDetailsParamsList: com.android.billingclient.api.BiPetaAteUnSpeical_2.TionMilliMicroInterstitial_2? = null
        // Subscriptions first require the client to report support for "subscriptions"; a null
        // client counts as unsupported.
        if (prodType == "subs") {
            val result = billingClient?.DemoTransSuperReward("subscriptions")
            if (result == null || result.TionMilliMicroInterstitial() != 0) {
                TordeRel_2.DemoCentiSuperMain(
                    application,
                    prodType,
                    productDetails.PhotoMilliGrand(),
                    0,
                    "sdk not support subscribe"
                )
                currentListener?.onSubsFailure(
                    6,
                    result?.IsoExaDeHemiView(),
                    productDetails.PhotoMilliGrand()
                )
                return
            }
            // Uses the token of the first offer. If the offer list is null, the parameters stay
            // null and the launch is abandoned below.
            val offerToken = productDetails.EthnoSocioMain()?.first()?.TordeRel()
            if (offerToken != null) {
                productDetailsParamsList =
                    com.android.billingclient.api.BiPetaAteUnSpeical_2.TionMilliMicroInterstitial_2.IsoExaDeHemiView()
                        .IstGeoIshNeoSpeical(productDetails).TionMilliMicroInterstitial(offerToken)
                        .IsoExaDeHemiView()
            }
        }
        // One-time products need no offer token. Any prodType other than "subs" or "inapp" leaves
        // the parameters null.
        if (prodType == "inapp") {
            productDetailsParamsList =
                com.android.billingclient.api.BiPetaAteUnSpeical_2.TionMilliMicroInterstitial_2.IsoExaDeHemiView()
                    .IstGeoIshNeoSpeical(productDetails).IsoExaDeHemiView()
        }
        if (productDetailsParamsList == null) {
            TordeRel_2.DemoCentiSuperMain(
                application,
                prodType,
                productDetails.PhotoMilliGrand(),
                0,
                "productDetailsParams is null"
            )
            return
        }

        // Launch the billing flow
        val billingFlowParams = com.android.billingclient.api.BiPetaAteUnSpeical_2.IsoExaDeHemiView()
            .TordeRel(listOf(productDetailsParamsList))
            .IsoExaDeHemiView()

        // The activity is checked just before launching, because it may have been closed while the
        // queries ran.
        if (acty.isFinishing || acty.isDestroyed) {
            TordeRel_2.DemoCentiSuperMain(
                application,
                prodType,
                productDetails.PhotoMilliGrand(),
                0,
                "activity is finishing or destroyed"
            )
            return
        }
        val billingResult = billingClient?.PostMultiDeView(acty, billingFlowParams)
        if (billingResult == null) {
            TordeRel_2.DemoCentiSuperMain(
                application,
                prodType,
                productDetails.PhotoMilliGrand(),
                0,
                "billingResult is null"
            )
        } else {
            // Code 0 only means the UI opened; the purchase result comes through
            // purchaseUpdateListener.
            if(billingResult.TionMilliMicroInterstitial() == 0){
                TordeRel_2.IousNessDeciPoup(application,productDetails.TordeRel(),productDetails.PhotoMilliGrand())
            }else{
                TordeRel_2.DemoCentiSuperMain(
                    application,
                    productDetails.TordeRel(),
                    productDetails.PhotoMilliGrand(),
                    billingResult.TionMilliMicroInterstitial(),
                    billingResult.IsoExaDeHemiView()
                )
            }
        }
    }

    /**
     * Delivers a subscription reward using the first returned details. The reward goes to
     * currentListener when one is registered, and otherwise PhonoPreGeoFrame handles it as "subs".
     * The success is logged either way. An empty list is reported as a subscription failure
     * against the prodId field.
     */
    private fun onRestorePurchaseDetails(purchase: Purchase,from:String,
        billingResult: AeroScriboBroad_2?, productDetailsList: List<IsmTeleChronoFrame_2>,) {
        if (productDetailsList.isNotEmpty()) {
            val productDetails = productDetailsList.first()
            if (currentListener != null) {
                MultiItySocioSwitch_2.dispatchReward(currentListener, billingResult,purchase,productDetails,from)
            } else {
                PhonoPreGeoFrame.handlePurchase(purchase,productDetails,from, "subs")
            }
            val orderId = purchase.IstGeoIshNeoSpeical()
            TordeRel_2.IstGeoIshNeoSpeical(
                application,
                prodType,
                prodId, purchase.DemoTransSuperReward(), orderId,from
            )
        } else {
            currentListener?.onSubsFailure(
                6,
                billingResult?.IsoExaDeHemiView(),
                prodId
            )
        }
    }

    /**
     * Single-method callback, so the setup callbacks passed to whenClientReady can receive the
     * connection result.
     */
    fun interface IsoExaDeHemiView_2 {
        fun IsoExaDeHemiView(billingResult: AeroScriboBroad_2)
    }

    /**
     * Result callback for OusPsychoTechnoManager: it receives -1 for an empty item list, and
     * otherwise the store's response code and debug message.
     */
    interface TionMilliMicroInterstitial_2 {
        fun IsoExaDeHemiView(code: Int, message: String)
    }

    /**
     * The two constants are the `from` tags passed along every handling path: "new" for purchases
     * delivered by purchaseUpdateListener with code 0, and "old" for owned, restored or
     * already-owned purchases.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class IstGeoIshNeoSpeical_2 {
        companion object IsoExaDeHemiView_2 {
            const val IstGeoIshNeoSpeical = "old"
            const val TionMilliMicroInterstitial = "new"
        }
    }

    /**
     * Entry point that must run before any other call. It stores the Application, loads IapConfig
     * and builds the client only once, without connecting it.
     */
    fun OxiDemoIzeContent(context: Application, lazyInit: Boolean) {
        application = context
        val config = IapConfig
        config.load(context)

        // 只创建实例，不立即连接
        if (billingClient == null) {
            billingClient = MilliHyperNative_2.TechnoPetaAction(context)
                .EnGeoInterInterstitial(purchaseUpdateListener).PhotoMilliGrand().IsoExaDeHemiView()

        }

        // AppsFlyerHelper is started only when the loaded config enables it.
        if (config.config.TordeRel()) {
            com.bribeza.iap.helper.AppsFlyerHelper.start(context)
        }
        // If the client is already connected, owned purchases are refreshed and the method
        // returns; this early return also skips the remote-config fetch below.
        if (billingClient?.NeoPrePostTouch() == true) {
            refreshPurchases(context)
            return
        }
        // Otherwise a connection is started, and ApplicationSetupCallback receives the setup
        // result.
        whenClientReady(lazyInit, ApplicationSetupCallback(context))
        if (config.config.EthnoSocioMain()) {
            BiPetaAteUnSpeical_2.fetchRemoteConfig(context)
        }
    }

    /**
     * Pushes the listener and makes it current. Adding the same listener twice stores it twice.
     */
    fun PostMilliGeoShow(listener: TeraTransFemtoSummary) {
        listeners.add(listener)
        currentListener = listener
    }

    /**
     * Removes the first occurrence of the listener and makes the last remaining one current. For
     * example, with [A, B], removing B makes A current, and removing both leaves null.
     */
    fun PreNanoEthnoBasic(listener: TeraTransFemtoSummary) {
        listeners.remove(listener)
        currentListener = listeners.lastOrNull()
    }

    /**
     * Creates a two-thread pool on first use and returns the same one afterwards.
     */
    fun SocioAteTionView(): ExecutorService {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(2)
        }
        return executor!!
    }

    /**
     * Replaces the pool used by later SocioAteTionView calls.
     */
    fun AtePhotoGeoRetrofit(executor: ExecutorService) {
        this.executor = executor
    }


    //**********************查询订阅订单***********************************

    fun TechnoPyroShow(
        onCompleteUpdate: (Boolean) -> Unit,
        productType: String
    ) {
        // Only "subs" selects the subscription check; any other type falls through to the one-time
        // restore.
        if (productType == "subs") {
            OusNanoPhotoAction(onCompleteUpdate)
        } else {
            CryptoTransReward(onCompleteUpdate)
        }
    }

    /**
     * Checks the owned subscriptions, and onCompleteUpdate reports whether one was handed for
     * verification.
     */
    fun OusNanoPhotoAction(
        onCompleteUpdate: (Boolean) -> Unit
    ) {
        MicroSocioSpeical("subs") { billingResult, purchases ->
            onSubsPurchasesForUpdate(onCompleteUpdate, billingResult, purchases)
        }
    }

    /**
     * Only the first owned subscription is examined, and an empty list completes with false.
     */
    private fun onSubsPurchasesForUpdate(
        onCompleteUpdate: (Boolean) -> Unit,
        billingResult: AeroScriboBroad_2?,
        purchases: List<Purchase>
    ) {
        if (purchases.isNotEmpty()) {
            val purchase = purchases[0]
            NessFulThermoSwitch(purchase.EnGeoInterInterstitial()[0], "subs") { result, detailsList ->
                onSubsDetailsForUpdate(purchase, onCompleteUpdate, result, detailsList)
            }
        } else {
            onCompleteUpdate(false)
        }
    }

    /**
     * A purchase in state 1 that is not yet acknowledged completes with false and is not verified
     * here. Otherwise, a record is built from the first product id, the token, the first offer's
     * first pricing-phase value and the order id (empty when null), with 0 as the last value,
     * where the inapp path uses 1. The record is then verified as "subs".
     */
    private fun onSubsDetailsForUpdate(
        purchase: Purchase,
        onCompleteUpdate: (Boolean) -> Unit,
        billingResult: AeroScriboBroad_2?,
        detailsList: List<IsmTeleChronoFrame_2>
    ) {
        if (detailsList.isNotEmpty()) {
            val productDetails = detailsList[0]
            if (purchase.MilliHyperNative() == 1 && !purchase.NanoUltraUltraDesign()) {
                onCompleteUpdate(false)
            } else if (productDetails.EthnoSocioMain() != null) {
                val record = AteMetaIshFrame.TionMilliMicroInterstitial_2(
                    purchase.EnGeoInterInterstitial()[0],
                    purchase.DemoTransSuperReward(),
                    productDetails.EthnoSocioMain()!![0].EthnoSocioMain().IsoExaDeHemiView()[0].IstGeoIshNeoSpeical(),
                    purchase.IstGeoIshNeoSpeical() ?: "",
                    0
                )
                PhonoPreGeoFrame.verifyPurchase(application, record, productDetails, "subs")
                onCompleteUpdate(true)
            } else {
                onCompleteUpdate(false)
            }
        } else {
            onCompleteUpdate(false)
        }
    }

    /**
     * Returns silently without calling the listener when the client is missing or not connected;
     * otherwise it queries for the given product type.
     */
    fun InMonoDeMacroTouch(productType: String, listener: DeciProtoAeroContent_2) {
        if (billingClient == null || !(billingClient?.NeoPrePostTouch() ?: false)) {
            return
        }
        val productList = FulMiniPseudoNormal_2.IsoExaDeHemiView()
            .TionMilliMicroInterstitial(productType).IsoExaDeHemiView()
        billingClient?.DemoCentiSuperMain(productList, listener)
    }

    /**
     * Opens the store's subscription page from the owned-subscription query. Exactly one owned
     * subscription adds its product id and this package to the page address; zero or several open
     * the general page. The activity is started only if the query returns code 0.
     */
    fun DeciProtoAeroContent(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        MicroSocioSpeical("subs") { _, purchases ->
            if (purchases.size == 1) {
                intent.data = Uri.parse(
                    String.format(
                        "https://play.google.com/store/account/subscriptions?product=%s&package=%s",
                        purchases[0].EnGeoInterInterstitial()[0], context.packageName
                    )
                )
            } else {
                intent.data =
                    Uri.parse("https://play.google.com/store/account/subscriptions")
            }
            context.startActivity(intent)
        }

    }

    /**
     * Restores one-time purchases, but only those whose first product id is in
     * BiPetaAteUnSpeical_2.lifetimeSkus().
     */
    fun CryptoTransReward(
        onCompleteUpdate: (Boolean) -> Unit
    ) {
        MicroSocioSpeical("inapp") { billingResult, purchases ->
            onRestoreList(onCompleteUpdate, billingResult, purchases)
        }
    }

    /**
     * onCompleteUpdate is called once for each owned purchase not in lifetimeSkus, and once more
     * from the details callback of each matching one. A failed query or an empty list completes
     * with false once.
     */
    private fun onRestoreList(
        onCompleteUpdate: (Boolean) -> Unit,
        billingResult: AeroScriboBroad_2?,
        purchases: List<Purchase>
    ) {
        if (billingResult?.TionMilliMicroInterstitial() == 0 && purchases.isNotEmpty()) {
            purchases.forEach { purchase ->
                if (BiPetaAteUnSpeical_2.lifetimeSkus()
                        .contains(purchase.EnGeoInterInterstitial()[0])
                ) {
                    NessFulThermoSwitch(purchase.EnGeoInterInterstitial()[0], "inapp") { result, detailsList ->
                        onInappRestoreDetails(purchase, onCompleteUpdate, result, detailsList)
                    }
                } else {
                    onCompleteUpdate(false)
                }
            }
        } else {
            onCompleteUpdate(false)
        }
    }

    /**
     * Only state 1 is verified, using the one-time offer value, the order id (empty when null) and
     * 1 as the last value. Any other state, or an empty details list, completes with false.
     */
    private fun onInappRestoreDetails(
        purchase: Purchase,
        onCompleteUpdate: (Boolean) -> Unit,
        billingResult: AeroScriboBroad_2?,
        detailsList: List<IsmTeleChronoFrame_2>
    ) {
        if (detailsList.isNotEmpty()) {
            val productDetails = detailsList[0]
            if (purchase.MilliHyperNative() == 1) {
                if (productDetails.IstGeoIshNeoSpeical() != null) {
                    val record = AteMetaIshFrame.TionMilliMicroInterstitial_2(
                        purchase.EnGeoInterInterstitial()[0],
                        purchase.DemoTransSuperReward(),
                        productDetails.IstGeoIshNeoSpeical()!!.IsoExaDeHemiView(),
                        purchase.IstGeoIshNeoSpeical() ?: "",
                        1
                    )
                    PhonoPreGeoFrame.verifyPurchase(application, record, productDetails, "inapp")
                    onCompleteUpdate(true)
                }
            } else {
                onCompleteUpdate(false)
            }
        } else {
            onCompleteUpdate(false)
        }
    }

    /**
     * Queries details for a single product. A blank id or a null client sends no request and never
     * calls the listener.
     */
    fun NessFulThermoSwitch(
        productId: String,
        productType: String,
        listener: UnGeoAteAlBasic_2
    ) {
        if (productId.isNotBlank()) {
            val productList = ArrayList<IcIcIshDemoGrand_2.TionMilliMicroInterstitial_2>()
            productList.add(
                IcIcIshDemoGrand_2.TionMilliMicroInterstitial_2.IsoExaDeHemiView().TionMilliMicroInterstitial(productId)
                    .IstGeoIshNeoSpeical(productType).IsoExaDeHemiView()
            )
            val queryProductDetailsParams =
                IcIcIshDemoGrand_2.IsoExaDeHemiView().TionMilliMicroInterstitial(productList)
            if (billingClient != null) {
                billingClient!!.NanoUltraUltraDesign(
                    queryProductDetailsParams.IsoExaDeHemiView(),
                    listener
                )
            }
        }
    }

    /**
     * Builds one product entry for each id, all with the same type. An empty idList still sends a
     * query with no products.
     */
    fun InterBioPetaGrand(
        type: String,
        idList: List<String>,
        listener: UnGeoAteAlBasic_2
    ) {

        val productList = ArrayList<IcIcIshDemoGrand_2.TionMilliMicroInterstitial_2>()
        for (id in idList) {
            productList.add(
                IcIcIshDemoGrand_2.TionMilliMicroInterstitial_2.IsoExaDeHemiView().TionMilliMicroInterstitial(id)
                    .IstGeoIshNeoSpeical(type).IsoExaDeHemiView()
            )
        }
        val queryProductDetailsParams =
            IcIcIshDemoGrand_2.IsoExaDeHemiView().TionMilliMicroInterstitial(productList)
        if (billingClient != null) {
            billingClient!!.NanoUltraUltraDesign(
                queryProductDetailsParams.IsoExaDeHemiView(),
                listener
            )
        }
    }

    //**********************发起消耗订单***********************************

    private var prodId: String = ""
    /**
     * This field and prodId hold the purchase in progress. beginPurchase sets them, and
     * purchaseUpdateListener and all reports read them. The "inapp" default routes
     * purchaseUpdateListener to handlePurchase if results arrive before any flow has begun.
     */
    private var prodType: String = "inapp"

    /**
     * Both branches send the same empty dispatch. The fields are recorded before processing, so
     * the later callbacks report against this product.
     */
    private fun beginPurchase(act: Activity, prodType: String, prodId: String, purchase: Purchase?) {
        if (prodType == "subs") {
            MultiItySocioSwitch_2.dispatchEmpty(currentListener)
        } else {
            MultiItySocioSwitch_2.dispatchEmpty(
                currentListener
            )
        }
        this.prodId = prodId
        this.prodType = prodType
        // An owned purchase with the requested id is processed as "old" instead of launching a new
        // flow.
        if (purchase != null) {
            when (prodType) {
                "inapp" -> handlePurchase(purchase, IstGeoIshNeoSpeical_2.IstGeoIshNeoSpeical)
                else -> processExistingPurchase(purchase, IstGeoIshNeoSpeical_2.IstGeoIshNeoSpeical)
            }
        } else {
            // With nothing owned, the attempt is logged, and then details are fetched and the flow
            // launched through onFlowDetails.
            TordeRel_2.EthnoMicroShow(application, prodType)
            TordeRel_2.IvePhonoAutoPoup(application, prodType, prodId)
            NessFulThermoSwitch(prodId, prodType) { billingResult, productDetailsList ->
                onFlowDetails(prodType, prodId, act, billingResult, productDetailsList)
            }
        }
    }

    /**
     * Public purchase entry. With no client, it initialises with lazyInit false, sends onStatus
     * and returns without starting the purchase. With a client that is not yet connected, it
     * connects and lets PurchaseFlowCallback continue. With a connected client, it goes straight
     * to launchBilling.
     */
    fun InterUltraDesign(activity: Activity, productType: String, productId: String) {
        val client = billingClient
        if (client == null) {
            OxiDemoIzeContent(activity.application, false)
            currentListener?.onStatus(productType, productId)
            return
        }
        if (!client.NeoPrePostTouch()) {
            whenClientReady(true, PurchaseFlowCallback(activity, productType, productId))
            return
        }
        launchBilling(activity, productType, productId)
    }

    /**
     * True only when a client exists and reports itself connected.
     */
    fun IsmTeleChronoFrame(): Boolean {
        return billingClient?.NeoPrePostTouch() ?: false
    }

    /**
     * Returns early only when a client exists but is not connected; with a null client, the `?.`
     * call sends nothing. The listener runs only for code 0, and any other code becomes a
     * subscription failure with code 6, whatever the product type.
     */
    fun MicroSocioSpeical(productType: String, listener: PicoInfraSuperAD_2) {
        val client = billingClient
        if (client != null && !client.NeoPrePostTouch()) {
            return
        }
        val queryPurchasesParams = FemtoPhonoSpeical_2.IsoExaDeHemiView().TionMilliMicroInterstitial(productType)
            .IsoExaDeHemiView()
        billingClient?.EthnoTeleExaGlide(queryPurchasesParams) { billingResult, purchaseList ->
            if (billingResult.TionMilliMicroInterstitial() == 0) {
                listener.onQueryPurchasesResponse(billingResult, purchaseList)
            } else {
                currentListener?.onSubsFailure(6, billingResult.IsoExaDeHemiView())
            }
        }
    }


    /**
     * One-time path. State 1 is logged and then goes through a details lookup and a consume, a
     * pending state (2) is a one-time failure, and any other state is a failure that is also
     * logged with the state number.
     */
    private fun handlePurchase(purchase: Purchase,from: String) {
        val status = purchase.MilliHyperNative()
        when (status) {
            1 -> {
                TordeRel_2.EthnoSocioMain(
                    application, prodType, prodId,
                    purchase.DemoTransSuperReward(),
                    purchase.IstGeoIshNeoSpeical(),from
                )
                NessFulThermoSwitch(purchase.EnGeoInterInterstitial().first(), "inapp") { billingResult, productDetailsList ->
                    onInappUpdateDetails(purchase,from, billingResult, productDetailsList)
                }
            }
            2 -> {
                currentListener?.let {
                    it.onOneTimePurchaseFailure(
                        6,
                        "purchase state is pending",
                        purchase.EnGeoInterInterstitial().first()
                    )
                }
            }
            else -> {
                currentListener?.let {
                    it.onOneTimePurchaseFailure(
                        6,
                        "purchase state is ${purchase.MilliHyperNative()}",
                        purchase.EnGeoInterInterstitial().first()
                    )
                }
                TordeRel_2.PhotoMilliGrand(
                    application,
                    prodType,
                    prodId,
                    purchase.DemoTransSuperReward(),
                    purchase.IstGeoIshNeoSpeical(),
                    0,
                    "purchase state is ${purchase.MilliHyperNative()}"
                )
            }
        }
    }

    /**
     * The details are matched against the purchase's first product id. When none match,
     * findProductDetails has already dispatched the failure and the consume is skipped.
     */
    private fun onInappUpdateDetails(
        purchase: Purchase,
        from: String,
        billingResult: AeroScriboBroad_2,
        productDetailsList: List<IsmTeleChronoFrame_2>
    ) {
        val productDetails = findProductDetails(
            billingResult,
            productDetailsList,
            purchase.EnGeoInterInterstitial().first(),
            "inapp"
        )
        if (productDetails != null) {
            // Posted to the main thread, so the consume and its reports run there.
            mainHandler.post { consumePurchase(purchase, productDetails, from) }
        }
    }

    /**
     * Logs the attempt and consumes by purchase token; the result is handled on the main thread by
     * onConsumeResult.
     */
    private fun consumePurchase(purchase: Purchase, productDetails: IsmTeleChronoFrame_2, from: String) {
        TordeRel_2.NeoPrePostTouch(
            application, prodType, prodId,
            purchase.DemoTransSuperReward(),
            purchase.IstGeoIshNeoSpeical(),
            from
        )
        val consumeParams = MegaThermoTouch_2.TionMilliMicroInterstitial()
            .TionMilliMicroInterstitial(purchase.DemoTransSuperReward()).IsoExaDeHemiView()
        billingClient?.TionMilliMicroInterstitial(consumeParams) { billingResult, _ ->
            mainHandler.post { onConsumeResult(billingResult, productDetails, purchase, from) }
        }
    }

    /**
     * On code 0, the purchase goes to currentListener when one is registered, and otherwise
     * PhonoPreGeoFrame handles it as "inapp"; then the success is logged. Any other code is a
     * one-time failure and is logged with the code and message.
     */
    private fun onConsumeResult(
        billingResult: AeroScriboBroad_2,
        productDetails: IsmTeleChronoFrame_2,
        purchase: Purchase,
        from: String
    ) {
        if (billingResult.TionMilliMicroInterstitial() == 0) {
            if (currentListener != null) {
                MultiItySocioSwitch_2.dispatchPurchased(currentListener, productDetails, purchase, from)
            } else {
                PhonoPreGeoFrame.handlePurchase(purchase, productDetails, from, "inapp")
            }
            TordeRel_2.TechnoPetaAction(
                application, prodType, prodId,
                purchase.DemoTransSuperReward(),
                purchase.IstGeoIshNeoSpeical(),
                from
            )
        } else {
            currentListener?.onOneTimePurchaseFailure(
                6,
                billingResult.IsoExaDeHemiView(),
                purchase.EnGeoInterInterstitial().first()
            )
            TordeRel_2.PostMultiDeView(
                application, prodType, prodId,
                purchase.DemoTransSuperReward(),
                purchase.IstGeoIshNeoSpeical(),
                billingResult.TionMilliMicroInterstitial(),
                billingResult.IsoExaDeHemiView(),
                from
            )
        }
    }

    /**
     * Fills in store prices and names on the given items. An empty list reports -1 at once.
     */
    fun OusPsychoTechnoManager(
        purchaseItem: List<MicroThermoMore.TordeRel_2>,
        extra: Int = 0,
        retryCount: Int = 0,
        listener: TionMilliMicroInterstitial_2
    ) {
        if (purchaseItem.isEmpty()) {
            listener.IsoExaDeHemiView(-1, "empty purchaseItem")
            return
        }
        val productList = ArrayList<IcIcIshDemoGrand_2.TionMilliMicroInterstitial_2>()
        productList.addAll(purchaseItem.map {
            IcIcIshDemoGrand_2.TionMilliMicroInterstitial_2.IsoExaDeHemiView().TionMilliMicroInterstitial(it.BiPhonoOxiInterstitial())
                .IstGeoIshNeoSpeical(it.NessAteUltraHilt())
                .IsoExaDeHemiView()
        })

        val queryProductDetailsParams =
            IcIcIshDemoGrand_2.IsoExaDeHemiView().TionMilliMicroInterstitial(productList)
        // With no client, one is built and the method calls itself. The second call finds a client
        // that is not connected and so connects through RetryResultCallback.
        if (billingClient == null) {
            billingClient = MilliHyperNative_2.TechnoPetaAction(application.applicationContext)
                .EnGeoInterInterstitial(purchaseUpdateListener).PhotoMilliGrand().IsoExaDeHemiView()
            OusPsychoTechnoManager(purchaseItem, extra, retryCount, listener)
        } else {
            if (billingClient?.NeoPrePostTouch() == true) {
                billingClient!!.NanoUltraUltraDesign(
                    queryProductDetailsParams.IsoExaDeHemiView()
                ) { billingResult, productDetailsList ->
                    onProductsForOwnership(
                        retryCount,
                        purchaseItem,
                        extra,
                        listener,
                        billingResult,
                        productDetailsList
                    )
                }
            } else {
                // The setup callback receives extra, the items, retryCount and the listener.
                whenClientReady(true, RetryResultCallback(extra, purchaseItem, retryCount, listener))
            }
        }
    }

    /**
     * Handles the details query for OusPsychoTechnoManager and reports the result to its listener.
     */
    private fun onProductsForOwnership(
        retryCount: Int,
        purchaseItem: List<MicroThermoMore.TordeRel_2>,
        extra: Int,
        listener: TionMilliMicroInterstitial_2,
        result: AeroScriboBroad_2,
        products: List<IsmTeleChronoFrame_2>
    ) {
        if (result.TionMilliMicroInterstitial() != 0) {
            // Retry the query a limited number of times
            if (retryCount <= 2) {
                OusPsychoTechnoManager(purchaseItem, extra, retryCount + 1, listener)
            }
            return
        }
        // Each returned product is matched to the item with the same id.
        products.forEach { productDetails ->
            val item = purchaseItem.first { it.BiPhonoOxiInterstitial() == productDetails.PhotoMilliGrand() }
            // Fill in the store price and name of the matching item
            runCatching {
                // One-time items take the one-time offer value. Subscriptions take the value of
                // the first offer's pricing phase whose EthnoSocioMain() equals 1.
                val price = if (item.NessAteUltraHilt() == "inapp") {
                    productDetails.IstGeoIshNeoSpeical()?.IsoExaDeHemiView()
                } else {
                    productDetails.EthnoSocioMain()?.first()?.EthnoSocioMain()?.IsoExaDeHemiView()
                        ?.first { it.EthnoSocioMain() == 1 }?.IstGeoIshNeoSpeical()
                }
                // A null or blank price leaves the item unchanged; otherwise the price and the
                // product's TionMilliMicroInterstitial() value are both set.
                if (!price.isNullOrBlank()) {
                    item.FemtoPhonoSpeical(price)
                    item.IcIcIshDemoGrand(productDetails.TionMilliMicroInterstitial())
                }
            }
        }
        // Runs only after a successful query, once all items have been updated.
        listener.IsoExaDeHemiView(result.TionMilliMicroInterstitial(), result.IsoExaDeHemiView())
    }

    // Starts the billing connection; the callback receives the setup result
    private fun whenClientReady(lazyInit: Boolean, callback: IsoExaDeHemiView_2) {
        // With a null client, no connection starts and the callback is never called.
        billingClient?.EthnoMicroShow(BillingSetupListener(lazyInit, callback))
    }

    // Used by the connection listener
    @JvmStatic
    fun GigaIbleMacroReward(): String = TAG

    /**
     * Gives Java and other callers the active listener, or null when none is registered.
     */
    @JvmStatic
    fun NeoTionMonoGrand(): TeraTransFemtoSummary? = currentListener

    /**
     * Sets the enabled flag.
     */
    @JvmStatic
    fun PolyIsmBioContent(z: Boolean) {
        enabled = z
    }

}
