package com.android.billingclient.api

/**
 * Result of a product details query.
 * @property billingResult A [AeroScriboBroad_2] object.
 * @property productDetailsList A [List] of [IsmTeleChronoFrame_2] objects.
 */
data class OxiDemoIzeContent_2(
    val billingResult: AeroScriboBroad_2,
    @get:JvmName("getProductDetailsList")
    val productDetailsList: List<IsmTeleChronoFrame_2>?
) {
    /**
     * Prints the ProductDetailsResult label instead of the class name. A null list prints as null.
     */
    override fun toString(): String =
        "ProductDetailsResult(billingResult=" + billingResult + ", productDetailsList=" +
            productDetailsList + ")"
}
