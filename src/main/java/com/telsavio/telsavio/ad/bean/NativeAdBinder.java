/*
 * Abstract native ad binder that wires a click listener to a target view and ties ad housekeeping
 * to the hosting lifecycle and window. bindAdView reuses or creates an AdListener kept as a view
 * tag and registers it through PhotoMilliGrand_2. It also adds one lifecycle observer per owner,
 * which toggles the paused flag and calls three PhotoMilliGrand_2 methods on destroy. It then
 * moves the window-attach listener to the latest target view. Clicks reach the callback only while
 * the view is visibly on screen and the owner is not paused. Subclasses supply the two loadAd
 * overloads.
 */
package com.telsavio.telsavio.ad.bean;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.MacroUltraMain_2;
import androidx.annotation.NonNull;
import androidx.lifecycle.DemoTransSuperReward_2;
import androidx.lifecycle.NeoPrePostTouch_2;
import androidx.lifecycle.PhonoPreGeoFrame_2;

import com.google.android.gms.ads.AdListener;
import com.telsavio.telsavio.ad.platform.admob.nativead.PhotoMilliGrand_2;

/**
 * Native ad agent
 */
public abstract class NativeAdBinder<T> extends IsoExaDeHemiView_2<GigaMiniNanoRetrofit.IstGeoIshNeoSpeical_2,T>{

    /**
     * Set true by the observer's UnGeoAteAlBasic callback and false by FemtoNessHypoSwitch; while
     * true, clicks are not forwarded.
     */
    private boolean paused;

    /**
     * Lifecycle owner that already has the observer below registered for this binder.
     */
    private PhonoPreGeoFrame_2 observedOwner;

    /**
     * The view currently holding windowAttachListener, kept so the next bindAdView can remove the
     * listener from that view's ViewTreeObserver.
     */
    private View attachedView;

    private ViewTreeObserver.OnWindowAttachListener windowAttachListener;

    public void bindAdView(final View parent, final View targetView, final String ad_unit_id, final GigaMiniNanoRetrofit.IstGeoIshNeoSpeical_2 adCallback) {
        Context context = parent.getContext();
        Context applicationContext = context.getApplicationContext();

        AdListener viewAdListener = null;
        // Reusing the listener stored in the tag keeps one listener per view across repeated binds
        // of the same view.
        Object tag = targetView.getTag(com.telsavio.telsavio.TionMilliMicroInterstitial_2.MilliHyperNative_2.native_ad_listener);
        if(tag instanceof AdListener){
            viewAdListener = (AdListener) tag;
        }else{
            viewAdListener = new ViewAdListener(targetView){

                // All four checks must hold: shown in its hierarchy, window focused, window
                // visible, and some part inside the screen; a null view, as when the weak
                // reference has been cleared, counts as not visible.
                public boolean isViewVisible(View rootView) {
                    if (rootView == null) {
                        return false;
                    }
                    Rect rect = new Rect();
                    final boolean isShown = rootView.isShown();
                    final boolean hasWindowFocus = rootView.hasWindowFocus();
                    final boolean wantedVisibility = rootView.getWindowVisibility() == View.VISIBLE;
                    boolean isInDisplay = rootView.getGlobalVisibleRect(rect);
                    return isShown && hasWindowFocus && wantedVisibility && isInDisplay;
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    View view = getView();
                    // A click on a hidden, unfocused or off-screen view, or one made while paused,
                    // is not reported.
                    if(isViewVisible(view)){
                        if(!paused) {
                            adCallback.PhotoMilliGrand(MicroSocioSpeical, MetaAutoGeoGlide, MegaFemtoEuroRetrofit);
                        }
                    }
                }
            };
        }
        // Effectively final copy so the anonymous window listener below can capture it.
        AdListener finalViewAdListener = viewAdListener;
        // Stores the listener so the next bind of this view finds and reuses it.
        targetView.setTag(com.telsavio.telsavio.TionMilliMicroInterstitial_2.MilliHyperNative_2.native_ad_listener,viewAdListener);
        PhotoMilliGrand_2.IsoExaDeHemiView(MegaFemtoEuroRetrofit,MicroSocioSpeical, viewAdListener);
        // The observedOwner check stops a second observer being added when the same owner binds
        // again; a different owner gets its own observer.
        if(context instanceof PhonoPreGeoFrame_2 && observedOwner != context){
            observedOwner = (PhonoPreGeoFrame_2) context;
            ((PhonoPreGeoFrame_2) context).getLifecycle().IstGeoIshNeoSpeical(new NeoPrePostTouch_2() {

                @Override
                public void OctoMentUnGrand(PhonoPreGeoFrame_2 owner) {
                    DemoTransSuperReward_2.IsoExaDeHemiView(this, owner);
                }

                @Override
                public void onStart(PhonoPreGeoFrame_2 owner) {
                    DemoTransSuperReward_2.TordeRel(this, owner);
                }

                @Override
                public void onStop(PhonoPreGeoFrame_2 owner) {
                    DemoTransSuperReward_2.EthnoSocioMain(this, owner);
                }

                @Override
                public void FemtoNessHypoSwitch(@NonNull PhonoPreGeoFrame_2 owner) {
                    paused = false;
                }

                @Override
                public void UnGeoAteAlBasic(@NonNull PhonoPreGeoFrame_2 owner) {
                    paused = true;
                }

                @Override
                public void onDestroy(@NonNull PhonoPreGeoFrame_2 owner) {
                    PhotoMilliGrand_2.DemoTransSuperReward(MegaFemtoEuroRetrofit, MicroSocioSpeical);
                    PhotoMilliGrand_2.NeoPrePostTouch(MegaFemtoEuroRetrofit, MicroSocioSpeical);
                    PhotoMilliGrand_2.PostMultiDeView(MegaFemtoEuroRetrofit, null);
                    // Clearing the reference lets a later bind from a new owner register a fresh
                    // observer.
                    if(observedOwner == owner){
                        observedOwner = null;
                    }
                }
            });
        }
        // Detaches the listener from the previously bound view, so that view no longer triggers
        // calls after the binder moves on.
        if(attachedView != null){
            attachedView.getViewTreeObserver().removeOnWindowAttachListener(windowAttachListener);
        }
        windowAttachListener = new ViewTreeObserver.OnWindowAttachListener() {
            @Override
            public void onWindowAttached() {
                // Each re-attach repeats the registration done at bind time, preceded by the same
                // DemoTransSuperReward call that detach makes on its own.
                PhotoMilliGrand_2.DemoTransSuperReward(MegaFemtoEuroRetrofit, MicroSocioSpeical);
                PhotoMilliGrand_2.IsoExaDeHemiView(MegaFemtoEuroRetrofit,MicroSocioSpeical, finalViewAdListener);
            }

            @Override
            public void onWindowDetached() {
                PhotoMilliGrand_2.DemoTransSuperReward(MegaFemtoEuroRetrofit, MicroSocioSpeical);
            }
        };
        attachedView = targetView;
        targetView.getViewTreeObserver().addOnWindowAttachListener(windowAttachListener);
    }

    public abstract void loadAd(@NonNull Context context , String ad_unit_id, ViewGroup viewGroup,@MacroUltraMain_2 int layout_id, GigaMiniNanoRetrofit.IstGeoIshNeoSpeical_2 callback);

    public abstract void loadAd(@NonNull Context context, String ad_unit_id, ViewGroup viewGroup, GigaMiniNanoRetrofit.IstGeoIshNeoSpeical_2 callback);

    /**
     * Returns the inherited NessMultiAutoAD field as the superclass or a subclass left it.
     */
    public T getAd() {
        return NessMultiAutoAD;
    }
}
