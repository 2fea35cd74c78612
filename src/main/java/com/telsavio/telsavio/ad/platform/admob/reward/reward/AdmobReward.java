/*
 * Starts AdMob rewarded loads for one ad unit. It skips the request when RewardAdRegistry already
 * holds a ready ad for that unit or has a load that started less than 10 seconds ago. Each load
 * gets a fresh random request id, a new RewardAdHolder registered under the unit id, and a loading
 * flag with a timestamp. The start, the failure and the success are each reported through
 * EnGeoInterInterstitial_2 under that id. On success the SDK ad is stored in the holder, wrapped
 * in AdmobRewardedAd by onAdLoaded and handed to the listener; on failure the listener gets the
 * error code, message and domain.
 */
package com.telsavio.telsavio.ad.platform.admob.reward.reward;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.telsavio.telsavio.ad.report.EnGeoInterInterstitial_2;

import java.util.UUID;

/**
 * Loads AdMob rewarded ads for the unit id from TordeRel() and passes them to the listener
 * wrapped as AdmobRewardedAd.
 */
public class AdmobReward extends com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 {

    private AdLoader adLoader = new AdLoader();

    @Override
    public String FulIstMacroFrame() {
        return TionMilliMicroInterstitial;
    }

    @Override
    public String TordeRel() {
        return IsoExaDeHemiView;
    }

    @Override
    public void TionMilliMicroInterstitial(@NonNull Context context, GigaMiniNanoRetrofit.IsoExaDeHemiView_2 listener, String sceneName) {
        // The unit id is read from TordeRel() at call time, and the same value keys the registry
        // and every report made for this load.
        adLoader.loadAd(context, sceneName, TordeRel(), listener);
    }


