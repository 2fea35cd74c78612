// Stand-in for the Play Billing client (com.android.billingclient.api.BillingClient), which is not
// rebuilt here: no payment can happen. Setup succeeds, product details are built from the products
// asked for, no purchase exists and a purchase flow ends unpaid (USER_CANCELED). Only a test's own
// call (addTestPurchase) may set a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class MilliHyperNative_2 {
    private static final List<Purchase> testPurchases = new ArrayList<>();
    private static final List<String> testPurchaseTypes = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UnTransNanoManager_2 purchasesListener;
    private boolean ready;

    private MilliHyperNative_2(UnTransNanoManager_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: the store then reports this purchase of the given product type as owned. */
    public static void addTestPurchase(String productType, Purchase purchase) {
        testPurchaseTypes.add(productType);
        testPurchases.add(purchase);
    }

    public static void clearTestPurchases() {
        testPurchaseTypes.clear();
        testPurchases.clear();
    }

    private static AeroScriboBroad_2 result(int code, String message) {
        return AeroScriboBroad_2.IstGeoIshNeoSpeical().IstGeoIshNeoSpeical(code).TionMilliMicroInterstitial(message).IsoExaDeHemiView();
    }

    public static Builder TechnoPetaAction(Context context) {
        return new Builder();
    }

    /** startConnection */
    public void EthnoMicroShow(EthnoMicroShow_2 listener) {
        ready = true;
        handler.post(() -> listener.onBillingSetupFinished(result(0, "")));
    }

    /** isReady */
    public boolean NeoPrePostTouch() {
        return ready;
    }

    /** isFeatureSupported */
    public AeroScriboBroad_2 DemoTransSuperReward(String feature) {
        return result(0, "");
    }

    /** queryProductDetailsAsync: details carry the ids and types asked for; prices are unknown here. */
    public void NanoUltraUltraDesign(IcIcIshDemoGrand_2 params, UnGeoAteAlBasic_2 listener) {
        List<IsmTeleChronoFrame_2> details = new ArrayList<>();
        for (IcIcIshDemoGrand_2.TionMilliMicroInterstitial_2 product : params.products) {
            details.add(new IsmTeleChronoFrame_2(product.productId, product.productType));
        }
        handler.post(() -> listener.onProductDetailsResponse(result(0, ""), details));
    }

    /** queryPurchasesAsync */
    public void EthnoTeleExaGlide(FemtoPhonoSpeical_2 params, PicoInfraSuperAD_2 listener) {
        List<Purchase> owned = new ArrayList<>();
        for (int i = 0; i < testPurchases.size(); i++) {
            if (testPurchaseTypes.get(i).equals(params.productType)) owned.add(testPurchases.get(i));
        }
        handler.post(() -> listener.onQueryPurchasesResponse(result(0, ""), owned));
    }

    /** queryPurchaseHistoryAsync */
    public void DemoCentiSuperMain(FulMiniPseudoNormal_2 params, DeciProtoAeroContent_2 listener) {
        handler.post(() -> listener.onPurchaseHistoryResponse(result(0, ""), new ArrayList<>()));
    }

    /** launchBillingFlow: the flow is shown and ends without payment. */
    public AeroScriboBroad_2 PostMultiDeView(Activity activity, BiPetaAteUnSpeical_2 params) {
        handler.post(() -> purchasesListener.onPurchasesUpdated(result(1, "no payment in this build"), null));
        return result(0, "");
    }

    /** consumeAsync */
    public void TionMilliMicroInterstitial(MegaThermoTouch_2 params, PhonoPreGeoFrame_2 listener) {
        for (int i = testPurchases.size() - 1; i >= 0; i--) {
            if (testPurchases.get(i).DemoTransSuperReward().equals(params.purchaseToken)) {
                testPurchases.remove(i);
                testPurchaseTypes.remove(i);
            }
        }
        handler.post(() -> listener.PhotoMilliGrand(result(0, ""), params.purchaseToken));
    }

    /** acknowledgePurchase */
    public void IsoExaDeHemiView(TionMilliMicroInterstitial_2 params, IstGeoIshNeoSpeical_2 listener) {
        handler.post(() -> listener.IsoExaDeHemiView(result(0, "")));
    }

    public static final class Builder {
        private UnTransNanoManager_2 listener;

        /** setListener */
        public Builder EnGeoInterInterstitial(UnTransNanoManager_2 listener) {
            this.listener = listener;
            return this;
        }

        /** enablePendingPurchases */
        public Builder PhotoMilliGrand() {
            return this;
        }

        public MilliHyperNative_2 IsoExaDeHemiView() {
            return new MilliHyperNative_2(listener);
        }
    }
}
