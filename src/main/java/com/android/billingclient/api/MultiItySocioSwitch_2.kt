package com.android.billingclient.api

/**
 * Result of a call to create alternative billing only reporting details.
 * @property billingResult A [AeroScriboBroad_2] object.
 * @property alternativeBillingOnlyReportingDetails A
 * [EthnoSocioMain_2] object.
 */
data class MultiItySocioSwitch_2(
    val billingResult: AeroScriboBroad_2,
    @get:JvmName("getAlternativeBillingOnlyReportingDetails")
    val alternativeBillingOnlyReportingDetails: EthnoSocioMain_2?
) {
    /**
     * Keeps the CreateAlternativeBillingOnlyReportingDetailsResult label in the text. A null
     * reporting details value prints as null.
     */
    override fun toString(): String =
        "CreateAlternativeBillingOnlyReportingDetailsResult(billingResult=" + billingResult +
            ", alternativeBillingOnlyReportingDetails=" + alternativeBillingOnlyReportingDetails + ")"
}
