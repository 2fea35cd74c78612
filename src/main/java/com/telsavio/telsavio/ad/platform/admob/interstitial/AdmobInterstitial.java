/*
 * Loads one interstitial ad unit through the Google Mobile Ads SDK and hands each loaded ad to a
 * listener, wrapped in an IstGeoIshNeoSpeical_2 object. load stamps loadStartTime and issues the
 * request. Its callback either notifies the listener and stores the ad, or reports the failure to
 * the listener. Both paths compute the elapsed load time and then reset the stamp to 0.
 * isRecentlyRequested reads that same stamp and setAd clears it, so a caller can tell whether a
 * request is still pending.
 */
package com.telsavio.telsavio.ad.platform.admob.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobInterstitial {
    private InterstitialAd ad;
    private String adUnitId;
    private String sceneId;
    private String placement;
    private int position;
    /**
     * A value of 0 means no load is pending; load sets it, and both callbacks and setAd reset it.
     */
    private long loadStartTime = 0;

    public AdmobInterstitial(String adUnitId, String placement, String sceneId, int position) {
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.sceneId = sceneId;
        this.position = position;
    }

    /**
     * Wraps the SDK ad with this object's unit id, placement and position plus the request id,
     * then passes the wrapper to the listener; a null ad produces no callback.
     */
    private void notifyLoaded(@NonNull Context context, InterstitialAd ad, String requestId, IcPostScriboAction.IsoExaDeHemiView_2 adLoadListener) {
        if (ad == null)
            return;
        IstGeoIshNeoSpeical_2 interstitialAd = new IstGeoIshNeoSpeical_2();
        interstitialAd.EthnoMicroShow(ad, adUnitId, placement, position);
        interstitialAd.NeoTionMonoGrand(requestId);

        if (adLoadListener != null)
            adLoadListener.IstGeoIshNeoSpeical(context, interstitialAd, placement, position);
    }

    public boolean hasAd() {
        return ad != null;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    // A load started within the last 10 seconds still counts as in progress.
    public boolean isRecentlyRequested() {
        // When loadStartTime is 0 the difference equals the current epoch time, so the result is
        // false; a stamp of 1,000 checked at 9,000 gives 8,000 and counts as recent.
        return System.currentTimeMillis() - loadStartTime <= 10000L;
    }

    public void load(@NonNull final Context context, final String requestId, @NonNull final IcPostScriboAction.IsoExaDeHemiView_2 adLoadListener){
        // Stamped before the request is issued so that either callback can report how long the
        // load took.
        loadStartTime = System.currentTimeMillis();
        InterstitialAdLoadCallback listener = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                StringBuilder builder = new StringBuilder();
                builder.append("admob loaded successful ==");
                builder.append(placement);
                builder.append(" ;;");
                builder.append(adUnitId);
                // The listener runs before ad is assigned, so hasAd() still returns false inside
                // that callback.
                notifyLoaded(context, interstitialAd, requestId,adLoadListener);
                ad = interstitialAd;
                // A load started at 2,000 and finished at 4,500 reports 2,500 ms; a stamp already
                // reset to 0 reports 0 instead.
                com.telsavio.telsavio.ad.report.TionMilliMicroInterstitial_2.DemoTransSuperReward("admob", context, adUnitId, placement, loadStartTime == 0 ? 0 : System.currentTimeMillis() - loadStartTime,sceneId, requestId);
                loadStartTime = 0;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The error code decides which of two report calls is made; both receive the
                // elapsed time, the message and the code.
                if (loadAdError != null && loadAdError.getCode() == com.telsavio.telsavio.ad.report.IsoExaDeHemiView_2.IsoExaDeHemiView.IstGeoIshNeoSpeical()){
                    com.telsavio.telsavio.ad.report.TionMilliMicroInterstitial_2.MilliHyperNative("admob", context, adUnitId, placement, loadStartTime == 0 ? 0 : System.currentTimeMillis() - loadStartTime,sceneId, requestId,loadAdError.getMessage(),loadAdError.getCode());
                }else {
                    com.telsavio.telsavio.ad.report.TionMilliMicroInterstitial_2.EnGeoInterInterstitial("admob", context, adUnitId, placement, loadStartTime == 0 ? 0 : System.currentTimeMillis() - loadStartTime,sceneId, requestId,loadAdError.getMessage(),loadAdError.getCode());
                }
                // Cleared before the listener runs, so isRecentlyRequested already reports no
                // pending load during the failure callback.
                loadStartTime = 0;
                StringBuilder builder = new StringBuilder();
                builder.append("admob loaded failed ==");
                builder.append(placement);
                builder.append(" ;;");
                builder.append(adUnitId);
                builder.append(";;errorCode=");
                builder.append(loadAdError.getCode());
                builder.append(";;errorInfo==");
                builder.append(loadAdError.getMessage());
                builder.append(";;domain==");
                builder.append(loadAdError.getDomain());
                builder.append(";;");
                builder.append(String.valueOf(loadAdError.getResponseInfo()));

                if (adLoadListener != null)
                    adLoadListener.IsoExaDeHemiView(context, placement, adUnitId, loadAdError.getCode(), loadAdError.getMessage(),loadAdError.getDomain());

            }
        };
        // A default request with no extra settings; the outcome arrives only through the callback
        // built above.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, adUnitId, adRequest, listener);
    }

    public void setAd(InterstitialAd ad) {
        this.ad = ad;
        this.loadStartTime = 0;
    }
}
