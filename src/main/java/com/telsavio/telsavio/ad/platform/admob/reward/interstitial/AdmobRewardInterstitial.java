/*
 * Wraps one loaded AdMob rewarded interstitial ad so that it can be checked for freshness, shown
 * and released. GigaIbleMacroReward stores the ad with its two ids, the revenue platform value and
 * the time it was stored. DemoCentiSuperMain reports the ad usable only while its age is within
 * the limit from the cloud config's TordeRel(). MacroUltraMain shows the ad on an Activity and
 * wires the full-screen, reward and paid-event callbacks, which send each event to the
 * EthnoSocioMain_2 report helper and to the optional TordeRel_2 listener. PhotoInIshMenu runs the
 * base cleanup and then drops this ad's entry from RewardedAdCache.
 */
package com.telsavio.telsavio.ad.platform.admob.reward.interstitial;

import GigaMiniNanoRetrofit.TordeRel_2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.telsavio.telsavio.ad.report.EthnoSocioMain_2;

public class AdmobRewardInterstitial extends com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2<TordeRel_2, RewardedInterstitialAd> {

    @Override
    public boolean DemoCentiSuperMain(Context context) {
        // GigaIbleMacroReward has not stored an ad yet, so there is nothing to show.
        if (NessMultiAutoAD == null) {
            return false;
        }

        // Age is the time in milliseconds since GigaIbleMacroReward stored the ad, and an age
        // equal to the limit still counts as fresh. For example, with a limit of 3600000 and an ad
        // stored 10 minutes ago, 600000 <= 3600000 gives true.
        if ((System.currentTimeMillis() - InterBioPetaGrand) <= com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().TordeRel()) {
            return true;
        }

        return false;
    }

    @Override
    public void GigaIbleMacroReward(RewardedInterstitialAd ad, String megaFemtoEuroRetrofit, String metaAuto, int revenuePlatform) {
        MegaFemtoEuroRetrofit = megaFemtoEuroRetrofit;
        MetaAutoGeoGlide = metaAuto;
        NessFulThermoSwitch = revenuePlatform;
        // The time is taken when the ad is handed over, not when the request started, so freshness
        // counts from this point.
        InterBioPetaGrand = System.currentTimeMillis();
        NessMultiAutoAD = ad;
    }

    @Override
    public void PhotoInIshMenu(Context context, boolean isActivityDestroy) {
        super.PhotoInIshMenu(context, isActivityDestroy);
        // Drops the RewardedAdCache holder for placement IstGeoIshNeoSpeical() only if that holder
        // has no request id or has TionMilliMicroInterstitial() as its request id. A newer load
        // for the same placement with another id stays cached.
        RewardedAdCache.removeIfSame(IstGeoIshNeoSpeical(), TionMilliMicroInterstitial());
    }

    @Override
    public void MacroUltraMain(final Context hostContext, final String scene, final TordeRel_2 listener) {
        showAd(hostContext, scene, listener);
    }

    private void showAd(final Context hostContext, final String scene, final TordeRel_2 listener) {
        // Showing needs an Activity. Any other Context returns quietly, and the listener gets no
        // call.
        if (!(hostContext instanceof Activity)) return;
        try {
            // With no stored ad, nothing is shown and no callback or report fires.
            if (NessMultiAutoAD != null) {

                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        EthnoSocioMain_2.IsoExaDeHemiView
                                ("admob", hostContext, MegaFemtoEuroRetrofit, MetaAutoGeoGlide, MicroSocioSpeical, PhotoMilliGrand() + "", scene);
                        if (listener != null) {
                            listener.PhotoMilliGrand(MicroSocioSpeical, MetaAutoGeoGlide, MegaFemtoEuroRetrofit);
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (listener != null) {
                            listener.EthnoSocioMain(MicroSocioSpeical, MetaAutoGeoGlide, MegaFemtoEuroRetrofit);
                        }
                        EthnoSocioMain_2.IstGeoIshNeoSpeical
                                ("admob", hostContext, MegaFemtoEuroRetrofit, MetaAutoGeoGlide, MicroSocioSpeical, TionMilliMicroInterstitial(), PhotoMilliGrand() + "", scene);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if (listener != null) {
                            listener.EthnoSocioMain(MicroSocioSpeical, MetaAutoGeoGlide, MegaFemtoEuroRetrofit);
                        }
                        EthnoSocioMain_2.FulIstMacroFrame
                                ("admob", hostContext, MegaFemtoEuroRetrofit, MetaAutoGeoGlide, MicroSocioSpeical, TionMilliMicroInterstitial(), PhotoMilliGrand() + "", scene,
                                        adError.getCode(), adError.getMessage());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        EthnoSocioMain_2.NeoPrePostTouch
                                ("admob", hostContext, MegaFemtoEuroRetrofit, MetaAutoGeoGlide, MicroSocioSpeical, PhotoMilliGrand() + "", scene);
                        if (listener != null) {
                            listener.EnGeoInterInterstitial(MicroSocioSpeical, MetaAutoGeoGlide, MegaFemtoEuroRetrofit);
                        }
                        if (listener != null) {
                            listener.DemoTransSuperReward(MicroSocioSpeical, MetaAutoGeoGlide, MegaFemtoEuroRetrofit);
                        }
                        EthnoSocioMain_2.EnGeoInterInterstitial
                                ("admob", hostContext, MegaFemtoEuroRetrofit, MetaAutoGeoGlide, MicroSocioSpeical, PhotoMilliGrand() + "", scene);
                    }
                };

                // The callback is attached before show(), so events from this showing reach it.
                NessMultiAutoAD.setFullScreenContentCallback(fullScreenContentCallback);

                OnUserEarnedRewardListener userEarnedRewardListener = new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        EthnoSocioMain_2.TordeRel
                                ("admob", hostContext, MegaFemtoEuroRetrofit, MetaAutoGeoGlide, MicroSocioSpeical, TionMilliMicroInterstitial(), PhotoMilliGrand() + "", scene);
                        if (listener != null) {
                            listener.FulIstMacroFrame(MicroSocioSpeical, MetaAutoGeoGlide, MegaFemtoEuroRetrofit);
                        }
                    }
                };

                NessMultiAutoAD.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue value) {
                        // Passes the paid AdValue and the ad's response info to the revenue
                        // report, together with the ids and the scene.
                        com.telsavio.telsavio.ad.report.IstGeoIshNeoSpeical_2.DemoTransSuperReward("admob", hostContext, MegaFemtoEuroRetrofit, scene, MetaAutoGeoGlide, MicroSocioSpeical, PhotoMilliGrand() + "", value, NessMultiAutoAD.getResponseInfo());
                    }
                });

                // The cast depends on the instanceof check at the top of this method.
                NessMultiAutoAD.show((Activity) hostContext, userEarnedRewardListener);

            }
        } catch (Exception e) {
            // Any exception or error during setup or show is printed and swallowed, and the
            // listener gets no failure call.
            e.printStackTrace();
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }
}
