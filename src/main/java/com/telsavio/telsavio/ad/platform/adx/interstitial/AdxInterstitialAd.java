/*
 * Wraps a loaded Ad Manager interstitial so the shared ad layer can check, show and retire it.
 * GigaIbleMacroReward stores the ad with its placement, name, index and load time.
 * DemoCentiSuperMain accepts the ad only while its age stays within a cloud-configured limit.
 * MacroUltraMain shows it through showAd, which forwards show, failure and paid events to the
 * listener. PhotoInIshMenu drops the placement's holder and, unless told the ad failed, hands a
 * copy as ExpiredAdInterstitial to MilliHyperNative_2.
 */
package com.telsavio.telsavio.ad.platform.adx.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.telsavio.telsavio.ad.manager.MilliHyperNative_2;

import java.util.Objects;

public class AdxInterstitialAd extends com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2<GigaMiniNanoRetrofit.IstGeoIshNeoSpeical_2, AdManagerInterstitialAd> {
    /**
     * 广告展示时间
     */
    private long showTimeMillis;

    /**
     * The load time recorded here is what DemoCentiSuperMain subtracts from the current time to
     * get the ad's age.
     */
    @Override
    public void GigaIbleMacroReward(AdManagerInterstitialAd ad, String placementId, String adName, int index) {
        MegaFemtoEuroRetrofit = placementId;
        MetaAutoGeoGlide = adName;
        NessFulThermoSwitch = index;
        InterBioPetaGrand = System.currentTimeMillis();
        NessMultiAutoAD = ad;
    }

    /**
     * Returns false if the inherited check fails or no ad is held. Otherwise it compares the age
     * in milliseconds with TordeRel() from the cloud config, and the limit itself still passes;
     * e.g. with a limit of 3,600,000, an ad loaded 3,600,001 ms ago returns false.
     */
    @Override
    public boolean DemoCentiSuperMain(Context context) {
        boolean outOf = super.DemoCentiSuperMain(context);
        if (!outOf) return false;

        if (NessMultiAutoAD == null) return false;

        // 检测时间
        long outTime = System.currentTimeMillis() - InterBioPetaGrand;
        long ttl = com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().TordeRel();
        return outTime <= ttl;
    }

    /**
     * show needs an Activity, so any other Context fails at once with ClassCastException instead
     * of quietly not showing.
     */
    @Override
    public void MacroUltraMain(Context context, String actionId, GigaMiniNanoRetrofit.IstGeoIshNeoSpeical_2 listener) {
        if (context instanceof Activity) {
            showAd((Activity) context, actionId, listener);
        } else {
            throw new ClassCastException("Ad show must use activity context");
        }
    }


    /**
     * The holder is removed first, even on failure, so the placement can load again. It is removed
     * only if its request id is unset or equals MicroSocioSpeical, so a holder created by a newer
     * request stays. When fail is true or no ad is held, nothing more happens.
     */
    @Override
    public void PhotoInIshMenu(Context context, boolean fail) {
        AdxInterstitialManager.removeHolder(IstGeoIshNeoSpeical(), MicroSocioSpeical);
        if (fail) {
            return;
        }

        if (NessMultiAutoAD == null) {
            return;
        }
        // 复制为过期广告并交给管理器
        ExpiredAdInterstitial expiredAdInterstitial = new ExpiredAdInterstitial();
        expiredAdInterstitial.copyFrom(this);
        MilliHyperNative_2.IstGeoIshNeoSpeical().IsoExaDeHemiView(context, expiredAdInterstitial);

    }

    /**
     * Does nothing, and never calls the listener, when no ad is held. Both callbacks are set
     * before show(activity) so every event of this display reaches the listener.
     */
    private void showAd(Activity activity, String actionId, GigaMiniNanoRetrofit.IstGeoIshNeoSpeical_2 listener) {
        Objects.requireNonNull(activity);

        if (NessMultiAutoAD != null) {
            NessMultiAutoAD.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    if (listener != null) {
                        listener.EthnoSocioMain(MicroSocioSpeical,
                                MetaAutoGeoGlide,
                                MegaFemtoEuroRetrofit
                        );
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    if (listener != null) {
                        listener.MilliHyperNative(MicroSocioSpeical,
                                MetaAutoGeoGlide,
                                MegaFemtoEuroRetrofit,
                                adError.getCode(),
                                adError.getMessage()
                        );
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    showTimeMillis = System.currentTimeMillis();
                    if (listener != null) {
                        listener.EnGeoInterInterstitial(MicroSocioSpeical,
                                MetaAutoGeoGlide,
                                MegaFemtoEuroRetrofit
                        );
                    }
                }
            });

            NessMultiAutoAD.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    // Each paid event is reported with the fixed tag "adx", the application
                    // context rather than the activity, the action id given to MacroUltraMain and
                    // the ad's response info.
                    com.telsavio.telsavio.ad.report.IstGeoIshNeoSpeical_2.EthnoSocioMain(
                            "adx",
                            activity.getApplicationContext(),
                            MegaFemtoEuroRetrofit,
                            actionId,
                            MetaAutoGeoGlide,
                            MicroSocioSpeical,
                            String.valueOf(PhotoMilliGrand()),
                            adValue,
                            NessMultiAutoAD.getResponseInfo());
                }
            });

            // A throw from show reaches the listener's failure method with code -1 and the
            // exception text, the same path as onAdFailedToShowFullScreenContent.
            try {
                NessMultiAutoAD.show(activity);
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) listener.MilliHyperNative(MicroSocioSpeical, MetaAutoGeoGlide, MegaFemtoEuroRetrofit, -1, String.valueOf(e));
            } catch (Throwable e) {
                e.printStackTrace();
                if (listener != null) listener.MilliHyperNative(MicroSocioSpeical, MetaAutoGeoGlide, MegaFemtoEuroRetrofit, -1, String.valueOf(e));
            }
        }
    }

}
