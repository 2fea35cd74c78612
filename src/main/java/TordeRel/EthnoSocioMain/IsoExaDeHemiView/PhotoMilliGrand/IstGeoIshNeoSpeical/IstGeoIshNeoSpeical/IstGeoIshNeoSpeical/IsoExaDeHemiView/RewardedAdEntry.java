/*
 * Holds the state of one rewarded interstitial load: a loading flag with its start time, the
 * loaded ad, and a cacheId tag. load() only forwards to the SDK, so the caller must store the ad
 * and tag from its callback.
 */
package TordeRel.EthnoSocioMain.IsoExaDeHemiView.PhotoMilliGrand.IstGeoIshNeoSpeical.IstGeoIshNeoSpeical.IstGeoIshNeoSpeical.IsoExaDeHemiView;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class RewardedAdEntry {
    private boolean loading = false;
    /**
     * Stays 0 until setLoading() is called. With 0, isLoading() returns false because the elapsed
     * time far exceeds ten seconds.
     */
    private long loadStartMillis = 0;
    private String cacheId;
    private RewardedInterstitialAd rewardedAd;

    public void setLoading(boolean loading, long loadStartMillis) {
        this.loading = loading;
        this.loadStartMillis = loadStartMillis;
    }

    public void setRewardedAd(RewardedInterstitialAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    public String getCacheId() {
        return cacheId;
    }

    /**
     * For example, a flag set at 100,000 and read at 110,001 gives 10,001, which is over 10,000,
     * so the result is false even though loading is still true.
     */
    public boolean isLoading() {
        // a loading flag older than ten seconds is treated as stale
        if(System.currentTimeMillis() - loadStartMillis > 10 * 1000){
            return false;
        }
        return loading;
    }

    /**
     * Stores neither the callback nor the result. The ad reaches this entry only through
     * setRewardedAd().
     */
    public void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback callback) {
        RewardedInterstitialAd.load( context,  adUnitId,  adRequest,  callback);
    }

    public void setCacheId(String cacheId) {
        this.cacheId = cacheId;
    }

    /**
     * True once a load has succeeded, even if the ad was used elsewhere later.
     */
    public boolean hasRewardedAd() {
        return rewardedAd != null;
    }
}
