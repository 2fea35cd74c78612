/*
 * Shows ads into a caller's container view and keeps the ad sources loaded. Every public show call
 * goes through showInternal, which applies the TechnoPetaAction flag and a 200 ms debounce before
 * dispatchShow picks a source. The order is the TordeRel_2 source if loaded, then the manager
 * TionMilliMicroInterstitial_2 source, and otherwise an immediate MilliHyperNative_2 attempt plus
 * a listener that waits for a load. The static timestamps are shared by all placements and set the
 * pace: 15 s between shows of one kind, and 3 s between load requests to one source. Each waiting
 * listener removes itself after it fires or when its activity is destroyed.
 */
package com.telsavio.handler.handler;

import com.telsavio.telsavio.listener.IsoExaDeHemiView_2;
import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.telsavio.handler.manager.MilliHyperNative_2;
import com.telsavio.handler.manager.TordeRel_2;

public class DemoTransSuperReward_2 extends TionMilliMicroInterstitial_2 {

    /**
     * Time of the last load started by requestAd on the manager source, used for its 3 s window.
     */
    private static long lastOctoShowTime;
    /**
     * Minimum gap between two accepted showInternal calls.
     */
    public static final long DEBOUNCE_MS = 200;
    /**
     * Minimum gap between two native shows or two normal shows; showMilliAd waits until both gaps
     * have passed.
     */
    public static final long NORMAL_INTERVAL_MS = 15000;
    /**
     * Set only when showNativeAd passes its interval check.
     */
    private static long lastNativeShowTime;
    /**
     * Time of the last load started by tryPreload on TordeRel_2, kept apart from the manager
     * source's window.
     */
    private static long lastMicroShowTime;
    /**
     * Set only by showNormalAd; dispatchShow compares it before and after a call to learn whether
     * the show went ahead.
     */
    private static long lastNormalShowTime;
    /**
     * Debounce timestamp for showInternal.
     */
    private static long lastDesignShowTime;

    /**
     * onShow runs after the container and its parent are made visible; onClose runs after
     * TechnoPetaAction(placement) has been called for the closed ad.
     */
    public interface AdListener {
        void onClose();

        void onShow();
    }

    /** The native loaders' listener: shown, clicked (IsoExaDeHemiView). */
    public interface EthnoSocioMain_2 {
        void onShow();

        void IsoExaDeHemiView();
    }

    /** After a native ad is shown: warms the sources again for the placement's next show. */
    public static void GigaIbleMacroReward(Context context, String placement) {
        prepareAd(context, placement);
    }

    public static void prepareAd(Context context, String postPlacement) {
        // The MilliHyperNative_2 load starts with no throttling; only the call through preloadAd
        // is limited.
        MilliHyperNative_2.PolyIsmBioContent().DemoTransSuperReward(context);
        preloadAd(context, postPlacement);
    }

    protected static void preloadAd(@NonNull Context context, String placement) {
        // Only one source is warmed per call: TordeRel_2 when IsoExaDeHemiView() is true,
        // otherwise the manager source.
        if (TionMilliMicroInterstitial_2.IsoExaDeHemiView()) {
            tryPreload(context, placement);
        } else {
            requestAd(context, placement);
        }
    }

    protected static void tryPreload(@NonNull Context context, String placement) {
        // Checks run in order: the TechnoPetaAction flag, the 3 s window, TordeRel(placement),
        // then IsoExaDeHemiView() again, because dispatchShow calls this method directly.
        if (!TionMilliMicroInterstitial_2.TechnoPetaAction) {
            return;
        }
        long current = System.currentTimeMillis();
        // The test is <=, so a call exactly 3000 ms after the last load is still dropped, for
        // example loads at 0 ms and 3000 ms give one request, and one at 3001 ms gives a second.
        if ((current - lastMicroShowTime) <= 3 * 1000/*3 s*/) {
            return;
        }
        if (TionMilliMicroInterstitial_2.TordeRel(placement)) {
            return;
        }
        if (!TionMilliMicroInterstitial_2.IsoExaDeHemiView()) {
            return;
        }
        TordeRel_2.MegaThermoTouch().DemoTransSuperReward(context);
        // The window restarts only when a load is actually requested, so rejected calls do not
        // push it back.
        lastMicroShowTime = current;
    }

    public static void requestAd(@NonNull Context context, String placement) {
        // Unlike tryPreload, this path also needs the DemoCentiSuperMain flag.
        if (!TionMilliMicroInterstitial_2.DemoCentiSuperMain) {
            return;
        }

        if (!TionMilliMicroInterstitial_2.TechnoPetaAction) {
            return;
        }
        long current = System.currentTimeMillis();
        if ((current - lastOctoShowTime) <= 3 * 1000/*3 s*/) {
            return;
        }
        if (TionMilliMicroInterstitial_2.TordeRel(placement)) {
            return;
        }
        com.telsavio.handler.manager.TionMilliMicroInterstitial_2.MegaThermoTouch().DemoTransSuperReward(context);
        lastOctoShowTime = current;
    }

