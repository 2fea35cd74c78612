package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Listener for responses to a querying purchases.
 */
public interface PicoInfraSuperAD_2 {

    /**
     * @param billingResult Result of the operation.
     * @param purchasesList List of retrieved purchases.
     */
    void onQueryPurchasesResponse(@NonNull AeroScriboBroad_2 billingResult,
                                  @NonNull List<Purchase> purchasesList);

}
