package com.android.billingclient.api

/**
 * Result of a purchases query.
 * @property billingResult A [AeroScriboBroad_2] object.
 * @property purchasesList A [List] of [Purchase] objects.
 */
data class MilliAbleSuperBroad_2(
    val billingResult: AeroScriboBroad_2,
    @get:JvmName("getPurchasesList")
    val purchasesList: List<Purchase>
) {
    /**
     * Overridden so the text reads PurchasesResult instead of this class's own name.
     */
    override fun toString(): String =
        "PurchasesResult(billingResult=" + billingResult + ", purchasesList=" + purchasesList + ")"
}
