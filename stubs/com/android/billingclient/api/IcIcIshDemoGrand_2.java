// Stand-in for com.android.billingclient.api.QueryProductDetailsParams (billing is a plain stand-in here).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class IcIcIshDemoGrand_2 {
    final List<TionMilliMicroInterstitial_2> products;

    private IcIcIshDemoGrand_2(List<TionMilliMicroInterstitial_2> products) {
        this.products = products;
    }

    public static Builder IsoExaDeHemiView() {
        return new Builder();
    }

    public static final class Builder {
        private final List<TionMilliMicroInterstitial_2> products = new ArrayList<>();

        /** setProductList */
        public Builder TionMilliMicroInterstitial(List<TionMilliMicroInterstitial_2> list) {
            products.clear();
            products.addAll(list);
            return this;
        }

        public IcIcIshDemoGrand_2 IsoExaDeHemiView() {
            // The real builder throws on an empty list or mixed product types; this one accepts
            // both.
            return new IcIcIshDemoGrand_2(new ArrayList<>(products));
        }
    }

    /** QueryProductDetailsParams.Product */
    public static final class TionMilliMicroInterstitial_2 {
        final String productId;
        final String productType;

        private TionMilliMicroInterstitial_2(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder IsoExaDeHemiView() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            /** setProductId */
            public Builder TionMilliMicroInterstitial(String id) {
                productId = id;
                return this;
            }

            /** setProductType */
            public Builder IstGeoIshNeoSpeical(String type) {
                productType = type;
                return this;
            }

            public TionMilliMicroInterstitial_2 IsoExaDeHemiView() {
                // A null id or type is kept here, while the real builder throws for either.
                return new TionMilliMicroInterstitial_2(productId, productType);
            }
        }
    }
}
