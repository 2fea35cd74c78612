/*
 * Loads native ads into a container through TionMilliMicroInterstitial_2.MegaThermoTouch().
 * loadNative is the entry point: it reports, checks adLoadingEnabled and a 500 ms guard, then
 * calls showNative. showNative rejects a null container and click-limited scenes. It then either
 * renders into the container when canLoad passes or triggers a preload throttled by
 * SHOW_INTERVAL_MS. Preload, request and load each keep their own static timestamp, so the three
 * throttles are independent.
 */
package com.telsavio.handler.handler;

import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Native Ad Material Management Class
 */
public class NativeAdLoader extends BaseAdFrequency {
    /**
     * Compared with <, so a request exactly 500 ms after the last one is allowed.
     */
    public static final long REQUEST_GUARD_MS = 500L;
    public static final long LOAD_GUARD_MS = 500L;
    private static long lastPreloadTime = 0;
    private static long lastRequestTime = 0;
    private static long lastLoadTime = 0;

    public static boolean canLoad(@NonNull Context context, String scene) {
        return !BaseAdFrequency.isClickLimited(scene) && com.telsavio.handler.manager.TionMilliMicroInterstitial_2.MegaThermoTouch().FulIstMacroFrame(context);
    }

    /**
     * wtf is passed on to requestNative as its loadFlag.
     */
    protected static void showNative(@NonNull Context context, ViewGroup container, int wtf, String pos, DemoTransSuperReward_2.EthnoSocioMain_2 callback) {
        if (container == null) {
            return;
        }

        // A click-limited scene is reported with event code 28 before returning.
        if (BaseAdFrequency.isClickLimited(pos)) {
            com.telsavio.telsavio.ad.report.TordeRel_2.TordeRel(context, 28, "native", "", "", "", "", "", "", pos, -9999, "");
            return;
        }

        if (canLoad(context, pos)) {
            requestNative(context, container, wtf, pos, callback);
        } else {
            preloadNative(context, pos);
        }
    }

    public static void preloadNative(Context context, String pos) {
        if (!BaseAdFrequency.adLoadingEnabled) {
            return;
        }

        // Uses <=, so a preload exactly 3000 ms after the last is skipped.
        if (System.currentTimeMillis() - lastPreloadTime <= SHOW_INTERVAL_MS) {
            return;
        }

        if (BaseAdFrequency.isClickLimited(pos)) {
            return;
        }

        com.telsavio.handler.manager.TionMilliMicroInterstitial_2.MegaThermoTouch().DemoTransSuperReward(context);
        // Stamped only when a preload actually starts, so rejected calls do not push back the next
        // allowed one.
        lastPreloadTime = System.currentTimeMillis();
    }

    private static void requestNative(@NonNull Context context, ViewGroup container, int loadFlag, String pos, DemoTransSuperReward_2.EthnoSocioMain_2 callback) {
        // The time is stamped before the request, so a second call within 500 ms is dropped even
        // if the first has not called back yet.
        if (System.currentTimeMillis() - lastRequestTime < REQUEST_GUARD_MS) {
            return;
        }
        lastRequestTime = System.currentTimeMillis();
        com.telsavio.handler.manager.TionMilliMicroInterstitial_2.MegaThermoTouch().BiPetaAteUnSpeical(context, pos, container, loadFlag, new IstGeoIshNeoSpeical_2() {
            @Override
            public void EthnoSocioMain(String adInstance, String adType, String adFrom) {
            }

            @Override
            public void EnGeoInterInterstitial(String adInstance, String adType, String adFrom) {
                // The container and its parent are made visible only once the ad has shown; the
                // parent is cast to View.
                container.setVisibility(View.VISIBLE);
                if (container.getParent() != null) {
                    ((View) container.getParent()).setVisibility(View.VISIBLE);
                }
                if (callback != null) {
                    callback.onShow();
                }
                // Each shown native ad is also passed with its pos to
                // DemoTransSuperReward_2.GigaIbleMacroReward.
                DemoTransSuperReward_2.GigaIbleMacroReward(context, pos);
            }

            @Override
            public void PhotoMilliGrand(String adInstance, String adType, String adFrom) {
                // Clicks count toward the scene's fast-click limit before the caller is told.
                recordClick(pos);
                if (callback != null) {
                    callback.IsoExaDeHemiView();
                }
            }
        });
    }

    public static void loadNative(@NonNull Context context, ViewGroup container, int loadFlag, String pos, DemoTransSuperReward_2.EthnoSocioMain_2 callback) {
        // Reported before any guard, so every call is counted, including ones rejected below.
        com.telsavio.telsavio.ad.report.TordeRel_2.TordeRel(context, 30, "native", "", "", "", "", "", "", pos, -9999, "");

        if (!BaseAdFrequency.adLoadingEnabled) {
            return;
        }

        if (System.currentTimeMillis() - lastLoadTime < LOAD_GUARD_MS) {
            // Calls caught by the 500 ms guard are reported with code 29 and go no further.
            com.telsavio.telsavio.ad.report.TordeRel_2.TordeRel(context, 29, "native", "", "", "", "", "", "", pos, -9999, "");
            return;
        }
        lastLoadTime = System.currentTimeMillis();
        showNative(context, container, loadFlag, pos, callback);
    }
}
