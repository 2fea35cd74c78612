// Stand-in for com.android.billingclient.api.BillingFlowParams (billing is a plain stand-in here).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BiPetaAteUnSpeical_2 {
    final List<TionMilliMicroInterstitial_2> productDetailsParams;

    private BiPetaAteUnSpeical_2(List<TionMilliMicroInterstitial_2> productDetailsParams) {
        this.productDetailsParams = productDetailsParams;
    }

    public static Builder IsoExaDeHemiView() {
        return new Builder();
    }

    public static final class Builder {
        private final List<TionMilliMicroInterstitial_2> list = new ArrayList<>();

        /** setProductDetailsParamsList */
        public Builder TordeRel(List<TionMilliMicroInterstitial_2> params) {
            list.clear();
            list.addAll(params);
            return this;
        }

        public BiPetaAteUnSpeical_2 IsoExaDeHemiView() {
            return new BiPetaAteUnSpeical_2(new ArrayList<>(list));
        }
    }

    /** BillingFlowParams.ProductDetailsParams */
    public static final class TionMilliMicroInterstitial_2 {
        final IsmTeleChronoFrame_2 productDetails;
        final String offerToken;

        private TionMilliMicroInterstitial_2(IsmTeleChronoFrame_2 productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder IsoExaDeHemiView() {
            return new Builder();
        }

        public static final class Builder {
            private IsmTeleChronoFrame_2 productDetails;
            private String offerToken;

            /** setProductDetails */
            public Builder IstGeoIshNeoSpeical(IsmTeleChronoFrame_2 details) {
                productDetails = details;
                return this;
            }

            /** setOfferToken */
            public Builder TionMilliMicroInterstitial(String token) {
                offerToken = token;
                return this;
            }

            public TionMilliMicroInterstitial_2 IsoExaDeHemiView() {
                // This build keeps a null product details or offer token without a check, while
                // the real builder throws when product details are missing.
                return new TionMilliMicroInterstitial_2(productDetails, offerToken);
            }
        }
    }
}
