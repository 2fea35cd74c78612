// Stand-in for com.android.billingclient.api.QueryPurchasesParams (billing is a plain stand-in here).
package com.android.billingclient.api;

public final class FemtoPhonoSpeical_2 {
    final String productType;

    private FemtoPhonoSpeical_2(String productType) {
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

        public FemtoPhonoSpeical_2 IsoExaDeHemiView() {
            // No check here; the real builder throws when no product type was set.
            return new FemtoPhonoSpeical_2(productType);
        }
    }
}
