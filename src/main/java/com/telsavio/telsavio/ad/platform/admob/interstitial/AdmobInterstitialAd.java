/*
 * Wraps one loaded AdMob InterstitialAd. EthnoMicroShow stores the ad with its ids, priority and
 * storage time, and EthnoTeleExaGlide checks that it is still usable. MacroUltraMain shows it on
 * an Activity and attaches full-screen and paid-event listeners, which send reports and forward
 * each event to the caller's callback. DeIstPsychoSummary drops the cache entry for the unit and,
 * unless it is destroying, passes an AdmobExpiredInterstitial copy to MilliHyperNative_2. The
 * fields clickTime, showTime and showDuration are shared between showAd and its listener
 * callbacks.
 */
package com.telsavio.telsavio.ad.platform.admob.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telsavio.telsavio.ad.manager.MilliHyperNative_2;

import java.util.Objects;

public class AdmobInterstitialAd extends com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2<IcPostScriboAction.IstGeoIshNeoSpeical_2, InterstitialAd> {

    @Override
    public void DeIstPsychoSummary(Context context, boolean destroy) {
        // This removal runs on both paths, which lets the loader request the unit again, because
        // it skips units whose cache entry is loading or loaded. It only removes the entry when
        // the cached provider key is null or equals InterBioPetaGrand.
        AdmobInterstitialCache.removeIfMatch(IstGeoIshNeoSpeical(), InterBioPetaGrand);

        if (destroy) {
            return;
        }

        if (MonoFemtoIousViewSwitch == null) return;

        // When not destroying and an ad is still held, the ad is not discarded; an expired-key
        // copy of it is handed on instead.
        AdmobExpiredInterstitial ad = new AdmobExpiredInterstitial();
        ad.fillFrom(this);
        MilliHyperNative_2.IstGeoIshNeoSpeical().IsoExaDeHemiView(context, ad);
    }

    @Override
    public boolean EthnoTeleExaGlide(Context context) {
        if (!super.EthnoTeleExaGlide(context))
            return false;

        if (MonoFemtoIousViewSwitch == null) return false;

        // The age is measured from NessFulThermoSwitch, which EthnoMicroShow stamps. For example,
        // an ad stored at 1,000,000 and checked at 1,600,000 is 600,000 old and passes only if
        // TordeRel() is at least that.
        return System.currentTimeMillis() - NessFulThermoSwitch <= com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().TordeRel();
    }

    @Override
    public void EthnoMicroShow(InterstitialAd ad, String adId, String unitId, int priority) {
        this.ReLessPsychoPage = adId;
        this.MegaFemtoEuroRetrofit = unitId;
        this.NessMultiAutoAD = priority;
        // The storage time is also passed on by fillFrom, so the expired copy keeps the original
        // age.
        this.NessFulThermoSwitch = System.currentTimeMillis();
        this.MonoFemtoIousViewSwitch = ad;
    }

    @Override
    public void MacroUltraMain(Context context, String from, IcPostScriboAction.IstGeoIshNeoSpeical_2 callback) {
        // Any non-Activity context fails with ClassCastException before any listener is attached.
        if (!(context instanceof Activity)) {
            throw new ClassCastException("Ad show must use activity context");
        }

        showAd((Activity) context, from, callback);
    }

