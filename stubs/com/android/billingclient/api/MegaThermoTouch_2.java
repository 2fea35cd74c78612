// Stand-in for com.android.billingclient.api.ConsumeParams (billing is a plain stand-in here).
package com.android.billingclient.api;

public final class MegaThermoTouch_2 {
    final String purchaseToken;

    private MegaThermoTouch_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder TionMilliMicroInterstitial() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        /** setPurchaseToken */
        public Builder TionMilliMicroInterstitial(String value) {
            purchaseToken = value;
            return this;
        }

        public MegaThermoTouch_2 IsoExaDeHemiView() {
            return new MegaThermoTouch_2(purchaseToken);
        }
    }
}
