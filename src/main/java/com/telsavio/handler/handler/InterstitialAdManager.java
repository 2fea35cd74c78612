/*
 * Shows interstitials through either a primary path or a "grand" ad from
 * DemoCentiSuperMain_2.NeoTionMonoGrand(), gated by the click limit and time guards from
 * BaseAdFrequency. showInterstitial drops calls within REQUEST_INTERVAL_MS of lastLoadTime. It
 * then uses the primary ad if one is available, requests the grand ad if it is ready, and
 * otherwise falls to showGrandOrLoad. As written, isPrimaryAvailable returns false, so the grand
 * path is always taken. The per-request listener updates the shared static times and the rewarded
 * flag and reports them to the caller's callback.
 */
package com.telsavio.handler.handler;

import GigaMiniNanoRetrofit.PhotoMilliGrand_2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.telsavio.telsavio.ad.manager.DemoCentiSuperMain_2;

/**
 * General Interstitial Ad Material Management Class
 */
public class InterstitialAdManager extends BaseAdFrequency {

    public static final int CODE_GRAND_SUCCESS = 160000;
    public static final int CODE_GRAND_FAILURE = 160001;
    /**
     * Receives events from grandCallback through forwardGrandEvent; while null, those events are
     * dropped.
     */
    private static PhotoMilliGrand_2 grandAd;
    private static long lastGrandRequestTime = 0;
    /**
     * Static and shared by every listener: cleared when an ad loads, set when a reward fires, read
     * on close.
     */
    private static boolean rewarded = false;
    /**
     * Written by the listener on load and close, and read by showInterstitial's 4000 ms guard.
     */
    private static long lastLoadTime = 0;
    private static long lastShowTime = 0;
    private static long lastAutoPopTime = 0;
    /**
     * Registered by loadGrand before each load; only the first callback method forwards anything.
     */
    private static GigaMiniNanoRetrofit.IsoExaDeHemiView_2 grandCallback = new GigaMiniNanoRetrofit.IsoExaDeHemiView_2() {
        @Override
        public void IstGeoIshNeoSpeical(Context context, com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 bean, String v, int i) {
            InterstitialAdManager.forwardGrandEvent(context, bean, v, i);
        }

        @Override
        public void IsoExaDeHemiView(Context pContext, String pReason, String pPlacement, int pAdtype, String pEcpmLevel, String pProviderPrice) {
        }
    };
    private static GigaMiniNanoRetrofit.IsoExaDeHemiView_2 interstitialCallback = new GigaMiniNanoRetrofit.IsoExaDeHemiView_2() {
        @Override
        public void IstGeoIshNeoSpeical(Context context, com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 bean, String v, int i) {
            InterstitialAdManager.forwardGrandEvent(context, bean, v, i);
        }

        @Override
        public void IsoExaDeHemiView(Context pContext, String pReason, String pPlacement, int pAdtype, String pEcpmLevel, String pProviderPrice) {
        }
    };

    public static boolean isAdAvailable(Context context) {
        return (isGrandReady(context) || isPrimaryAvailable(context));
    }

    /**
     * Clears whatever ad is stored without comparing it to the argument.
     */
    public static void clearGrandAd(@NonNull PhotoMilliGrand_2 ad) {
        InterstitialAdManager.grandAd = null;
    }

    public static void setGrandAd(@NonNull PhotoMilliGrand_2 bean) {
        InterstitialAdManager.grandAd = bean;
    }

    /**
     * Returns when the scene is click-limited. If the network check passes it calls showFallback;
     * otherwise it starts a grand load.
     */
    public static void showGrandOrLoad(Context context, String scene) {
        if (BaseAdFrequency.isClickLimited(scene)) {
            return;
        }

        if (BaseAdFrequency.isNetworkAllowed()) {
            showFallback(context);
        } else {
            loadGrand(context);
        }
    }

    public static void showFallback(Context context) {
    }

    /**
     * The request time is stamped before the callback is registered and the load starts, so
     * repeated calls during a load fall inside the 3000 ms throttle.
     */
    public static void loadGrand(Context context) {
        if (!BaseAdFrequency.adEnabled) {
            return;
        }

        if (System.currentTimeMillis() - lastGrandRequestTime <= SHOW_INTERVAL_MS) {
            return;
        }

        lastGrandRequestTime = System.currentTimeMillis();
        DemoCentiSuperMain_2.NeoTionMonoGrand().DemoCentiSuperMain(grandCallback);
        DemoCentiSuperMain_2.NeoTionMonoGrand().DemoTransSuperReward(context);
    }

