/*
 * Sends a completed purchase to the backend verify endpoint and passes the outcome to registered
 * listeners. handlePurchase keeps only purchases whose IstGeoIshNeoSpeical value contains "GPA",
 * logs an event and reads a price. It then hands reportPurchase to
 * OctoMentUnGrand_2.SocioAteTionView().submit, and reportPurchase builds an order object and calls
 * verifyPurchase. verifyPurchase merges extra fields into the order and saves both the order and
 * the product details in CacheStorage before any network call. It deletes the saved order only
 * when the server answers 0, 81 or 82, so retryCachedPurchase can send it again later with type
 * "old". The shared isRequesting flag blocks a new verification until the callback of the current
 * one has run.
 */
package com.bribeza.iap

import CryptoIousMove.EthnoSocioMain_2
import CryptoIousMove.TordeRel_2
import CryptoIousMove.TionMilliMicroInterstitial_2
import HypoIstMonoViewSwitch.PhotoMilliGrand_2
import android.content.Context
import com.android.billingclient.api.IsmTeleChronoFrame_2
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.bribeza.cache.storage.CacheStorage
import com.bribeza.networklibrary.http.librequest.RequestManager
import com.bribeza.networklibrary.initializer.config.HttpConfigManager

object PhonoPreGeoFrame {
    /**
     * Appended to HttpConfigManager.getBusinessHost() to form the URL posted to in verifyPurchase.
     */
    private const val VERIFY_PATH = "/prod/api/subscription/verify"

    /**
     * 向后端校验该次购买请求的执行状态监听，status 为 int 值
     */
    private var intListeners: ArrayList<PhotoMilliGrand_2<Int>>? = null

    /**
     * 向后端校验该次购买请求的执行状态监听，status 为 boolean 值，true 成功，false失败
     */
    var booleanListeners: ArrayList<PhotoMilliGrand_2<Boolean>>? = null

    /**
     * Reads back the order that verifyPurchase saved under this key, and returns null when the key
     * is missing or holds an empty string.
     */
    fun cachedInterstitial(): AteMetaIshFrame.TionMilliMicroInterstitial_2? {
        val json = CacheStorage.getString(
            "sp_iap_un_notify_server_order_info_str",
            ""
        )
        return if (json.isNullOrEmpty()) {
            null
        } else {
            Gson().fromJson(
                json,
                AteMetaIshFrame.TionMilliMicroInterstitial_2::class.java
            )
        }
    }

    /**
     * Reads back the product details saved by verifyPurchase, and returns null when nothing is
     * stored or when parsing fails.
     */
    private fun cachedProductDetails(): IsmTeleChronoFrame_2? {
        val json = CacheStorage.getString(
            "sp_iap_un_notify_product_details_str",
            ""
        )
        return if (json.isNullOrEmpty()) {
            null
        } else {
            // runCatching turns any Gson exception into null, so retryCachedPurchase skips the
            // retry instead of throwing.
            runCatching {
                Gson().fromJson(
                    json,
                    IsmTeleChronoFrame_2::class.java
                )
            }.getOrNull()
        }
    }

    /**
     * Creates the list on first use, and the contains check (equals-based) makes a repeated
     * registration of the same listener a no-op.
     */
    fun addIntListener(listener: PhotoMilliGrand_2<Int>) {
        if (intListeners == null) {
            intListeners = ArrayList()
        }
        if (intListeners?.contains(listener) == false) {
            intListeners?.add(listener)
        }
    }

    @Suppress("unused")
    fun removeIntListener(listener: PhotoMilliGrand_2<Int>) {
        // Does nothing when no int listener was ever added, because the list is still null.
        intListeners?.remove(listener)
    }

    fun addBooleanListener(listener: PhotoMilliGrand_2<Boolean>) {
        if (booleanListeners == null) {
            booleanListeners = ArrayList()
        }
        if (booleanListeners?.contains(listener) == false) {
            booleanListeners?.add(listener)
        }
    }

    fun removeBooleanListener(listener: PhotoMilliGrand_2<Boolean>) {
        booleanListeners?.remove(listener)
    }

    /**
     * Called after every server response with the raw status code, whichever branch handled it.
     */
    private fun notifyIntListeners(status: Int) {
        intListeners?.forEach {
            it.IsoExaDeHemiView(status)
        }
    }

    /**
     * Also public, so code outside this object can push a boolean result to the same listeners.
     */
    fun notifyBooleanListeners(status: Boolean) {
        booleanListeners?.forEach {
            it.IsoExaDeHemiView(status)
        }
    }

    /**
     * 防止快速多次重复执行 notifyServer
     */
    private var isRequesting = false