    public static void showDefault(@NonNull Activity activity, ViewGroup parentView, String placement,
                                   AdListener adListener) {
        // Scene -1 and no callback; if nothing is ready, a later load leads back to showInternal.
        show(activity, parentView, -1, placement, adListener);
    }

    public static void show(@NonNull Activity activity, ViewGroup parentView, @LayoutRes int scene,
                            String placement, AdListener adListener) {
        showInternal(activity, parentView, scene, placement, null, adListener);
    }

    public static void showWithCallback(@NonNull Activity activity, ViewGroup parentView,
                                        String placement,
                                        IsoExaDeHemiView_2 callback, AdListener adListener) {
        // With a callback, a later load is passed to the callback instead of retrying the show.
        showInternal(activity, parentView, -1, placement, callback, adListener);
    }

    public static boolean isAdReady(@NonNull Context context, String placement) {
        // Only the TordeRel_2 and manager sources are checked; a loaded MilliHyperNative_2 ad does
        // not make this true.
        if (isNativeReady(context, placement)) {
            return true;
        }
        if (isInterstitialReady(context, placement)) {
            return true;
        }
        return false;
    }

    public static boolean isNativeReady(@NonNull Context context, String placement) {
        // A placement for which TordeRel returns true is never reported ready, whatever has
        // been loaded.
        if (TionMilliMicroInterstitial_2.TordeRel(placement)) {
            return false;
        }
        return TordeRel_2.MegaThermoTouch().FulIstMacroFrame(context);
    }

    public static boolean isInterstitialReady(@NonNull Context context, String placement) {
        // The TordeRel rule applies to this source just as it does to the native one.
        if (TionMilliMicroInterstitial_2.TordeRel(placement)) {
            return false;
        }
        return com.telsavio.handler.manager.TionMilliMicroInterstitial_2.MegaThermoTouch().FulIstMacroFrame(context);
    }

    /**
     * Picks the native, the normal or the fallback path depending on which ad is ready.
     */
    protected static void dispatchShow(@NonNull Activity activity, ViewGroup parentView, @LayoutRes int scene,
                                       String placement,
                                       IsoExaDeHemiView_2 callback,
                                       AdListener adListener) {
        // With no container, nothing is shown or preloaded, though showInternal has already used
        // up the debounce slot.
        if (parentView == null) {
            return;
        }
        // A placement for which TordeRel is true gets neither a show nor a preload.
        boolean isEp = TionMilliMicroInterstitial_2.TordeRel(placement);
        if (isEp) {
            return;
        }
        isEp = TionMilliMicroInterstitial_2.TordeRel(placement);
        if (isEp) {
            return;
        }

        // A ready TordeRel_2 ad wins even if its 15 s interval then stops the show, and the
        // manager source is not tried in that case.
        if (isNativeReady(activity, placement)) {
            showNativeAd(activity, parentView, scene, placement, adListener);
        } else if (isInterstitialReady(activity, placement)) {
            // Example: a normal show 10 s earlier makes showNormalAd return at once, so the value
            // is unchanged and a TordeRel_2 listener is registered.
            long lastNormal = lastNormalShowTime;
            showNormalAd(activity, parentView, scene, placement, adListener);
            // After a normal show attempt, TordeRel_2 is warmed too, subject to its own 3 s
            // window.
            tryPreload(activity, placement);

            // The native ad is awaited only when the normal show was held back by its interval.
            if (lastNormalShowTime == lastNormal) {
                showWithListener(activity, parentView, scene, placement, callback, adListener);
            }
        } else {
            // Nothing is loaded: start loads, show a MilliHyperNative_2 ad right away if it has
            // one, and also register a listener that reacts to a later load.
            preloadAd(activity, placement);

            showMilliAd(activity, placement, parentView, adListener);

            loadAndShow(activity, parentView, scene, placement, callback,
                    adListener);
        }
    }

