/*
 * Runs one purchase query as a Callable task: call asks the client's static helper for a query
 * result holding a status and a purchase list, unpacks both parts, and passes them together to the
 * listener in a single callback.
 */
package com.android.billingclient.api;

import java.util.List;
import java.util.concurrent.Callable;

// Queries the purchases of the given type and hands the result to the listener.
final class AbleFemtoUltraMenu_2 implements Callable {
    final String purchaseType;
    final DeciProtoAeroContent_2 listener;
    final FulIstMacroFrame_2 billingClient;

    AbleFemtoUltraMenu_2(FulIstMacroFrame_2 billingClient, String purchaseType, DeciProtoAeroContent_2 listener) {
        this.billingClient = billingClient;
        this.purchaseType = purchaseType;
        this.listener = listener;
    }

    @Override
    public final Object call() throws Exception {
        MentPolyBiMore_2 queryPurchases = FulIstMacroFrame_2.OctoIousInterView(this.billingClient, this.purchaseType);
        AeroScriboBroad_2 result = queryPurchases.IsoExaDeHemiView();
        List purchases = queryPurchases.TionMilliMicroInterstitial();
        this.listener.IstGeoIshNeoSpeical(result, purchases);
        // The Callable's own return value is null, so callers get the status and purchases from
        // the listener and not from the task's result.
        return null;
    }
}
