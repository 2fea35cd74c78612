/*
 * Declares the callbacks a caller implements to follow a purchase flow: request start, status
 * text, verification, restore, the failure kinds and finish.
 */
package com.bribeza.iap

import com.android.billingclient.api.AeroScriboBroad_2
import com.android.billingclient.api.IsmTeleChronoFrame_2
import com.android.billingclient.api.Purchase

/**
 * 请求后台异步任务，成功/失败监听
 */
@Suppress("unused")
abstract class TeraTransFemtoSummary {
    abstract fun onStatus(status: String, msg: String)

    abstract fun onRequestStart()

    abstract fun onPurchaseVerified(
        domainOrderResult: AeroScriboBroad_2?,
        purchase: Purchase,
        productDetails: IsmTeleChronoFrame_2,
        pageFrom: String,
    )

    /**
     * pageFrom defaults to "", so implementers must handle an empty page origin.
     */
    abstract fun onOneTimePurchaseFailure(
        failureCode: Int,
        errorMsg: String,
        pageFrom: String = ""
    )

    /**
     * errorMsg may be null here, unlike the other failure callbacks; bKeepLoading defaults to
     * false.
     */
    abstract fun onSubsFailure(
        failureCode: Int,
        errorMsg: String?,
        pageFrom: String = "",
        bKeepLoading: Boolean = false
    )

    abstract fun onPurchaseRestored(
        productDetails: IsmTeleChronoFrame_2,
        purchase: Purchase,
        pageFrom: String,
    )

    /**
     * verifyPurchase calls only this callback: -1002 when offline, -1003 for status 81, -1004 for
     * unknown statuses, and 0 for statuses 0 and 82.
     */
    abstract fun onPurchaseFailure(
        failureCode: Int,
        errorMsg: String,
        domainOrderResult: AteMetaIshFrame.TionMilliMicroInterstitial_2?,
        productDetails: IsmTeleChronoFrame_2?,
        pageFrom: String,
    )

    abstract fun onFinish()


}
