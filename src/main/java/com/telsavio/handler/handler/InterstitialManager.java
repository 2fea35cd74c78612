/*
 * Decides whether, and from which of three caches, an interstitial is shown, and throttles the
 * preload requests that refill those caches. Each public show method first reports the request,
 * then applies a 5000 ms gap since the last show and the inherited isFastClicking check. Only
 * showWithIntervalCheck also applies canShow. It then picks a cache in a fixed priority, type one,
 * type two, then native. All three show paths wrap the caller's listener so that shared static
 * state, lastShowTime, AdCacheManager bookkeeping and HotSplashStatus, is updated before the
 * caller hears anything. Load outcomes from the two loaders are fanned out once to every listener
 * in the static list.
 */
package com.telsavio.handler.handler;

import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.handler.hotsplash.HotSplashStatus;
import com.telsavio.telsavio.ad.report.AdReporter;
import com.bribeza.base.util.Daemon;
import com.telsavio.handler.view.LoadingMaskView;
import com.telsavio.telsavio.ad.manager.MilliHyperNative_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Interstitial
 */
public class InterstitialManager extends AdCacheManager {

    /**
     * Throttle stamp for requestPreloadAds only; it starts at 0, so the first call always passes
     * because current epoch millis far exceed 3000.
     */
    private static long lastRequestTime=0;

    /**
     * Written only inside the EnGeoInterInterstitial callbacks of the three show paths, and read
     * by isIntervalExpired and showWithIntervalCheck to enforce the 5000 ms gap between shows.
     */
    private static long lastShowTime=0;

    /**
     * Separate stamp for requestPreloadTypeOne, so a type-one preload and a requestPreloadAds call
     * do not throttle each other.
     */
    private static long lastPreloadTime=0;

    /**
     * Stays null until the first addListener call. Each dispatch empties it, so a listener must
     * register again to hear about a later load.
     */
    private static List<com.telsavio.telsavio.listener.IsoExaDeHemiView_2> listeners;

    /**
     * Registered with the PhotoMilliGrand_2 loader by requestPreloadTypeOne, so that loader's
     * outcomes reach the listener list through dispatchSuccess or dispatchFailure.
     */
    private static com.telsavio.telsavio.listener.IsoExaDeHemiView_2 listenerOne = new com.telsavio.telsavio.listener.IsoExaDeHemiView_2() {
        @Override
        public void IsoExaDeHemiView(@NonNull Context context, String page, String adId, int errorCode, String errorMessage, String sampleName) {
            // The errorMessage and sampleName received here are not passed on; empty strings go
            // instead.
            dispatchSuccess(context,page,adId,errorCode,"","");
        }

        @Override
        public void IstGeoIshNeoSpeical(@NonNull Context context, com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 adBean, String adId, int errorCode) {
            dispatchFailure(context,adBean,adId,errorCode);
        }
    };

    /**
     * Same forwarding as listenerOne, but it is handed to the IsoExaDeHemiView_2 loader by
     * requestPreloadAds.
     */
    private static com.telsavio.telsavio.listener.IsoExaDeHemiView_2 listenerTwo = new com.telsavio.telsavio.listener.IsoExaDeHemiView_2() {
        @Override
        public void IsoExaDeHemiView(@NonNull Context context, String page, String adId, int errorCode, String errorMessage, String sampleName) {
            dispatchSuccess(context,page,adId,errorCode,"","");
        }

        @Override
        public void IstGeoIshNeoSpeical(@NonNull Context context, com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 adBean, String adId, int errorCode) {
            dispatchFailure(context,adBean,adId,errorCode);
        }
    };

