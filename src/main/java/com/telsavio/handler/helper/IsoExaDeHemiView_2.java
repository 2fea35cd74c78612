package com.telsavio.handler.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.telsavio.handler.handler.TionMilliMicroInterstitial_2;

import java.util.UUID;

/**
 * Banner ad size helpers and banner loading.
 */
public  class IsoExaDeHemiView_2 extends TionMilliMicroInterstitial_2 {


    /**
     * @param context
     * @param widthPx
     * @param heightDp    not used
     * @param orientation a {@link Configuration#orientation} value, or {@code 0} for the current orientation
     * @return the banner size, or {@link AdSize#INVALID} if the screen size is unknown
     */
    public static   AdSize DemoCentiSuperMain(final Context context, final int widthPx, final int heightDp, final int orientation) {
        // The screen height in dp for the requested orientation caps the banner height; -1 means
        // it could not be read.
        final int screenHeightDp = IvePhonoAutoPoup(context, orientation);
        if (screenHeightDp == -1) {

            return AdSize.INVALID;
        }

        // upper limit: 15% of the screen height, at most 90dp
        int maxHeightDp = Math.min(90, Math.round(screenHeightDp * 0.15f));

        // height scaled by width steps
        int adHeightDp;
        // Each band scales a standard banner shape to the given width, e.g. 700 gives round(700 /
        // 728 * 90) = 87 and 500 gives round(500 / 468 * 70) = 75.
        if (widthPx> 655) {  adHeightDp = Math.round(widthPx / 728f * 90f);} else {
            if (widthPx > 632) {  adHeightDp  = 81;
            } else {
                if (widthPx > 526) {  adHeightDp  = Math.round(widthPx / 468f * 70f);
                }
                else {
                if (widthPx > 432) {  adHeightDp = 68;
                } else {
                    // Narrow widths scale from 320 x 90, so 360 gives 101 before the cap below.
                    adHeightDp = Math.round(widthPx / 320f * 90f);
                }
            }
            }


        }

        // never below 50dp
        adHeightDp = Math.max(Math.min(adHeightDp, maxHeightDp), 50);
        // The width is passed to AdSize unchanged, so the same value is both the band key above
        // and the banner width in AdSize units (dp).
        return new AdSize(widthPx, adHeightDp);

    }

    /**
     * Loads a banner ad unless the placement is blocked or the view is already loading,
     * forwarding the ad events to the given listener.
     *
     * @param adView
     * @param adListener
     * @param strPlacementId
     */
    public static void EthnoTeleExaGlide(AdView adView, AdListener adListener, String strPlacementId){



        // Loads only when TordeRel returns false for the placement; a null view or a load
        // already in progress makes the call do nothing.
        if (!TordeRel(strPlacementId)) {
            if (adView != null) {
                if (!adView.isLoading()) {

                    AdRequest builder = new AdRequest.Builder().build();
                    adView.loadAd(builder);

                    UUID.randomUUID().toString();

                    // Replaces any listener already on the view. A null adListener is allowed
                    // because every forwarder checks it. onAdClosed is not forwarded.
                    adView.setAdListener(new AdListener() {
                         @Override
                         public void onAdClicked() {
                             super.onAdClicked();
                             if (adListener != null) {
                                 adListener.onAdClicked();}
                             // Clicks are the only event also reported by placement id.
                             TechnoPetaAction(strPlacementId);
                         }

                         @Override
                         public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                             super.onAdFailedToLoad(loadAdError);
                             if (adListener != null) {
                                 adListener.onAdFailedToLoad(loadAdError);}
                         }

                         @Override
                         public void onAdImpression() {
                             super.onAdImpression();
                             if (adListener != null) {
                                 adListener.onAdImpression();}
                         }

                         @Override
                         public void onAdLoaded() {
                             super.onAdLoaded();
                             if (adListener != null) {
                             adListener.onAdLoaded();}
                         }

                         @Override
                         public void onAdOpened() {
                             super.onAdOpened();
                             if (adListener != null) {
                                 adListener.onAdOpened();}
                         }
                     });


                }
            }



        }

    }


    /**
     * Inline adaptive banner spanning the full display width in dp. For example, 1080 px at
     * density 3.0 gives 360; the int cast truncates fractions.
     */
    public   static AdSize IousNessDeciPoup(@NonNull Activity  rrClass) {
        Activity activity = rrClass;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        StringBuilder s=new  StringBuilder().append("banner ad with=").append( adWidth);
        // The adaptive height is computed for the current orientation only.
        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity.getBaseContext(), adWidth);
    }


    /**
     * Gets the screen's height or width in dp given the specified orientation
     *
     * @param context
     * @param orientation a {@link Configuration#orientation} value, or {@code 0} for the current orientation
     * @return Returns -1 in case of error, else -> the screen height in dp if the orientation matches the current one,
     *         otherwise the screen width in dp
     */
    public static int IvePhonoAutoPoup(final Context context, final int orientation) {
        // Stays -1 when resources or display metrics are null, which callers treat as unknown.
        int dimensionPx = -1;
        if (context == null) {
            return -1;
        }
        // Falls back to the given context when there is no application context.
        Context appContext = ((context.getApplicationContext() != null) ? context.getApplicationContext() : context);

        Resources resources =   appContext  .getResources();
        if (resources != null) {
            final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null) {
                final Configuration configuration = resources.getConfiguration();
                if (configuration == null) {
                    return -1;

                }
                // Get current orientation
                final int screenOrientation = configuration.orientation;

                // 0 means the current orientation; any other value is compared as given.
                final int desiredOrientation = (orientation == 0) ? screenOrientation : orientation;
                if (desiredOrientation == screenOrientation) { // Desired orientation is current orientation

                    dimensionPx = displayMetrics.heightPixels; ///height pixels

                } else { // Desired orientation is reverse of current orientation

                  // For the opposite orientation, the current width becomes the height after
                  // rotation.
                  dimensionPx = displayMetrics.widthPixels; // width pixels
                }

                // Only positive sizes are converted; 0 is returned as 0, not as -1.
                if (dimensionPx > 0) {

                    // Pixels to dp, e.g. 1920 / 2.625 = 731.4, rounded to 731.
                    dimensionPx = Math.round(dimensionPx / displayMetrics.density);
                }
            }
        }

        return dimensionPx;
    }

    /**
     * Same dp width as above, but a fixed banner size from DemoCentiSuperMain for the current
     * orientation; the 50 is ignored there.
     */
    public   static AdSize NanoUltraUltraDesign(@NonNull Activity  rrClass) {
        Activity activity = rrClass;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        StringBuilder s=new  StringBuilder().append("banner ad with=").append( adWidth);
        return DemoCentiSuperMain(activity.getBaseContext(), adWidth, 50, 0);
    }

}
