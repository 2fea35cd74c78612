// Stand-in for com.android.billingclient.api.QueryPurchaseHistoryParams (billing is a plain stand-in here).
package com.android.billingclient.api;

public final class FulMiniPseudoNormal_2 {
    public static Builder IsoExaDeHemiView() {
        return new Builder();
    }

    public static final class Builder {
        /** setProductType: the stand-in's history is always empty, so the type is not kept. */
        public Builder TionMilliMicroInterstitial(String value) {
            return this;
        }

        public FulMiniPseudoNormal_2 IsoExaDeHemiView() {
            return new FulMiniPseudoNormal_2();
        }
    }
}