    /**
     * 当内购完成，向后台校验是否发放相应的道具
     */
    fun verifyPurchase(
        mContext: Context,
        interstitial: AteMetaIshFrame.TionMilliMicroInterstitial_2,
        productDetails: IsmTeleChronoFrame_2,
        purchaseType: String,
        statusListener: TeraTransFemtoSummary? = null,
    ) {

        // While a previous request is pending, this returns silently, and the statusListener gets
        // no callback for the dropped call.
        if (isRequesting) return
        // Only 0 maps to "subs" and 1 to "inapp"; any other value, such as 2, leaves productType
        // as "" for every TordeRel_2 and TionMilliMicroInterstitial_2 call below.
        var productType = ""
        when (interstitial.CryptoMetaShow()) {
            0 -> productType = "subs"
            1 -> productType = "inapp"
        }
        // Runs before the network check, so it fires for every attempt, including offline ones.
        TordeRel_2.OctoMentUnGrand(
            mContext, productType,
            interstitial.EthnoPsychoBroad(),
            interstitial.UnAbleUltraList(),
            interstitial.InThermoHyperGlide(),
            purchaseType
        )
        // Overwrites the order field only when EthnoSocioMain_2 supplies a non-empty value; an
        // empty one keeps what the order already has.
        if (EthnoSocioMain_2.PhotoMilliGrand().isNotEmpty()) {
            interstitial.PetaPreEnNessPage(EthnoSocioMain_2.PhotoMilliGrand())
        }
        // A non-empty source map replaces the order's map completely instead of merging into it;
        // an empty source leaves the existing entries.
        if (EthnoSocioMain_2.TordeRel().isNotEmpty()) {
            interstitial.CryptoTransReward().clear()
            for ((key, value) in EthnoSocioMain_2.TordeRel()) {
                interstitial.CryptoTransReward().put(key, value)
            }
        }
        // Saved after the merge and before the network check, so an offline or unanswered attempt
        // stays cached for retryCachedPurchase with the merged fields included.
        CacheStorage.put(
            "sp_iap_un_notify_server_order_info_str",
            Gson().toJson(interstitial)
        )
        CacheStorage.put(
            "sp_iap_un_notify_product_details_str",
            Gson().toJson(productDetails)
        )

        // When offline, this reports -1002 and returns before isRequesting is set, so the next
        // call is not blocked.
        if (!NetworkUtils.isConnected()) {
            statusListener?.onPurchaseFailure(
                -1002,
                "productDetails.oneTimePurchaseOfferDetails is null",
                interstitial,productDetails,purchaseType
            )
            return
        }

        val notifyNrl = HttpConfigManager.getBusinessHost() + VERIFY_PATH
        // Set just before posting and cleared only in the response callback.
        isRequesting = true
        // Posts the order object as a signed body and parses the reply into IsoExaDeHemiView_2,
        // whose IsoExaDeHemiView() status picks the branch below.
        RequestManager.getInstance().postSignedAsync<PhotoCryptoSummary.IsoExaDeHemiView_2>(
            notifyNrl,
            interstitial,
            PhotoCryptoSummary.IsoExaDeHemiView_2::class.java
        ) { response ->
            when (response.IsoExaDeHemiView()) {
                // Status 0 removes the cached order and the notify-status entry. The boolean
                // listeners get true only when the response's IstGeoIshNeoSpeical() is non-null.
                0 -> {
                    CacheStorage.remove("sp_iap_un_notify_server_order_info_str")
                    CacheStorage.remove("sp_iap_notify_status")

                    if (response.IstGeoIshNeoSpeical() != null) {
                        notifyBooleanListeners(true)
                    } else {
                        notifyBooleanListeners(false)
                    }
                    TordeRel_2.BiPetaAteUnSpeical(
                        mContext,
                        productType,
                        interstitial.EthnoPsychoBroad(),
                        interstitial.UnAbleUltraList(),
                        interstitial.InThermoHyperGlide(),
                        purchaseType
                    )
                    TionMilliMicroInterstitial_2.IstGeoIshNeoSpeical(
                        mContext,
                        productType,
                        productDetails,
                        interstitial.EthnoPsychoBroad(),
                        interstitial.InThermoHyperGlide()
                    )
                    // Status 0 is reported through onPurchaseFailure with code 0 and an empty
                    // message, the same code that status 82 reports.
                    statusListener?.onPurchaseFailure(
                        0,
                        "", interstitial,
                        productDetails,purchaseType)
                }
                // Status 81 clears the cache like status 0, but reports false to the boolean
                // listeners and -1003 to the statusListener.
                81 -> {
                    CacheStorage.remove("sp_iap_un_notify_server_order_info_str")
                    CacheStorage.remove("sp_iap_notify_status")
                    notifyBooleanListeners(false)
                    TordeRel_2.PolyIsmBioContent(
                        mContext,
                        productType,
                        interstitial.EthnoPsychoBroad(),
                        interstitial.UnAbleUltraList(),
                        interstitial.InThermoHyperGlide(),
                        response.IsoExaDeHemiView(),
                        response.TionMilliMicroInterstitial(),
                        purchaseType
                    )
                    statusListener?.onPurchaseFailure(
                        -1003,
                        "", interstitial,
                        productDetails,purchaseType)
                }
                // Status 82 clears the cache, reports true to the boolean listeners and code 0 to
                // the statusListener.
                82 -> {
                    CacheStorage.remove("sp_iap_un_notify_server_order_info_str")
                    CacheStorage.remove("sp_iap_notify_status")
                    TordeRel_2.PolyIsmBioContent(
                        mContext,
                        productType,
                        interstitial.EthnoPsychoBroad(),
                        interstitial.UnAbleUltraList(),
                        interstitial.InThermoHyperGlide(),
                        response.IsoExaDeHemiView(),
                        response.TionMilliMicroInterstitial(),
                        purchaseType
                    )
                    notifyBooleanListeners(true)
                    statusListener?.onPurchaseFailure(
                        0,
                        "", interstitial,
                        productDetails,purchaseType)
                }
                else -> {
                    // Any other status keeps the cached order, so retryCachedPurchase will send it
                    // again; the statusListener receives -1004.
                    TordeRel_2.PolyIsmBioContent(
                        mContext,
                        productType,
                        interstitial.EthnoPsychoBroad(),
                        interstitial.UnAbleUltraList(),
                        interstitial.InThermoHyperGlide(),
                        response.IsoExaDeHemiView(),
                        response.TionMilliMicroInterstitial(),
                        purchaseType
                    )
                    notifyBooleanListeners(false)
                    statusListener?.onPurchaseFailure(
                        -1004,
                        "", interstitial,
                        productDetails,purchaseType)
                }

            }
            // The int listeners get the raw status after the branch runs; for example, a reply of
            // 81 delivers 81 here, after -1003 went to the statusListener.
            notifyIntListeners(response.IsoExaDeHemiView())
            // Cleared last, so a verifyPurchase call made from inside a listener above still
            // returns early.
            isRequesting = false
        }
    }

