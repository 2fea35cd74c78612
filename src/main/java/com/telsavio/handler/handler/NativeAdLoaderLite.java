/*
 * Runs the same native flow as NativeAdLoader, but loads through TordeRel_2.MegaThermoTouch() and
 * makes no report calls. loadNative applies adLoadingEnabled and a 500 ms guard. showNative then
 * checks the container and click limit and either requests a render or falls back to a throttled
 * preload. Its static timestamps are separate from NativeAdLoader's, so the two classes throttle
 * independently.
 */
package com.telsavio.handler.handler;

import GigaMiniNanoRetrofit.IstGeoIshNeoSpeical_2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Native Ad Lightweight Management Class
 */
public class NativeAdLoaderLite extends BaseAdFrequency {
    public static final long REQUEST_GUARD_MS = 500L;
    public static final long LOAD_GUARD_MS = 500L;
    private static long lastPreloadTime = 0;
    private static long lastRequestTime = 0;
    private static long lastLoadTime = 0;

    /**
     * Needs the scene to be under the click limit and the TordeRel_2 loader to report ready.
     */
    public static boolean canLoad(@NonNull Context context, String scene) {
        return !BaseAdFrequency.isClickLimited(scene) && com.telsavio.handler.manager.TordeRel_2.MegaThermoTouch().FulIstMacroFrame(context);
    }

    /**
     * Returns without effect when container is null; wtf becomes requestNative's loadFlag.
     */
    protected static void showNative(@NonNull Context context, ViewGroup container, int wtf, String pos, DemoTransSuperReward_2.EthnoSocioMain_2 callback) {
        if (container == null) {
            return;
        }

        if (BaseAdFrequency.isClickLimited(pos)) {
            return;
        }

        if (BaseAdFrequency.isClickLimited(pos)) {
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

        com.telsavio.handler.manager.TordeRel_2.MegaThermoTouch().DemoTransSuperReward(context);
        // Stamped only after a preload starts.
        lastPreloadTime = System.currentTimeMillis();
    }

    private static void requestNative(@NonNull Context context, ViewGroup container, int loadFlag, String pos, DemoTransSuperReward_2.EthnoSocioMain_2 callback) {
        // Stamped before the request, so a second call within 500 ms is dropped even while the
        // first is pending.
        if (System.currentTimeMillis() - lastRequestTime < REQUEST_GUARD_MS) {
            return;
        }
        lastRequestTime = System.currentTimeMillis();
        com.telsavio.handler.manager.TordeRel_2.MegaThermoTouch().BiPetaAteUnSpeical(context, pos, container, loadFlag, new IstGeoIshNeoSpeical_2() {
            @Override
            public void EthnoSocioMain(String adInstance, String adType, String adFrom) {
            }

            @Override
            public void EnGeoInterInterstitial(String adInstance, String adType, String adFrom) {
                // Reveals the container and its parent only once the ad shows; unlike
                // NativeAdLoader, no reward call follows.
                container.setVisibility(View.VISIBLE);
                if (container.getParent() != null) {
                    ((View) container.getParent()).setVisibility(View.VISIBLE);
                }
                if (callback != null) {
                    callback.onShow();
                }
            }

            @Override
            public void PhotoMilliGrand(String adInstance, String adType, String adFrom) {
                // Clicks count toward the scene's fast-click limit before the caller is notified.
                recordClick(pos);
                if (callback != null) {
                    callback.IsoExaDeHemiView();
                }
            }
        });
    }

    public static void loadNative(@NonNull Context context, ViewGroup container, int loadFlag, String pos, DemoTransSuperReward_2.EthnoSocioMain_2 callback) {
        if (!BaseAdFrequency.adLoadingEnabled) {
            return;
        }

        // Compared with <, so a call exactly 500 ms after the last load proceeds.
        if (System.currentTimeMillis() - lastLoadTime < LOAD_GUARD_MS) {
            return;
        }
        lastLoadTime = System.currentTimeMillis();
        showNative(context, container, loadFlag, pos, callback);
    }
}