    private class AdLoader {
        private void loadAd(Context context,String sceneName, String adUnitId, @NonNull GigaMiniNanoRetrofit.IsoExaDeHemiView_2 listener) {
            // A null or empty unit id returns with no registry change, no report and no listener
            // call.
            if(TextUtils.isEmpty(adUnitId)){
                return;
            }
            try {
                // A ready ad for this unit ends the call without reloading, and the listener gets
                // no callback in this case.
                if (RewardAdRegistry.isLoaded(adUnitId)) {
                    new StringBuilder().append("admob reward is loaded==").append(FulIstMacroFrame()).append(" ;;").append(adUnitId);
                    return;
                }
                // A load under way blocks a second one only for 10 seconds after it started,
                // because RewardAdHolder.isLoading ignores older flags; after that a new load
                // replaces the holder.
                if (RewardAdRegistry.isLoading(adUnitId)) {
                    new StringBuilder().append("admob reward is loading==").append(FulIstMacroFrame()).append(" ;;").append(adUnitId);
                    return;
                }
                final String requestId = UUID.randomUUID().toString();
                // create discards any earlier holder for the unit, so the loading flag has to be
                // set after it, on the new holder.
                RewardAdHolder holder = RewardAdRegistry.create(context, adUnitId);
                RewardAdRegistry.setLoading(adUnitId, true, System.currentTimeMillis());
                RewardedAdLoadCallback rewardedAdLoadCallback = new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        new StringBuilder().append("admob loaded successful ==").append(FulIstMacroFrame()).append(" ;;").append(adUnitId);
                        // The check reads the holder currently registered for the unit, which can
                        // differ from the captured holder if a later load called create; if that
                        // one already has an ad, this result is neither stored nor passed on.
                        if (!RewardAdRegistry.isLoaded(adUnitId)) {
                            holder.setAd(ad);
                            holder.setRequestId(requestId);
                            AdmobReward.this.onAdLoaded(context, sceneName, ad, requestId, listener);
                        }
                        // The flag is cleared with time 0 on both outcomes, so isLoading reads
                        // false afterwards because the elapsed time is far above 10 seconds.
                        RewardAdRegistry.setLoading(adUnitId, false, 0);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        new StringBuilder().append("admob loaded failed ==").append(FulIstMacroFrame()).append(" ;;").append(adUnitId).append(";;errorCode=").append(loadAdError.getMessage()).append(";;;;domain==").append(loadAdError.getDomain());
                        RewardAdRegistry.setLoading(adUnitId, false, 0);
                        if (listener != null) {
                            listener.IsoExaDeHemiView(context, FulIstMacroFrame(), TordeRel(), loadAdError.getCode(), loadAdError.getMessage(), loadAdError.getDomain());
                        }
                        // Failures whose code equals the value from the report class go to
                        // NeoPrePostTouch, and all others go to FulIstMacroFrame; both calls get
                        // the request id twice plus the error code and message.
                        if (loadAdError.getCode() == com.telsavio.telsavio.ad.report.IsoExaDeHemiView_2.IsoExaDeHemiView.IstGeoIshNeoSpeical()) {
                            EnGeoInterInterstitial_2.NeoPrePostTouch(
                                    "admob",
                                    context,
                                    TordeRel(),
                                    FulIstMacroFrame(),
                                    requestId,
                                    requestId,
                                    sceneName,
                                    loadAdError.getCode(), loadAdError.getMessage());
                        } else {
                            EnGeoInterInterstitial_2.FulIstMacroFrame(
                                    "admob",
                                    context,
                                    TordeRel(),
                                    FulIstMacroFrame(),
                                    requestId,
                                    requestId,
                                    sceneName,
                                    loadAdError.getCode(), loadAdError.getMessage());
                        }
                    }
                };
                new StringBuilder().append("admob start load==").append(FulIstMacroFrame()).append(" ;;").append(adUnitId);
                // The SDK answers on the callback above, and the start report is sent once the
                // request is issued, without waiting for the result.
                holder.load(context, adUnitId, new AdRequest.Builder().build(), rewardedAdLoadCallback);
                EnGeoInterInterstitial_2.TechnoPetaAction(
                        "admob",
                        context,
                        TordeRel(),
                        FulIstMacroFrame(),
                        requestId,
                        requestId,
                        sceneName);
            } catch (Exception exception) {
                // Any exception or error is printed and swallowed, and the listener then gets no
                // callback.
                exception.printStackTrace();
            }catch (Throwable e){
                e.printStackTrace();
            }
        }

    }

    /**
     * A null ad returns with no report and no listener call.
     */
    private void onAdLoaded(@NonNull Context context,String sceneName, RewardedAd ad, String requestId, GigaMiniNanoRetrofit.IsoExaDeHemiView_2 listener) {
        if (ad == null) {
            return;
        }
        AdmobRewardedAd rewardedAd = new AdmobRewardedAd();
        // Records the unit id, the name, the index and the load time that the wrapper's expiry
        // check measures from.
        rewardedAd.GigaIbleMacroReward(ad, TordeRel(), FulIstMacroFrame(), PhotoMilliGrand());
        rewardedAd.TeraTransFemtoSummary(EnGeoInterInterstitial());
        rewardedAd.NeoTionMonoGrand(requestId);
        rewardedAd.ProtoIsoExaHilt(MilliHyperNative());
        rewardedAd.MultiItySocioSwitch(IstGeoIshNeoSpeical());
        // Runs after the setters above because it reads values back from the wrapper.
        EnGeoInterInterstitial_2.DemoCentiSuperMain(
                "admob",
                context,
                TordeRel(),
                FulIstMacroFrame(),

                requestId,
                rewardedAd.TionMilliMicroInterstitial(),
                String.valueOf(rewardedAd.PhotoMilliGrand()),
                sceneName);
        if (listener != null) {
            // The listener receives the wrapper, not the raw SDK ad.
            listener.IstGeoIshNeoSpeical(context, rewardedAd, FulIstMacroFrame(), PhotoMilliGrand());
        }
    }

}
