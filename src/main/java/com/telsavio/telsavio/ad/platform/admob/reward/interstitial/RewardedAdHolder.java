/*
 * Holds the state of one rewarded interstitial load for a placement: the loaded ad, a loading flag
 * with its start time, and the request id. It also starts the SDK load for AdLoader.
 */
package com.telsavio.telsavio.ad.platform.admob.reward.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class RewardedAdHolder {
    private RewardedInterstitialAd rewardedAd;
    private boolean loading = false;
    /**
     * This is set to 0 when a load finishes. Once loading is false, isLoading returns false
     * whatever the time.
     */
    private long loadStartTime = 0;
    private String requestId;

    public void setLoading(boolean loading, long loadStartTime) {
        this.loading = loading;
        this.loadStartTime = loadStartTime;
    }

    public void setRewardedAd(RewardedInterstitialAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    public String requestId() {
        return requestId;
    }

    public boolean hasAd() {
        return rewardedAd != null;
    }

    public boolean isLoading() {
        // a pending load is no longer considered in progress after 10 seconds
        boolean notExpired = (System.currentTimeMillis() - loadStartTime) <= 10000L;
        return loading && notExpired;
    }

    public void loadAd(Context context, String platformPosId, AdRequest adRequest, RewardedInterstitialAdLoadCallback callback) {
        // The loaded ad is not stored here. It arrives only through callback, and the caller
        // stores it with setRewardedAd.
        RewardedInterstitialAd.load(context, platformPosId, adRequest, callback);
    }

    public void setRequestId(String requestId2) {
        requestId = requestId2;
    }
}
