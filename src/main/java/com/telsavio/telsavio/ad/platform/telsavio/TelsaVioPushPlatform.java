/*
 * Serves the app's own creatives as a platform of the view-ad cache. A load makes sure the store
 * has fetched its creatives and scans those offered to this platform id. It keeps the heaviest one
 * that store.MilliHyperNative allows and returns it wrapped in a PushAd, or reports a failure.
 * PushAd then acts as the host that EnGeoInterInterstitial_2 reads while drawing it.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;
import android.view.ViewGroup;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.listener.IsoExaDeHemiView_2;
import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;

import java.util.List;

/**
 * The own ("telsavio") ad platform: a load takes the heaviest creative that the store offers this
 * platform id and that its show and click caps allow (the store fetches the creatives from the ad
 * server the first time); the ad is drawn in a container by EnGeoInterInterstitial_2.
 */
public class TelsaVioPushPlatform extends com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 {
    protected static final String IsoExaDeHemiView = "telsavio_push";
    /**
     * Platform name reported to the callbacks, also used as the error domain on failure.
     */
    protected static final String TionMilliMicroInterstitial = "telsavio";

    @Override
    public void TionMilliMicroInterstitial(Context context, IsoExaDeHemiView_2 callback, String extra) {
        EthnoSocioMain_2 store = EthnoSocioMain_2.IstGeoIshNeoSpeical();
        store.EnGeoInterInterstitial(context);
        List<TelsaVioPushBean> beans = store.EthnoSocioMain(platformId);
        TelsaVioPushBean best = null;
        if (beans != null) {
            for (TelsaVioPushBean bean : beans) {
                // A creative replaces the current pick only when it is strictly heavier and the
                // store allows it; ties keep the earlier one. With weights 5, 8, 8, all allowed,
                // the first 8 wins; if both 8s are refused, the 5 does. The store check runs only
                // for creatives that would win on weight.
                if ((best == null || bean.getWeight() > best.getWeight()) && store.MilliHyperNative(platformId, bean.getCid(),
                        com.telsavio.telsavio.ad.platform.telsavio.IstGeoIshNeoSpeical_2.PostMultiDeView, com.telsavio.telsavio.ad.platform.telsavio.IstGeoIshNeoSpeical_2.PhotoInIshMenu, com.telsavio.telsavio.ad.platform.telsavio.IstGeoIshNeoSpeical_2.PhotoInIshMenu)) {
                    best = bean;
                }
            }
        }
        if (best == null) {
            // A null list, an empty list, or all creatives refused end here with code -1.
            callback.IsoExaDeHemiView(context, FulIstMacroFrame(), TionMilliMicroInterstitial, -1, "no creative", TionMilliMicroInterstitial);
            return;
        }
        PushAd ad = new PushAd();
        ad.adObject = best;
        ad.unitId = TordeRel();
        ad.name = FulIstMacroFrame();
        ad.platformId = platformId;
        // The ad's weight is the creative's, not the strategy's.
        ad.weight = best.getWeight();
        callback.IstGeoIshNeoSpeical(context, ad, TionMilliMicroInterstitial, platformId);
    }

    /** A loaded own ad; it is its own host while it is shown. */
    static class PushAd extends com.telsavio.telsavio.ad.bean.TionMilliMicroInterstitial_2<TelsaVioPushBean> implements DemoScriboPoup.IsoExaDeHemiView_2 {
        private TelsaVioPushBean bean;
        private String placementId;

        @Override
        public void SocioAteTionView(Context context, String placementId, ViewGroup container, IstGeoIshNeoSpeical_2 listener) {
            // Placement and creative are stored before the view is built, because the host getters
            // read them while it is drawn. adObject is cleared afterwards so this bean does not
            // show the creative again.
            this.placementId = placementId;
            bean = adObject;
            new EnGeoInterInterstitial_2(this).TordeRel(container, listener, placementId);
            adObject = null;
        }

        @Override
        public void MacroUltraMain(Context context, String placementId, IstGeoIshNeoSpeical_2 listener) {
            // Showing without a container is refused with code -1.
            if (listener != null) listener.MilliHyperNative(TionMilliMicroInterstitial, placementId, unitId, -1, "own ad needs a container");
        }

        @Override
        public TelsaVioPushBean IsmTeleChronoFrame() {
            // Null until SocioAteTionView has run.
            return bean;
        }

        @Override
        public String TionMilliMicroInterstitial() {
            return TionMilliMicroInterstitial;
        }

        @Override
        public String NeoPrePostTouch() {
            return placementId;
        }

        @Override
        public String IstGeoIshNeoSpeical() {
            return unitId;
        }

        @Override
        public int DemoTransSuperReward() {
            return platformId;
        }
    }
}