    /**
     * 重试未完成校验的订单
     */
    fun retryCachedPurchase(mContext: Context) {
        val interstitial = cachedInterstitial()
        val productDetails = cachedProductDetails()
        // Retries only when both cached objects parse and the order's InThermoHyperGlide() is
        // non-empty.
        if (interstitial != null && productDetails != null && !interstitial.InThermoHyperGlide()
                .isNullOrEmpty()
        ) {
            // Marked "old" and passed without a statusListener, so the outcome reaches callers
            // only through the int and boolean listeners.
            verifyPurchase(mContext, interstitial, productDetails, "old")
        }
    }

    /**
     * 商品购买成功打点
     */
    fun handlePurchase(
        purchase: Purchase,
        productDetails: IsmTeleChronoFrame_2,
        purchaseType: String,
        type: String,
    ) {
        // A purchase whose IstGeoIshNeoSpeical is null or lacks "GPA" is ignored entirely: no
        // event is logged and nothing is verified.
        if (purchase.IstGeoIshNeoSpeical()?.contains("GPA") == true) {
            // Event code 31 is logged for "new" and 41 for "old"; any other purchaseType logs
            // nothing but still goes on to verification.
            if (purchaseType == "new") {
                EthnoSocioMain_2.NeoPrePostTouch(
                    OctoMentUnGrand_2.application,
                    31,
                    type,
                    productDetails.PhotoMilliGrand()
                )
            } else if (purchaseType == "old") {
                EthnoSocioMain_2.NeoPrePostTouch(
                    OctoMentUnGrand_2.application,
                    41,
                    type,
                    productDetails.PhotoMilliGrand()
                )
            }

            // Price stays "" when the offer list is null or empty; otherwise it comes from the
            // first entry under the first offer.
            var price = ""
            val offerDetails = productDetails.EthnoSocioMain()
            if (offerDetails != null && offerDetails.size > 0) {
                price = offerDetails[0].EthnoSocioMain().IsoExaDeHemiView()[0].IstGeoIshNeoSpeical()
            }

            // reportPurchase runs inside the submit call, and no statusListener is passed along.
            OctoMentUnGrand_2.SocioAteTionView().submit {
                reportPurchase(purchase, price, productDetails, purchaseType)

            }
        }
    }

    private fun reportPurchase(
        purchase: Purchase,
        price: String,
        productDetails: IsmTeleChronoFrame_2,
        purchaseType: String,
    ) {
        // Builds the order with a type of 0, which verifyPurchase maps to "subs".
        val purchaseToken: String = purchase.DemoTransSuperReward()
        val products: List<String> = purchase.EnGeoInterInterstitial()
        // Only the first product of the purchase goes into the order.
        val productId: String = products.first()
        // A null order id is sent as "".
        val orderId: String = purchase.IstGeoIshNeoSpeical() ?: ""
        val interstitial = AteMetaIshFrame.TionMilliMicroInterstitial_2(
            productId,
            purchaseToken,
            price,
            orderId,
            0
        )
        // Uses the application context because no caller context reaches this point.
        verifyPurchase(OctoMentUnGrand_2.application, interstitial, productDetails, purchaseType)
    }

}
