/*
 * Base for native ads that wires one click listener to a native ad view and keeps it registered
 * while the view sits in a window. bindAdView reuses the listener stored in the view's tag, or
 * creates one that reports a click only when the view is visible and the owner is not paused. It
 * passes that listener to PhotoMilliGrand_2 and observes the context's lifecycle to track pausing
 * and to release things on destroy. It also swaps in a window-attach listener that hands the
 * listener over again on attach. isPaused, observedOwner, attachedView and windowAttachListener
 * carry over between repeated bindAdView calls on the same object.
 */
package com.telsavio.telsavio.ad.bean;

import TordeRel.EthnoSocioMain.IsoExaDeHemiView.PhotoMilliGrand.IstGeoIshNeoSpeical.IstGeoIshNeoSpeical.TionMilliMicroInterstitial.PhotoMilliGrand_2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.MacroUltraMain;
import androidx.annotation.NonNull;
import androidx.lifecycle.BiPetaAteUnSpeical;
import androidx.lifecycle.TechnoPetaAction;

import com.google.android.gms.ads.AdListener;
import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;

public abstract class INativeAdObject<T> extends IsoExaDeHemiView<IstGeoIshNeoSpeical_2, T> {

    /**
     * Flipped by the lifecycle observer; while true, clicks are not forwarded to the callback.
     */
    private boolean isPaused;

    /**
     * The last lifecycle owner an observer was added to, so rebinding within the same owner adds
     * no second observer.
     */
    private BiPetaAteUnSpeical observedOwner;

    /**
     * The view that holds the current windowAttachListener, kept so that listener can be removed
     * when another view is bound.
     */
    private View attachedView;

    private ViewTreeObserver.OnWindowAttachListener windowAttachListener;

    public T getAdObject() {
        return adObject;
    }

    public abstract void loadAd(@NonNull final Context context, final String adPosition, final ViewGroup nativeContainer, final IstGeoIshNeoSpeical_2 callback);

    public abstract void loadAdWithLayout(@NonNull final Context context, final String adPosition, final ViewGroup nativeContainer, @MacroUltraMain int layout, IstGeoIshNeoSpeical_2 callback);

    public void bindAdView(final View adContainer, final View nativeView, String adScenes, final IstGeoIshNeoSpeical_2 callback) {

        Context context = adContainer.getContext();
        context.getApplicationContext();

        AdListener adListener;
        // Reusing the tagged listener means binding the same view twice keeps one listener instead
        // of creating a new one each time.
        Object tag = nativeView.getTag(TordeRel.EthnoSocioMain.IsoExaDeHemiView.TionMilliMicroInterstitial.MilliHyperNative_2.native_ad_listener);
        if (tag instanceof AdListener) {
            adListener = (AdListener) tag;
        } else {
            adListener = new TionMilliMicroInterstitial(nativeView) {

                // All four checks must pass: the view is shown in its hierarchy, its window has
                // focus and is visible, and some part of it is on screen.
                public boolean isViewVisible(final View view) {
                    if (view == null) {
                        return false;
                    }
                    Rect bounds = new Rect();
                    boolean isVisible = view.isShown()
                            && view.hasWindowFocus()
                            && view.getWindowVisibility() == View.VISIBLE
                            && view.getGlobalVisibleRect(bounds);

                    return isVisible;
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // getView is null once the weakly held view has been collected, and a null
                    // view counts as not visible.
                    if (isViewVisible(getView()) && !isPaused) {
                        callback.PhotoMilliGrand(adCacheId, platformType, adUnitId);
                    }
                }

            };
        }
        final AdListener attachListener = adListener;
        nativeView.setTag(TordeRel.EthnoSocioMain.IsoExaDeHemiView.TionMilliMicroInterstitial.MilliHyperNative_2.native_ad_listener, adListener);

        PhotoMilliGrand_2.IsoExaDeHemiView(adUnitId, adCacheId, adListener);

        // Only lifecycle-owning contexts are observed; for any other context isPaused stays false.
        if (context instanceof BiPetaAteUnSpeical && context != observedOwner) {
            observedOwner = (BiPetaAteUnSpeical) context;
            ((BiPetaAteUnSpeical) context).getLifecycle().IsoExaDeHemiView(new TechnoPetaAction() {
                @Override
                public void IsoExaDeHemiView(@NonNull BiPetaAteUnSpeical owner) {

                    isPaused = false;
                }

                @Override
                public void IstGeoIshNeoSpeical(@NonNull BiPetaAteUnSpeical owner) {

                    isPaused = true;
                }

                @Override
                public void onDestroy(@NonNull BiPetaAteUnSpeical owner) {
                    // Clears observedOwner only if it still points at this owner, so a newer owner
                    // is not forgotten.
                    if (observedOwner == owner) observedOwner = null;
                    PhotoMilliGrand_2.DemoTransSuperReward(adUnitId, adCacheId);
                    PhotoMilliGrand_2.NeoPrePostTouch(adUnitId, adCacheId);
                    PhotoMilliGrand_2.PostMultiDeView(adUnitId, null);
                }
            });
        }

        // Removes the previous listener first, so only the view from the latest bind keeps one.
        if (attachedView != null) {
            attachedView.getViewTreeObserver().removeOnWindowAttachListener(windowAttachListener);
        }
        windowAttachListener = new ViewTreeObserver.OnWindowAttachListener() {
            @Override
            public void onWindowAttached() {
                PhotoMilliGrand_2.DemoTransSuperReward(adUnitId, adCacheId);
                // On attach, DemoTransSuperReward runs before the same listener is passed in
                // again; on detach, only DemoTransSuperReward runs.
                PhotoMilliGrand_2.IsoExaDeHemiView(adUnitId, adCacheId, attachListener);
            }

            @Override
            public void onWindowDetached() {
                PhotoMilliGrand_2.DemoTransSuperReward(adUnitId, adCacheId);
            }
        };
        attachedView = nativeView;
        nativeView.getViewTreeObserver().addOnWindowAttachListener(windowAttachListener);
    }
}
