/*
 * Loads rewarded ads for the ad unit id returned by TordeRel(). RewardAdCache keeps one holder per
 * unit id, and a request is skipped while that holder has an ad or a load is still flagged as
 * running. Each load creates a fresh holder, marks it loading and starts the SDK request under a
 * random request id. On success the callback stores the ad and request id in the holder and passes
 * a wrapped ad to the listener. On failure it clears the loading flag and notifies the listener,
 * and both callbacks report the elapsed time through TordeRel_2 using the shared loadStartTime
 * field.
 */
package com.telsavio.telsavio.ad.platform.admob.reward;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.telsavio.telsavio.ad.report.TordeRel_2;

import java.util.UUID;

public class AdmobReward extends com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 {
    /**
     * Shared by every load on this instance: stamped once a request is issued, then read and reset
     * to 0 by whichever callback runs.
     */
    private long loadStartTime = 0;
    private RewardLoader loader = new RewardLoader();

    @Override
    public String FulIstMacroFrame() {
        return TionMilliMicroInterstitial;
    }

    @Override
    public String TordeRel() {
        return IsoExaDeHemiView;
    }

    @Override
    public void TionMilliMicroInterstitial(@NonNull Context context, IcPostScriboAction.IsoExaDeHemiView_2 adLoadListener, String callPlacement) {
        // The ad unit id always comes from TordeRel().
        loader.load(context, callPlacement, TordeRel(), adLoadListener);
    }

    private class RewardLoader {
        private void load(final Context context, final String placement, final String adUnitId, @NonNull final IcPostScriboAction.IsoExaDeHemiView_2 adLoadListener) {
            // A null or empty unit id means nothing is requested and the listener is never called.
            if (TextUtils.isEmpty(adUnitId)) {
                return;
            }

            try {
                // A cached ad ends the call with no listener callback and no report.
                if (RewardAdCache.isLoaded(adUnitId)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("admob reward is loaded==");
                    builder.append(FulIstMacroFrame());
                    builder.append(" ;;");
                    builder.append(adUnitId);
                    return;
                }

                // A load flagged within the last 10 seconds also returns early; once that window
                // passes, RewardAdHolder.isLoading reports false and a new request goes ahead.
                if (RewardAdCache.isLoading(adUnitId)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("admob reward is loading==");
                    builder.append(FulIstMacroFrame());
                    builder.append(" ;;");
                    builder.append(adUnitId);
                    return;
                }

                // This id ties the stored ad and every report of this attempt together;
                // RewardAdCache.release compares against it.
                final String requestId = UUID.randomUUID().toString();
                // createHolder drops any earlier holder for this unit id, and the callbacks below
                // write into this new one.
                final RewardAdHolder holder = RewardAdCache.createHolder(context, adUnitId);
                RewardAdCache.setLoading(adUnitId, true, System.currentTimeMillis());
                RewardedAdLoadCallback listener = new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("admob loaded successful ==");
                        builder.append(FulIstMacroFrame());
                        builder.append(" ;;");
                        builder.append(adUnitId);

                        // The ad is stored and the listener told only when the cache has no ad for
                        // this unit id yet, so a later success does not replace an ad already
                        // kept.
                        if (!RewardAdCache.isLoaded(adUnitId)) {
                            holder.setAd(ad);
                            holder.setRequestId(requestId);

                            onRewardLoaded(context, placement, ad, requestId, adLoadListener);
                        }
                        // The loading flag is cleared on success whether or not this ad was kept.
                        RewardAdCache.setLoading(adUnitId, false, 0);

                        TordeRel_2.NanoUltraUltraDesign("admob", context, adUnitId, TionMilliMicroInterstitial, loadStartTime == 0 ? 0 : System.currentTimeMillis() - loadStartTime, requestId, placement);
                        loadStartTime = 0;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        StringBuilder builder = new StringBuilder();
                        builder.append("admob loaded failed ==");
                        builder.append(FulIstMacroFrame());
                        builder.append(" ;;");
                        builder.append(adUnitId);
                        builder.append(";;errorCode=");
                        builder.append(loadAdError.getMessage());
                        builder.append(";;;;domain==");
                        builder.append(loadAdError.getDomain());
                        // Clearing the flag lets the next call request again at once instead of
                        // waiting out the 10-second window.
                        RewardAdCache.setLoading(adUnitId, false, 0);

                        // The listener receives the results of FulIstMacroFrame() and TordeRel(),
                        // not the placement argument.
                        if (adLoadListener != null)
                            adLoadListener.IsoExaDeHemiView(context, FulIstMacroFrame(), TordeRel(), loadAdError.getCode(), loadAdError.getMessage(), loadAdError.getDomain());

                        // As in the success path, the elapsed time is 0 when the stamp is already
                        // reset; the error code picks between two report calls.
                        if (loadAdError.getCode() == com.telsavio.telsavio.ad.report.IsoExaDeHemiView_2.IsoExaDeHemiView.IstGeoIshNeoSpeical()){
                            TordeRel_2.PostMultiDeView("admob", context, adUnitId, TionMilliMicroInterstitial, loadStartTime == 0 ? 0 : System.currentTimeMillis() - loadStartTime, requestId, placement,loadAdError.getMessage(),loadAdError.getCode());
                        }else {
                            TordeRel_2.NeoPrePostTouch("admob", context, adUnitId, TionMilliMicroInterstitial, loadStartTime == 0 ? 0 : System.currentTimeMillis() - loadStartTime, requestId, placement,loadAdError.getMessage(),loadAdError.getCode());
                        }
                        loadStartTime = 0;
                    }
                };
                StringBuilder builder = new StringBuilder();
                builder.append("admob start load==");
                builder.append(FulIstMacroFrame());
                builder.append(" ;;");
                builder.append(adUnitId);
                holder.load(context, adUnitId, new AdRequest.Builder().build(), listener);
                // Stamped only after the request is handed to the holder, so the callbacks measure
                // from this point.
                loadStartTime = System.currentTimeMillis();
                TordeRel_2.TechnoPetaAction("admob", context, TordeRel(), FulIstMacroFrame(), requestId, placement);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the rewarded ad with the unit id, several values read from the base class and the
     * request id. It then hands the wrapper to the listener together with FulIstMacroFrame() and
     * PhotoMilliGrand(); a null ad produces no callback.
     */
    private void onRewardLoaded(@NonNull Context context, String callPlacement, RewardedAd ad, String requestId, IcPostScriboAction.IsoExaDeHemiView_2 adLoadListener) {
        if (ad == null)
            return;

        com.telsavio.telsavio.ad.platform.admob.reward.TionMilliMicroInterstitial_2 interstitialAd = new com.telsavio.telsavio.ad.platform.admob.reward.TionMilliMicroInterstitial_2();
        interstitialAd.EthnoMicroShow(ad, TordeRel(), FulIstMacroFrame(), PhotoMilliGrand());
        interstitialAd.TeraTransFemtoSummary(EnGeoInterInterstitial());
        interstitialAd.NeoTionMonoGrand(requestId);
        interstitialAd.ProtoIsoExaHilt(MilliHyperNative());
        interstitialAd.MultiItySocioSwitch(IstGeoIshNeoSpeical());
        if (adLoadListener != null)
            adLoadListener.IstGeoIshNeoSpeical(context, interstitialAd, FulIstMacroFrame(), PhotoMilliGrand());

    }
}
