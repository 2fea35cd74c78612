// Stand-in for com.android.billingclient.api.BillingClientStateListener (billing is a plain stand-in here).
package com.android.billingclient.api;

public interface EthnoMicroShow_2 {
    void onBillingSetupFinished(AeroScriboBroad_2 billingResult);

    void onBillingServiceDisconnected();
}
