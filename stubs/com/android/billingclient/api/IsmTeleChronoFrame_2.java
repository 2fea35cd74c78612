// Stand-in for com.android.billingclient.api.ProductDetails (billing is a plain stand-in here): the
// id and type asked for, with one offer whose price the stand-in does not know.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class IsmTeleChronoFrame_2 {
    private final String productId;
    private final String productType;
    private final OneTimeOffer oneTimeOffer;
    private final List<SubscriptionOffer> subscriptionOffers;

    IsmTeleChronoFrame_2(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        this.oneTimeOffer = "inapp".equals(productType) ? new OneTimeOffer() : null;
        this.subscriptionOffers = "subs".equals(productType)
                ? Collections.singletonList(new SubscriptionOffer(productId)) : null;
    }

    /** getProductId */
    public String PhotoMilliGrand() {
        return productId;
    }

    /** getProductType */
    public String TordeRel() {
        return productType;
    }

    /** getName */
    public String TionMilliMicroInterstitial() {
        // Returns the product id as the name; the real class gives the product's listed name.
        return productId;
    }

    /** getOneTimePurchaseOfferDetails */
    public OneTimeOffer IstGeoIshNeoSpeical() {
        return oneTimeOffer;
    }

    /** getSubscriptionOfferDetails */
    public List<SubscriptionOffer> EthnoSocioMain() {
        return subscriptionOffers;
    }

    public static final class OneTimeOffer {
        private final String formattedPrice = "";

        /** getFormattedPrice */
        public String IsoExaDeHemiView() {
            return formattedPrice;
        }
    }

    public static final class SubscriptionOffer {
        private final String offerToken;
        private final PricingPhases pricingPhases = new PricingPhases();

        SubscriptionOffer(String offerToken) {
            // The offer token is the product id here, unlike the store's own token.
            this.offerToken = offerToken;
        }

        /** getOfferToken */
        public String TordeRel() {
            return offerToken;
        }

        /** getPricingPhases */
        public PricingPhases EthnoSocioMain() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list = Collections.singletonList(new PricingPhase());

        /** getPricingPhaseList */
        public List<PricingPhase> IsoExaDeHemiView() {
            return list;
        }
    }

    public static final class PricingPhase {
        /**
         * The price is always empty and the recurrence mode is fixed at 1 here; real phases carry
         * the store's price and mode.
         */
        private final String formattedPrice = "";
        private final int recurrenceMode = 1;

        /** getFormattedPrice */
        public String IstGeoIshNeoSpeical() {
            return formattedPrice;
        }

        /** getRecurrenceMode: 1 infinite recurring */
        public int EthnoSocioMain() {
            return recurrenceMode;
        }
    }
}