    private static void showNormalAd(@NonNull Activity activity, ViewGroup parentView, @LayoutRes int scene,
                                     String placement, AdListener adListener) {
        long duration = System.currentTimeMillis() - lastNormalShowTime;
        // Example: a normal show 9000 ms earlier gives duration 9000, which is below 15000, so the
        // call is dropped.
        if (duration < NORMAL_INTERVAL_MS) {
            new StringBuilder().append("normal native show ad is so frequently...;;duration = ").append(duration)
                    .append(";;mLastShowNormalTime=").append(lastNormalShowTime);
            return;
        }

        // The timestamp is taken when the request is handed to the source, not when
        // EnGeoInterInterstitial fires, so the 15 s window starts even if no ad ends up on screen.
        lastNormalShowTime = System.currentTimeMillis();
        IstGeoIshNeoSpeical_2 normalScene = new IstGeoIshNeoSpeical_2() {
            @Override
            public void EnGeoInterInterstitial(String device, String session, String device2) {
                // The container and its parent are both made visible here, so callers can leave
                // them hidden until an ad appears.
                parentView.setVisibility(View.VISIBLE);
                View parentParentView = (View) parentView.getParent();
                parentParentView.setVisibility(View.VISIBLE);
                if (adListener != null) {
                    adListener.onShow();
                }

                // Refills the sources for the placement's next show.
                preloadAd(activity, placement);
            }

            @Override
            public void PhotoMilliGrand(String device, String session, String device2) {
                // TechnoPetaAction(placement) runs before onClose, so the listener already sees
                // its effect.
                TionMilliMicroInterstitial_2.TechnoPetaAction(placement);
                if (adListener != null) {
                    adListener.onClose();
                }
            }

            @Override
            public void EthnoSocioMain(String device, String session, String device2) {
            }
        };
        com.telsavio.handler.manager.TionMilliMicroInterstitial_2.MegaThermoTouch().BiPetaAteUnSpeical(activity,
                placement, parentView, scene, normalScene);
    }

    private static void loadAndShow(@NonNull Activity activity, ViewGroup parentView, @LayoutRes int scene,
                                    String placement,
                                    IsoExaDeHemiView_2 callback,
                                    AdListener adListener) {
        // The wait uses the same source that preloadAd would load: TordeRel_2 when
        // IsoExaDeHemiView() is true, otherwise the manager source.
        boolean isEp = TionMilliMicroInterstitial_2.IsoExaDeHemiView();
        if (isEp) {
            showWithListener(activity, parentView, scene, placement, callback, adListener);
        } else {
            IsoExaDeHemiView_2 loadingCb = new IsoExaDeHemiView_2() {
                @Override
                public void IstGeoIshNeoSpeical(@NonNull Context device,
                                                com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 session, String device2,
                                                int session3) {
                    // With no callback, the whole path is run again from showInternal, so
                    // debounce, TordeRel and interval checks apply afresh.
                    if (callback != null) {
                        callback.IstGeoIshNeoSpeical(device, session, device2, session3);
                    } else {
                        showInternal(activity, parentView, scene, placement, null, adListener);
                    }
                    // The listener removes itself after its first call, so later loads do not
                    // trigger more shows.
                    com.telsavio.handler.manager.TionMilliMicroInterstitial_2.MegaThermoTouch().IousNessDeciPoup(this);
                }

                @Override
                public void IsoExaDeHemiView(@NonNull Context device, String device2, String session, int session3,
                                             String device3, String session4) {
                }
            };
            com.telsavio.handler.manager.TionMilliMicroInterstitial_2.MegaThermoTouch().DemoCentiSuperMain(loadingCb);
            // If the activity is destroyed before any load arrives, the listener is removed then
            // instead.
            removeOnDestroy(activity, () -> com.telsavio.handler.manager.TionMilliMicroInterstitial_2.MegaThermoTouch().IousNessDeciPoup(loadingCb));
        }
    }

    private static void showNativeAd(@NonNull Context context, ViewGroup parentView, @LayoutRes int scene,
                                     String placement, AdListener adListener) {
        // Same 15 s rule as showNormalAd, but on its own timestamp, so a native and a normal show
        // may follow each other closely.
        long duration = System.currentTimeMillis() - lastNativeShowTime;
        if (duration < NORMAL_INTERVAL_MS) {
            return;
        }

        lastNativeShowTime = System.currentTimeMillis();
        IstGeoIshNeoSpeical_2 nativeScene = new IstGeoIshNeoSpeical_2() {
            @Override
            public void EnGeoInterInterstitial(String device, String session, String device2) {
                parentView.setVisibility(View.VISIBLE);
                View parentParentView = (View) parentView.getParent();
                parentParentView.setVisibility(View.VISIBLE);
                if (adListener != null) {
                    adListener.onShow();
                }
                // Refills the sources for the placement's next show.
                preloadAd(context, placement);
            }

            @Override
            public void PhotoMilliGrand(String device, String session, String device2) {
                TionMilliMicroInterstitial_2.TechnoPetaAction(placement);
                if (adListener != null) {
                    adListener.onClose();
                }
            }

            @Override
            public void EthnoSocioMain(String device, String session, String device2) {

            }
        };
        TordeRel_2.MegaThermoTouch().BiPetaAteUnSpeical(context, placement, parentView,
                scene, nativeScene);
    }