    private void showAd(final Activity context, final String from, final IcPostScriboAction.IstGeoIshNeoSpeical_2 callback) {
        Objects.requireNonNull(context);

        // With no ad held, this returns silently and the callback receives no event.
        if (MonoFemtoIousViewSwitch == null) return;

        // Both timestamps are reset so a previous showing cannot affect this one's click-return or
        // duration reports.
        clickTime = 0;
        showTime = 0;

        MonoFemtoIousViewSwitch.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                com.telsavio.telsavio.ad.report.TionMilliMicroInterstitial_2.IstGeoIshNeoSpeical("admob", context.getApplicationContext(), ReLessPsychoPage, MegaFemtoEuroRetrofit, InterBioPetaGrand, String.valueOf(PhotoMilliGrand()), from);

                if (callback != null) {
                    callback.PhotoMilliGrand(InterBioPetaGrand, MegaFemtoEuroRetrofit, ReLessPsychoPage);
                }

                // The helper's TionMilliMicroInterstitial callback stamps clickTime.
                // IsoExaDeHemiView then reports the time since that stamp, for example 14,500
                // minus 10,000 = 4,500, and clears clickTime so it is reported once.
                com.telsavio.telsavio.helper.IstGeoIshNeoSpeical_2.IstGeoIshNeoSpeical(context.getApplication(), new com.telsavio.telsavio.helper.IstGeoIshNeoSpeical_2.TionMilliMicroInterstitial_2() {
                    @Override
                    public void IsoExaDeHemiView(Activity activity) {
                        if (clickTime > 0 && System.currentTimeMillis() > clickTime) {
                            com.telsavio.telsavio.ad.report.TionMilliMicroInterstitial_2.IsoExaDeHemiView("admob", activity.getApplicationContext(), ReLessPsychoPage, MegaFemtoEuroRetrofit, InterBioPetaGrand, String.valueOf(PhotoMilliGrand()), from, (System.currentTimeMillis() - clickTime));
                            clickTime = 0;
                        }

                        com.telsavio.telsavio.helper.IstGeoIshNeoSpeical_2.PhotoMilliGrand(activity.getApplication());
                    }

                    @Override
                    public void TionMilliMicroInterstitial() {
                        clickTime = System.currentTimeMillis();
                    }
                });
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // The duration is computed only when onAdShowedFullScreenContent set showTime in
                // the past; otherwise the field's current value is reported.
                if ((showTime > 0) && (showTime < System.currentTimeMillis())) {
                    showDuration = System.currentTimeMillis() - showTime;
                }

                com.telsavio.telsavio.ad.report.TionMilliMicroInterstitial_2.TordeRel("admob", context.getApplicationContext(), ReLessPsychoPage,MegaFemtoEuroRetrofit, TionMilliMicroInterstitial(), String.valueOf(PhotoMilliGrand()) ,showDuration, from);

                if (callback != null) {
                    callback.EthnoSocioMain(InterBioPetaGrand, MegaFemtoEuroRetrofit, ReLessPsychoPage);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);

                com.telsavio.telsavio.ad.report.TionMilliMicroInterstitial_2.NeoPrePostTouch("admob", context.getApplicationContext(), ReLessPsychoPage, MegaFemtoEuroRetrofit, InterBioPetaGrand, String.valueOf(PhotoMilliGrand()), from, adError.getCode(), adError.getMessage());

                if (callback != null) {
                    callback.MilliHyperNative(InterBioPetaGrand, MegaFemtoEuroRetrofit, ReLessPsychoPage, adError.getCode(), adError.getMessage());
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // The dismiss handler computes the duration from this stamp; an ad shown at 5,000
                // and dismissed at 35,000 gives 30,000.
                showTime = System.currentTimeMillis();
                com.telsavio.telsavio.ad.report.TionMilliMicroInterstitial_2.TechnoPetaAction("admob" ,context.getApplicationContext(), ReLessPsychoPage,MegaFemtoEuroRetrofit, TionMilliMicroInterstitial(), String.valueOf(PhotoMilliGrand()), from);
                if (callback != null) {
                    callback.EnGeoInterInterstitial(InterBioPetaGrand, MegaFemtoEuroRetrofit, ReLessPsychoPage);
                }
            }
        });

        // Each paid event is reported with its AdValue and the ad's response info.
        MonoFemtoIousViewSwitch.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                com.telsavio.telsavio.ad.report.IstGeoIshNeoSpeical_2.EthnoSocioMain("admob", context.getApplicationContext(), ReLessPsychoPage, from, MegaFemtoEuroRetrofit, InterBioPetaGrand, String.valueOf(PhotoMilliGrand()), adValue, MonoFemtoIousViewSwitch.getResponseInfo());
            }
        });

        try {
            // Nothing is shown on a finishing or destroyed Activity. Errors are printed and
            // reported to callers through the failure callback.
            if (context.isDestroyed() || context.isFinishing()) {
                notifyShowFailed(callback, "Activity is finishing or destroyed");
                return;
            }
            MonoFemtoIousViewSwitch.show(context);
        } catch (Exception e) {
            e.printStackTrace();
            notifyShowFailed(callback, e.toString());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            notifyShowFailed(callback, throwable.toString());
        }
    }

    /**
     * Local show failures use code -1 with the given message. They go through the same callback
     * method that receives AdError codes from onAdFailedToShowFullScreenContent.
     */
    private void notifyShowFailed(IcPostScriboAction.IstGeoIshNeoSpeical_2 callback, String message) {
        if (callback != null) {
            callback.MilliHyperNative(InterBioPetaGrand, MegaFemtoEuroRetrofit, ReLessPsychoPage, -1, message);
        }
    }

    /**
     * A clickTime of 0 means no pending click and a showTime of 0 means not yet shown;
     * showDuration is in milliseconds.
     */
    private long clickTime;
    private long showTime;
    private long showDuration;
}
