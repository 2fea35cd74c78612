/*
 * Requests AdMob rewarded interstitial ads for one placement and hands each loaded ad to the
 * caller as an AdmobRewardInterstitial. TionMilliMicroInterstitial delegates to the inner
 * AdLoader. AdLoader checks RewardedAdCache and skips the request while a load is in progress or
 * an ad is already cached. Otherwise it creates a fresh holder, marks it as loading and starts the
 * SDK load. On success, wrapAd copies this platform's ids and settings and a random request id
 * into the wrapper and gives it to the listener. On failure, the loading flag is cleared and the
 * listener gets the error code, message and domain.
 */
package com.telsavio.telsavio.ad.platform.admob.reward.interstitial;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.UUID;

public class AdmobRewardInterstitialPlatform extends com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 {
    /**
     * The loader keeps no state of its own; that state lives in the static RewardedAdCache, so all
     * instances share the per-placement duplicate check.
     */
    private AdmobRewardInterstitialPlatform.AdLoader adLoader = new AdmobRewardInterstitialPlatform.AdLoader();

    @Override
    public String FulIstMacroFrame() {
        return TionMilliMicroInterstitial;
    }

    @Override
    public String TordeRel() {
        return IsoExaDeHemiView;
    }

    @Override
    public void TionMilliMicroInterstitial(@NonNull final Context context, final GigaMiniNanoRetrofit.IsoExaDeHemiView_2 listener, String posId) {
        // Arguments line up with load(context, scene, platformPosId, listener). posId goes in as
        // the scene, and TordeRel() becomes the id used for the cache and the AdMob
        // request.
        adLoader.load(context, posId, TordeRel(), listener);
    }

    private void wrapAd(@NonNull Context context, String scene, RewardedInterstitialAd rewardedAd, String requestId, final GigaMiniNanoRetrofit.IsoExaDeHemiView_2 listener) {
        // A null ad produces no wrapper and no listener call.
        if (rewardedAd == null) return;
        AdmobRewardInterstitial ad = new AdmobRewardInterstitial();
        // Stores the ad with TordeRel(), the id used for the request, and with FulIstMacroFrame().
        // This call also stamps the time that starts the wrapper's freshness window.
        ad.GigaIbleMacroReward(rewardedAd, TordeRel(), FulIstMacroFrame(), PhotoMilliGrand());
        ad.TeraTransFemtoSummary(EnGeoInterInterstitial());
        ad.ProtoIsoExaHilt(MilliHyperNative());
        ad.MultiItySocioSwitch(IstGeoIshNeoSpeical());
        // This is the same request id that onAdLoaded records on the cache holder.
        ad.NeoTionMonoGrand(requestId);

        if (listener != null) {
            listener.IstGeoIshNeoSpeical(context, ad, FulIstMacroFrame(), PhotoMilliGrand());
        }
    }

    private class AdLoader {
        private void load(@NonNull final Context context, String scene, String platformPosId, @NonNull final GigaMiniNanoRetrofit.IsoExaDeHemiView_2 listener) {
            // A null or empty placement id aborts before any cache change and without a listener
            // call.
            if (TextUtils.isEmpty(platformPosId)) {
                return;
            }
            try {
                // isLoading turns false 10 s after the load started, so a load that never reports
                // back stops blocking new requests.
                if (RewardedAdCache.isLoading(platformPosId)) {
                    return;
                }

                // A cached ad blocks new requests for this placement until removeIfSame or a later
                // createHolder drops the holder.
                if (RewardedAdCache.hasAd(platformPosId)) {
                    return;
                }

                final String requestId = UUID.randomUUID().toString();
                // createHolder replaces any earlier holder for this placement, such as one whose
                // load timed out.
                final RewardedAdHolder holder = RewardedAdCache.createHolder(platformPosId);
                RewardedAdCache.setLoading(platformPosId, true, System.currentTimeMillis());

                RewardedInterstitialAdLoadCallback adLoadCallback = new RewardedInterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        // The wrapper reaches the listener before the holder records the ad, so
                        // hasAd still reports false during that call.
                        wrapAd(context, scene, ad, requestId, listener);
                        holder.setRewardedAd(ad);
                        holder.setRequestId(requestId);
                        RewardedAdCache.setLoading(platformPosId, false, 0L);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the flag lets the next call for this placement start a new
                        // request at once.
                        RewardedAdCache.setLoading(platformPosId, false, 0L);
                        if (listener != null) {
                            listener.IsoExaDeHemiView(context, FulIstMacroFrame(), TordeRel(), loadAdError.getCode(), loadAdError.getMessage(), loadAdError.getDomain());
                        }
                        if (loadAdError.getResponseInfo() != null) {
                            loadAdError.getResponseInfo().getResponseId();
                        }
                        loadAdError.getCode();
                        com.telsavio.telsavio.ad.report.IsoExaDeHemiView_2.IsoExaDeHemiView.IstGeoIshNeoSpeical();
                    }
                };

                // The load goes out with a default AdRequest, and its result arrives later through
                // adLoadCallback.
                holder.loadAd(context, platformPosId, new AdRequest.Builder().build(), adLoadCallback);

            } catch (Exception e) {
                // If an exception is thrown after setLoading, the holder stays marked as loading
                // until its 10 s limit passes.
                e.printStackTrace();
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
    }
}
