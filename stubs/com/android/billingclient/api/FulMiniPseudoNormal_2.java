// Stand-in for com.android.billingclient.api.QueryPurchaseHistoryParams (billing is a plain stand-in here).
package com.android.billingclient.api;

public final class FulMiniPseudoNormal_2 {
    final String productType;

    private FulMiniPseudoNormal_2(String productType) {
        this.productType = productType;
    }

    public static Builder IsoExaDeHemiView() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        /** setProductType */
        public Builder TionMilliMicroInterstitial(String value) {
            productType = value;
            return this;
        }

        public FulMiniPseudoNormal_2 IsoExaDeHemiView() {
            return new FulMiniPseudoNormal_2(productType);
        }
    }
}
