/*
 * Wraps one loaded AdMob RewardedAd so it can be checked for freshness, shown and released.
 * GigaIbleMacroReward fills in the ad, its unit id, name, index and load timestamp, and
 * DemoCentiSuperMain compares that timestamp against a configured limit. MacroUltraMain shows the
 * ad on an Activity after wiring full-screen, reward and paid-event callbacks. Each callback
 * reports its event through the report classes and forwards it to the TordeRel_2 listener.
 * PhotoInIshMenu drops the matching entry from RewardAdRegistry, so the old holder does not block
 * the next load for the unit.
 */
package com.telsavio.telsavio.ad.platform.admob.reward.reward;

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
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.telsavio.telsavio.ad.report.EnGeoInterInterstitial_2;

public class AdmobRewardedAd extends com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2<TordeRel_2, RewardedAd> {

    /**
     * Reset to false when the ad appears and set to true when the reward callback fires.
     */
    private boolean rewarded = false;

    @Override
    public boolean DemoCentiSuperMain(Context context) {
        // Without an ad the wrapper is not usable, whatever its age.
        if (NessMultiAutoAD == null) {
            return false;
        }
        // Usable while the milliseconds since load are at or below the limit from the cloud
        // config; for example, loaded at 1,000 with now at 61,000 and a limit of 60,000 gives
        // 60,000 <= 60,000, which is true, while now at 61,001 gives false.
        return System.currentTimeMillis() - InterBioPetaGrand <= com.telsavio.telsavio.cloud.IsoExaDeHemiView_2.FulIstMacroFrame().TordeRel();
    }

    @Override
    public void GigaIbleMacroReward(RewardedAd ad, String adUnitId, String spaceName, int index) {
        MegaFemtoEuroRetrofit = adUnitId;
        MetaAutoGeoGlide = spaceName;
        NessFulThermoSwitch = index;
        // Stamped on every call, so calling this again restarts the expiry window.
        InterBioPetaGrand = System.currentTimeMillis();
        NessMultiAutoAD = ad;
    }

    @Override
    public void MacroUltraMain(Context context,String sceneName, TordeRel_2 listener) {
        showAd(context, sceneName, listener);
    }

    private void showAd(Context context,String sceneName, TordeRel_2 listener) {
        // RewardedAd.show needs an Activity, so any other context returns silently with no report
        // and no listener call.
        if (!(context instanceof Activity)) {
            return;
        }
        try {
            if (NessMultiAutoAD != null) {
                // The callbacks are attached before show so that events raised by show are caught;
                // they capture context and sceneName from this call.
                NessMultiAutoAD.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        EnGeoInterInterstitial_2.IsoExaDeHemiView(
                                "admob",
                                context,
                                MegaFemtoEuroRetrofit,
                                MetaAutoGeoGlide,
                                MicroSocioSpeical,
                                MicroSocioSpeical,
                                String.valueOf(PhotoMilliGrand()),
                                sceneName);
                        if (listener != null) {
                            listener.PhotoMilliGrand(MicroSocioSpeical, MetaAutoGeoGlide, MegaFemtoEuroRetrofit);
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissal and failure to show both end in the same EthnoSocioMain
                        // listener call; only the reports sent differ.
                        if (listener != null) {
                            listener.EthnoSocioMain(MicroSocioSpeical, MetaAutoGeoGlide, MegaFemtoEuroRetrofit);
                        }
                        // The dismiss report passes TionMilliMicroInterstitial() where the click,
                        // show and failure reports repeat MicroSocioSpeical.
                        EnGeoInterInterstitial_2.IstGeoIshNeoSpeical(
                                "admob",
                                context,
                                MegaFemtoEuroRetrofit,
                                MetaAutoGeoGlide,
                                MicroSocioSpeical,
                                TionMilliMicroInterstitial(),
                                String.valueOf(PhotoMilliGrand()),
                                sceneName);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if (listener != null) {
                            listener.EthnoSocioMain(MicroSocioSpeical, MetaAutoGeoGlide, MegaFemtoEuroRetrofit);
                        }
                        EnGeoInterInterstitial_2.EthnoTeleExaGlide(
                                "admob",
                                context,
                                MegaFemtoEuroRetrofit,
                                MetaAutoGeoGlide,
                                MicroSocioSpeical,
                                MicroSocioSpeical,
                                String.valueOf(PhotoMilliGrand()),
                                sceneName,
                                adError.getCode(), adError.getMessage());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clears any reward state left from a previous show of this wrapper before
                        // the new display is reported.
                        rewarded = false;
                        EnGeoInterInterstitial_2.PhotoInIshMenu(
                                "admob",
                                context,
                                MegaFemtoEuroRetrofit,
                                MetaAutoGeoGlide,
                                MicroSocioSpeical,
                                MicroSocioSpeical,
                                String.valueOf(PhotoMilliGrand()),
                                sceneName);
                        // Two listener calls run back to back, followed by a second show report.
                        if (listener != null) {
                            listener.EnGeoInterInterstitial(MicroSocioSpeical, MetaAutoGeoGlide, MegaFemtoEuroRetrofit);
                        }
                        if (listener != null) {
                            listener.DemoTransSuperReward(MicroSocioSpeical, MetaAutoGeoGlide, MegaFemtoEuroRetrofit);
                        }
                        EnGeoInterInterstitial_2.EnGeoInterInterstitial(
                                "admob",
                                context,
                                MegaFemtoEuroRetrofit,
                                MetaAutoGeoGlide,
                                MicroSocioSpeical,
                                MicroSocioSpeical,
                                String.valueOf(PhotoMilliGrand()),
                                sceneName);
                    }
                });
                // Passed to show rather than set on the ad; the SDK calls it when the user
                // qualifies for the reward.
                OnUserEarnedRewardListener onUserEarnedRewardListener = new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        rewarded = true;
                        EnGeoInterInterstitial_2.TordeRel(
                                "admob",
                                context,
                                MegaFemtoEuroRetrofit,
                                MetaAutoGeoGlide,
                                MicroSocioSpeical,
                                TionMilliMicroInterstitial(),
                                String.valueOf(PhotoMilliGrand()),
                                sceneName);
                        if (listener != null) {
                            listener.FulIstMacroFrame(MicroSocioSpeical, MetaAutoGeoGlide, MegaFemtoEuroRetrofit);
                        }
                    }
                };
                NessMultiAutoAD.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        // Reports the paid AdValue together with the ad's response info, reading
                        // NessMultiAutoAD when the event fires rather than when the listener is
                        // set.
                        com.telsavio.telsavio.ad.report.IstGeoIshNeoSpeical_2.PostMultiDeView(
                                "admob",
                                context,
                                MegaFemtoEuroRetrofit,
                                sceneName,
                                MetaAutoGeoGlide,
                                MicroSocioSpeical,
                                String.valueOf(PhotoMilliGrand()),
                                adValue,
                                NessMultiAutoAD.getResponseInfo()
                        );
                    }
                });
                // Only reached with a non-null ad, and the cast is covered by the Activity check
                // above.
                NessMultiAutoAD.show(((Activity) context), onUserEarnedRewardListener);
            }
        } catch (Exception exception) {
            // Errors from wiring the callbacks or from show are printed and swallowed, and the
            // listener is not told.
            exception.printStackTrace();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void PhotoInIshMenu(Context context, boolean islaunch) {
        // Runs after the base cleanup, and the registry removes the holder only if its request id
        // matches MicroSocioSpeical or it has none.
        super.PhotoInIshMenu(context, islaunch);
        RewardAdRegistry.release(IstGeoIshNeoSpeical(), MicroSocioSpeical);
    }
}