    /**
     * Lazily creates a synchronized list. The contains check and the add share one lock, so
     * concurrent callers cannot both insert the same listener.
     */
    public static void addListener(com.telsavio.telsavio.listener.IsoExaDeHemiView_2 listener) {
        if (listeners == null) {
            listeners = (List<com.telsavio.telsavio.listener.IsoExaDeHemiView_2>) Collections.synchronizedList(new ArrayList());
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Does nothing when no listener was ever added or the given one is absent.
     */
    public static void removeListener(com.telsavio.telsavio.listener.IsoExaDeHemiView_2 listener) {
        if (listeners != null) {
            synchronized (listeners) {
                if (listeners.contains(listener)) {
                    listeners.remove(listener);
                }
            }
        }
    }

    // Each pending listener is notified once and then dropped
    static void dispatchSuccess(Context context, String page, String placementId, int errorCode, String message,String sampleName) {
        // The snapshot is taken and the list cleared under one lock. A listener that registers
        // from inside a callback therefore waits for the next dispatch, and iterating the copy
        // lets callbacks call addListener or removeListener without disturbing this loop.
        if (listeners != null && !listeners.isEmpty()) {
            List<com.telsavio.telsavio.listener.IsoExaDeHemiView_2> pending;
            synchronized (listeners) {
                pending = new ArrayList<>(listeners);
                listeners.clear();
            }
            Iterator<com.telsavio.telsavio.listener.IsoExaDeHemiView_2> iterator = pending.iterator();

            while(iterator.hasNext()) {
                com.telsavio.telsavio.listener.IsoExaDeHemiView_2 listener = iterator.next();
                // Only context, page, placementId and errorCode reach listeners; the message and
                // sampleName parameters are replaced by empty strings.
                listener.IsoExaDeHemiView(context,page,placementId,errorCode,"","");
            }
        }
    }

    /**
     * Uses the same snapshot-and-clear as dispatchSuccess, handing the adBean through unchanged to
     * each pending listener.
     */
    static void dispatchFailure(Context context,com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 adBean,String placementId,int errorCode) {
        if (listeners != null && !listeners.isEmpty()) {
            List<com.telsavio.telsavio.listener.IsoExaDeHemiView_2> pending;
            synchronized (listeners) {
                pending = new ArrayList<>(listeners);
                listeners.clear();
            }
            Iterator<com.telsavio.telsavio.listener.IsoExaDeHemiView_2> iterator = pending.iterator();

            while(iterator.hasNext()) {
                com.telsavio.telsavio.listener.IsoExaDeHemiView_2 listener = iterator.next();
                listener.IstGeoIshNeoSpeical(context,adBean,placementId,errorCode);
            }
        }
    }

    /**
     * A refill entry point, and shows nothing itself. The inherited isAvailable chooses the
     * type-one loader; otherwise requestPreloadAds runs, which also checks sPreloadEnabled. Both
     * routes drop calls within 3000 ms of their previous request.
     */
    public static void showAd(@NonNull Context context, String adId) {
        if (isFastClicking(adId)) {
            return;
        }
        if (isAvailable()) {
            requestPreloadTypeOne(context,adId);
        } else {
            requestPreloadAds(context,adId);
        }
    }

    /**
     * Checks caches in the same priority order the show paths use and stops at the first that
     * reports true.
     */
    public static boolean hasAnyCache(@NonNull Context context) {
        if (hasTypeOneCache(context)) {
            return true;
        } else if (hasTypeTwoCache(context)) {
            return true;
        } else if (hasNativeCache(context)) {
            return true;
        }
        return false;
    }

    /**
     * Same checks in the same order as hasAnyCache, so both return the same answer for a given
     * state.
     */
    public static boolean hasCachedAd(@NonNull Context context) {
        if (hasTypeOneCache(context)) {
            return true;
        } else if (hasTypeTwoCache(context)) {
            return true;
        } else return hasNativeCache(context);
    }

    /**
     * Example of the throttle: a request at time t stamps t; a call at t+3000 is dropped because
     * the test is inclusive, and one at t+3001 proceeds and restamps.
     */
    public static void requestPreloadAds(@NonNull Context context, String adId) {
        if (!sPreloadEnabled) {
            return;
        }

        if (System.currentTimeMillis() - lastRequestTime <= 3000) {
            return;
        }
        lastRequestTime = System.currentTimeMillis();

        // The listener is handed over before DemoTransSuperReward starts the load, so outcomes of
        // this load can reach listenerTwo.
        com.telsavio.handler.manager.IsoExaDeHemiView_2.AeroScriboBroad().DemoCentiSuperMain(listenerTwo);
        com.telsavio.handler.manager.IsoExaDeHemiView_2.AeroScriboBroad().DemoTransSuperReward(context);
    }

    /**
     * Unlike requestPreloadAds this path ignores sPreloadEnabled and keeps its own 3000 ms stamp.
     */
    public static void requestPreloadTypeOne(@NonNull Context context, String adId) {
        if (System.currentTimeMillis() - lastPreloadTime <= 3000) {
            return;
        }
        lastPreloadTime = System.currentTimeMillis();
        com.telsavio.handler.manager.PhotoMilliGrand_2.BiPetaAteUnSpeical().DemoCentiSuperMain(listenerOne);
        com.telsavio.handler.manager.PhotoMilliGrand_2.BiPetaAteUnSpeical().DemoTransSuperReward(context);
    }

    /**
     * False whenever isFastClicking is true. Otherwise the type-one loader's NeoTionMonoGrand is
     * asked first, and the type-two loader only if that returns false.
     */
    public static boolean canPreload(@NonNull Context context, String adId) {
        if (isFastClicking(adId)) {
            return false;
        } else if(com.telsavio.handler.manager.PhotoMilliGrand_2.BiPetaAteUnSpeical().NeoTionMonoGrand(context)) {
            return true;
        }
        return com.telsavio.handler.manager.IsoExaDeHemiView_2.AeroScriboBroad().NeoTionMonoGrand(context);
    }

    public static boolean hasTypeOneCache(@NonNull Context context) {
        return com.telsavio.handler.manager.PhotoMilliGrand_2.BiPetaAteUnSpeical().FulIstMacroFrame(context);
    }

    public static boolean hasTypeTwoCache(@NonNull Context context) {
        return com.telsavio.handler.manager.IsoExaDeHemiView_2.AeroScriboBroad().FulIstMacroFrame(context);
    }

    public static boolean hasNativeCache(@NonNull Context context) {
        return MilliHyperNative_2.IstGeoIshNeoSpeical().PhotoMilliGrand(context);
    }

    /**
     * Example: with lastShowTime 10000, a check at 14999 gives 4999 and false, one at 15000 gives
     * true. Before any show lastShowTime is 0, so it is true.
     */
    public static boolean isIntervalExpired() {
        return System.currentTimeMillis() - lastShowTime >= 5000;
    }


    // 从 Native 显示插屏
    private static void showNativeAd(@NonNull Activity activity, String adId,IstGeoIshNeoSpeical_2 listener) {
        // Captured so the callback can measure the time from this call until
        // EnGeoInterInterstitial fires.
        long start = System.currentTimeMillis();

        // The wrapper runs the shared bookkeeping before each forward, and each forward checks for
        // null, so callers may pass a null listener.
        MilliHyperNative_2.IstGeoIshNeoSpeical().EthnoSocioMain(activity, adId, new IstGeoIshNeoSpeical_2() {

            @Override
            public void EnGeoInterInterstitial(String s, String s1, String s2) {
                long end = System.currentTimeMillis();

                new StringBuilder().append("interstitial do onShow expired ads;;showDurationTime ==").append((end - start));
                // The interval is stamped when EnGeoInterInterstitial fires, not when the show is
                // requested, so a slow show delays the next allowed one.
                lastShowTime = System.currentTimeMillis();
                AdCacheManager.cacheAd(listener,s,s1,s2,adId);
                AdCacheManager.recordShow();
                // Paired with setLeaving(false) in the EthnoSocioMain callback below; the same
                // pairing appears in all three show paths.
                HotSplashStatus.setLeaving(true);
                HotSplashStatus.setup(listener, s, s1, s2, adId);
                if(listener!=null) {
                    listener.EnGeoInterInterstitial(s, s1, s2);
                }
            }

            @Override
            public void PhotoMilliGrand(String s, String s1, String s2) {
                // The click is recorded under the adId given to showNativeAd, not under any value
                // the callback supplies.
                AdCacheManager.recordClick(adId);
                if(listener!=null) {
                    listener.PhotoMilliGrand(s, s1, s2);
                }
            }

            @Override
            public void EthnoSocioMain(String page, String adId, String type) {
                // The callback's own adId parameter shadows the outer one, so the caller receives
                // the value from the callback.
                AdCacheManager.reset();
                HotSplashStatus.setLeaving(false);
                if(listener!=null) {
                    listener.EthnoSocioMain(page, adId, type);
                }
            }
        });
    }

    // 从插屏缓存显示插屏
    private static void showTypeOne(@NonNull Activity activity, String adId,IstGeoIshNeoSpeical_2 listener) {
        // Same bookkeeping wrapper as the native path, minus the timing, with the show delegated
        // to the PhotoMilliGrand_2 loader.
        com.telsavio.handler.manager.PhotoMilliGrand_2.BiPetaAteUnSpeical().IvePhonoAutoPoup(activity, adId, new IstGeoIshNeoSpeical_2() {

            @Override
            public void EnGeoInterInterstitial(String s, String s1, String s2) {
                lastShowTime = System.currentTimeMillis();
                AdCacheManager.cacheAd(listener,s,s1,s2,adId);
                AdCacheManager.recordShow();
                HotSplashStatus.setLeaving(true);
                HotSplashStatus.setup(listener, s, s1, s2, adId);
                if(listener!=null) {
                    listener.EnGeoInterInterstitial(s, s1, s2);
                }
            }

            @Override
            public void PhotoMilliGrand(String s, String s1, String s2) {
                AdCacheManager.recordClick(adId);
                if(listener!=null) {
                    listener.PhotoMilliGrand(s, s1, s2);
                }
            }

            @Override
            public void EthnoSocioMain(String page, String adId, String type) {
                AdCacheManager.reset();
                HotSplashStatus.setLeaving(false);
                if(listener!=null) {
                    listener.EthnoSocioMain(page, adId, type);
                }
            }
        });
    }

    // 从第二类插屏缓存显示插屏
    private static void showTypeTwo(@NonNull Activity activity, String adId,IstGeoIshNeoSpeical_2 listener) {
        // Same wrapper again, delegating to the IsoExaDeHemiView_2 loader.
        com.telsavio.handler.manager.IsoExaDeHemiView_2.AeroScriboBroad().IvePhonoAutoPoup(activity, adId, new IstGeoIshNeoSpeical_2() {

            @Override
            public void EnGeoInterInterstitial(String s, String s1, String s2) {
                lastShowTime = System.currentTimeMillis();
                AdCacheManager.cacheAd(listener,s,s1,s2,adId);
                AdCacheManager.recordShow();
                HotSplashStatus.setLeaving(true);
                HotSplashStatus.setup(listener, s, s1, s2, adId);
                if(listener!=null) {
                    listener.EnGeoInterInterstitial(s, s1, s2);
                }
            }

            @Override
            public void PhotoMilliGrand(String s, String s1, String s2) {
                AdCacheManager.recordClick(adId);
                if(listener!=null) {
                    listener.PhotoMilliGrand(s, s1, s2);
                }
            }

            @Override
            public void EthnoSocioMain(String page, String adId, String type) {
                AdCacheManager.reset();
                HotSplashStatus.setLeaving(false);
                if(listener!=null) {
                    listener.EthnoSocioMain(page, adId, type);
                }
            }
        });
    }

    /**
     * The request is reported before any gate, so blocked attempts are counted too. Each gate
     * reports its own code: 10003 for canShow, 10001 for the interval, 10002 for isFastClicking.
     */
    public static void showWithIntervalCheck(@NonNull Activity activity, String adId,IstGeoIshNeoSpeical_2 listener) {
        AdReporter.reportRequest(activity.getApplicationContext(), adId, "interstitial");
        if (!canShow()) {
            AdReporter.reportBlocked(activity.getApplicationContext(), "interstitial", adId,"Show over limit", 10003);
            return;
        }
        if (System.currentTimeMillis() - lastShowTime < 5000) {
            AdReporter.reportBlocked(activity.getApplicationContext(), "interstitial", adId, "The interval has not expired", 10001);
            return;
        }
        if (isFastClicking(adId)) {
            AdReporter.reportBlocked(activity.getApplicationContext(), "interstitial", adId,"Click over limit", 10002);
            return;
        }

        // When no cache holds an ad the method returns without a report or a preload, unlike
        // showInterstitial, which reports 10004 and refills.
        if(hasTypeOneCache(activity)) {
            showTypeOne(activity,adId,listener);
        } else if(hasTypeTwoCache(activity)) {
            showTypeTwo(activity,adId,listener);
        } else if(hasNativeCache(activity)) {
            showNativeAd(activity,adId,listener);
            // After show ads we should request cache ads
            showAd(activity.getApplicationContext(),adId);
        }
    }

    /**
     * Has no canShow gate and looks only at the type-one cache; a miss starts a type-one preload,
     * which can itself be dropped by its 3000 ms throttle.
     */
    public static void showOnlyTypeOne(@NonNull Activity activity, String adId, IstGeoIshNeoSpeical_2 listener) {
        AdReporter.reportRequest(activity.getApplicationContext(), adId, "interstitial");
        if (!isIntervalExpired()) {
            AdReporter.reportBlocked(activity.getApplicationContext(), "interstitial", adId, "The interval has not expired", 10001);
            return;
        }
        if (isFastClicking(adId)) {
            AdReporter.reportBlocked(activity.getApplicationContext(), "interstitial", adId, "Click over limit", 10002);
            return;
        }

        if(hasTypeOneCache(activity)) {
            showTypeOne(activity,adId,listener);
        } else {
            requestPreloadTypeOne(activity,adId);
        }
    }

    /**
     * Has no canShow gate. Both the native path and the empty case call showAd to refill, and the
     * empty case also reports code 10004.
     */
    public static void showInterstitial(@NonNull Activity activity, String adId, IstGeoIshNeoSpeical_2 listener) {
        AdReporter.reportRequest(activity.getApplicationContext(), adId, "interstitial");
        if (!isIntervalExpired()) {
            AdReporter.reportBlocked(activity.getApplicationContext(), "interstitial", adId, "The interval has not expired", 10001);
            return;
        }
        if (isFastClicking(adId)) {
            AdReporter.reportBlocked(activity.getApplicationContext(), "interstitial", adId, "Click over limit",10002);
            return;
        }

        if(hasTypeOneCache(activity)) {
            showTypeOne(activity,adId,listener);
        } else if(hasTypeTwoCache(activity)) {
            showTypeTwo(activity,adId,listener);
        } else if(hasNativeCache(activity)) {
            showNativeAd(activity,adId,listener);
            showAd(activity,adId);
        } else {
            AdReporter.reportNoCache(activity.getApplicationContext(), "interstitial", adId, "no cache", 10004);
            showAd(activity,adId);
        }
    }

    /**
     * Skips the type-one cache entirely. Refills go through requestPreloadAds, so they stop when
     * sPreloadEnabled is false.
     */
    public static void showNoPreload(@NonNull Activity activity, String adId, IstGeoIshNeoSpeical_2 listener) {
        AdReporter.reportRequest(activity.getApplicationContext(), adId, "interstitial");
        if (!isIntervalExpired()) {
            AdReporter.reportBlocked(activity.getApplicationContext(), "interstitial", adId, "The interval has not expired", 10001);
            return;
        }

        if (isFastClicking(adId)) {
            AdReporter.reportBlocked(activity.getApplicationContext(), "interstitial", adId, "Click over limit", 10002);
            return;
        }

        if(hasTypeTwoCache(activity)) {
            showTypeTwo(activity,adId,listener);
        } else if(hasNativeCache(activity)) {
            showNativeAd(activity,adId,listener);
            requestPreloadAds(activity,adId);
        } else {
            requestPreloadAds(activity,adId);
        }
    }

    /**
     * Runs on the main handler 2000 ms after the mask appeared. The mask is dismissed before
     * showInterstitial, so every gate is evaluated at this later moment, not when the mask was
     * shown.
     */
    private static void showWithLoading(LoadingMaskView.Popup popup, LoadingMaskView mask, Activity activity, String adId, IstGeoIshNeoSpeical_2 listener) {
        if(popup!=null){
            popup.IsoExaDeHemiView();
        }
        mask.dismiss();
        showInterstitial(activity, adId, listener);
    }

    /**
     * Same as showWithLoading without the popup step.
     */
    private static void showWithDelay(final LoadingMaskView mask, Activity activity, String adId, IstGeoIshNeoSpeical_2 listener) {
        mask.dismiss();
        showInterstitial(activity, adId, listener);
    }

    /**
     * The posted lambda captures this mask, so the same instance that was shown is the one
     * dismissed 2000 ms later.
     */
    public static void showWithLoadingMask(Activity activity, String adId, IstGeoIshNeoSpeical_2 listener, LoadingMaskView.Popup popup) {
        final LoadingMaskView mask = new LoadingMaskView(activity);
        mask.showPopupWindow();
        Daemon.getMainHandler().postDelayed(() -> showWithLoading(popup, mask, activity, adId, listener), 2000);
    }

    /**
     * Same sequence as showWithLoadingMask, but the delayed step calls showWithDelay and takes no
     * popup.
     */
    public static void showWithLoadingMaskDelayed(Activity activity, String adId, IstGeoIshNeoSpeical_2 listener) {
        final LoadingMaskView mask = new LoadingMaskView(activity);
        mask.showPopupWindow();
        Daemon.getMainHandler().postDelayed(() -> showWithDelay(mask, activity, adId, listener), 2000);
    }
}