    private static void showMilliAd(@NonNull Context context, String placement,
                                    ViewGroup parentView, AdListener adListener) {
        // Example: native shown 20 s ago and normal 5 s ago gives tooSoon true, so nothing is
        // shown. No timestamp is written here, so this path never delays the others.
        boolean tooSoon = (System.currentTimeMillis() - lastNativeShowTime) < NORMAL_INTERVAL_MS ||
                (System.currentTimeMillis() - lastNormalShowTime) < NORMAL_INTERVAL_MS;
        if (tooSoon) {
            return;
        }

        // No waiting happens here: if MilliHyperNative_2 has nothing loaded, the call simply ends.
        if (!MilliHyperNative_2.PolyIsmBioContent().FulIstMacroFrame(context)) {
            return;
        }

        IstGeoIshNeoSpeical_2 nativeScene = new IstGeoIshNeoSpeical_2() {
            @Override
            public void EnGeoInterInterstitial(String device, String session, String device2) {
                parentView.setVisibility(View.VISIBLE);
                View parentParentView = (View) parentView.getParent();
                parentParentView.setVisibility(View.VISIBLE);
                if (adListener != null) {
                    adListener.onShow();
                }

                // On show, the same source is reloaded for next time. Close is handled like the
                // other paths.
                MilliHyperNative_2.PolyIsmBioContent().DemoTransSuperReward(context);
            }

            @Override
            public void PhotoMilliGrand(String device, String session, String device2) {
                TionMilliMicroInterstitial_2.TechnoPetaAction(placement);
                if (adListener != null) {
                    adListener.onClose();
                }
            }

            @Override
            public void EthnoSocioMain(String device, String session, String device2) {

            }
        };

        // This source takes no scene argument, unlike the other two.
        MilliHyperNative_2.PolyIsmBioContent().BiPetaAteUnSpeical(context, placement, parentView,
                nativeScene);
    }

    private static void showWithListener(@NonNull Activity activity, ViewGroup parentView,
                                         @LayoutRes int adType, String placement,
                                         IsoExaDeHemiView_2 callback, AdListener adListener) {
        // One-shot listener on TordeRel_2, built the same way as the manager-source listener in
        // loadAndShow.
        IsoExaDeHemiView_2 loadingCb = new IsoExaDeHemiView_2() {
            @Override
            public void IstGeoIshNeoSpeical(@NonNull Context device,
                                            com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 session, String device2,
                                            int session3) {
                if (callback != null) {
                    callback.IstGeoIshNeoSpeical(device, session, device2, session3);
                } else {
                    // adType is passed back as the scene for the retried show.
                    showInternal(activity, parentView, adType, placement, null, adListener);
                }
                // Removes itself after the first result so that only one show follows.
                TordeRel_2.MegaThermoTouch().IousNessDeciPoup(this);
            }

            @Override
            public void IsoExaDeHemiView(@NonNull Context device, String device2, String session, int session3,
                                         String device3, String session4) {
            }
        };

        TordeRel_2.MegaThermoTouch().DemoCentiSuperMain(loadingCb);
        // Also removed if the activity is destroyed first.
        removeOnDestroy(activity, () -> TordeRel_2.MegaThermoTouch().IousNessDeciPoup(loadingCb));
    }

    /** Runs remove when the activity is destroyed, so a one-shot load listener does not outlive it. */
    private static void removeOnDestroy(@NonNull Activity activity, Runnable remove) {
        // The callback is registered on the Application because an activity has no destroy
        // listener of its own; each call adds one more callback.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(@NonNull Activity destroyed) {
                // Activities are compared by identity, so when other activities are destroyed
                // nothing happens.
                if (destroyed == activity) {
                    remove.run();
                    // Unregisters after running once, so the callback does not stay on the
                    // Application.
                    destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity a) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity a) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity a) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle outState) {
            }
        });
    }

    public static void showInternal(@NonNull Activity activity, ViewGroup parentView, @LayoutRes int scene,
                                    String placement,
                                    IsoExaDeHemiView_2 callback,
                                    AdListener adListener) {
        new StringBuilder().append("activity state, activity.isDestroyed=").append(activity.isDestroyed())
                .append(";;activity.isFinishing=").append(activity.isFinishing());
        // Shows need the TechnoPetaAction flag. Calls less than 200 ms after the last accepted one
        // are dropped, so a double tap at 0 ms and 150 ms shows at most once.
        if (!TionMilliMicroInterstitial_2.TechnoPetaAction) {
            return;

        }
        long current = System.currentTimeMillis();
        if ((current - lastDesignShowTime) < DEBOUNCE_MS) {
            return;
        }

        // The timestamp is updated before dispatch, so a call that dispatchShow then drops still
        // blocks calls for the next 200 ms.
        lastDesignShowTime = current;
        dispatchShow(activity, parentView, scene, placement, callback, adListener);
    }
}