    public static boolean isGrandReady(Context context) {
        return DemoCentiSuperMain_2.NeoTionMonoGrand().FulIstMacroFrame(context);
    }

    public static boolean isGrandAllowed(Context context, String scene) {
        return !BaseAdFrequency.isClickLimited(scene) && DemoCentiSuperMain_2.NeoTionMonoGrand().FulIstMacroFrame(context);
    }

    private static void forwardGrandEvent(Context context, com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 bean, String event, int what) {
        if (grandAd == null) {
            return;
        }
        grandAd.IstGeoIshNeoSpeical(context, bean, event, what);
    }

    /**
     * Example: if an ad closed at t, a call at t+3000 returns silently, and one at t+4000
     * proceeds.
     */
    public static void showInterstitial(AppCompatActivity activity, String scene, com.telsavio.handler.IsoExaDeHemiView_2 callback) {
        if (System.currentTimeMillis() - lastLoadTime < REQUEST_INTERVAL_MS) {
            return;
        }

        if (BaseAdFrequency.isClickLimited(scene)) {
            return;
        }

        if (isPrimaryAvailable(activity)) {
            showPrimary(activity, scene, callback);
        } else {
            // A ready grand ad is shown with a listener bound to this activity, scene and
            // callback.
            if (isGrandReady(activity)) {
                InterstitialAdManager.requestInterstitial(activity, scene, callback);
            } else {
                showGrandOrLoad(activity, scene);
            }
        }
    }

    public static boolean isPrimaryAvailable(Context context) {
        return false;
    }

    private static void showPrimary(AppCompatActivity activity, String scene, com.telsavio.handler.IsoExaDeHemiView_2 callback) {
    }

    private static void requestInterstitial(AppCompatActivity activity, String scene, com.telsavio.handler.IsoExaDeHemiView_2 callback) {
        DemoCentiSuperMain_2.NeoTionMonoGrand().IvePhonoAutoPoup(activity, scene, listener(activity, scene, callback));
    }

    /**
     * Builds a fresh listener for each request, but all of them write the same static fields.
     */
    private static GigaMiniNanoRetrofit.TordeRel_2 listener(AppCompatActivity activity, String scene, com.telsavio.handler.IsoExaDeHemiView_2 callback) {
        return new GigaMiniNanoRetrofit.TordeRel_2() {
            @Override
            public void EnGeoInterInterstitial(String source, String requestUUID, String adid) {
                BaseAdFrequency.prepareAd(activity);
            }

            @Override
            public void DemoTransSuperReward(String requestUUID, String adid, String providerPrice) {
                // Marks the load time and resets rewarded, so each new ad starts out unrewarded.
                lastLoadTime = System.currentTimeMillis();
                rewarded = false;
            }

            @Override
            public void PhotoMilliGrand(String requestUUID, String adid, String providerPrice) {
                // Ad clicks feed the per-scene fast-click counter that can later block this scene.
                recordClick(scene);
            }

            @Override
            public void FulIstMacroFrame(String requestUUID, String adid, String providerPrice) {
                // Reports rewarded = true to the caller at once; the close handler then skips its
                // own report.
                lastShowTime = System.currentTimeMillis();
                rewarded = true;
                cleanupAd(activity.getApplicationContext());
                if (callback != null) {
                    callback.IsoExaDeHemiView(rewarded, lastLoadTime, lastShowTime, activity);
                }
            }

            @Override
            public void EthnoSocioMain(String requestUUID, String adid, String providerPrice) {
                // Restamping lastLoadTime restarts showInterstitial's 4000 ms guard after each
                // close.
                resetHotSplash();
                cleanupAd(activity.getApplicationContext());
                lastLoadTime = System.currentTimeMillis();
                // Only an unrewarded close reports false and immediately tries showGrandOrLoad
                // again.
                if (!rewarded) {
                    if (callback != null) {
                        callback.IsoExaDeHemiView(rewarded, lastLoadTime, lastShowTime, activity);
                    }
                    showGrandOrLoad(activity, scene);
                }
            }
        };
    }
}
