/*
 * Keeps the per-unit load state for rewarded ads: the loaded ad, a loading flag with the time it
 * was set, and the request id of the load that filled it. RewardAdRegistry keeps one holder per
 * unit id, and AdmobReward updates it from its load callbacks.
 */
package com.telsavio.telsavio.ad.platform.admob.reward.reward;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardAdHolder {
    //广告实例
    private RewardedAd ad;
    // 加载状态
    private boolean loading = false;
    /**
     * Milliseconds of the last setLoading call; it is 0 after a finished load, which makes
     * isLoading return false.
     */
    private long loadTime = 0;
    /**
     * Set only after a successful load; RewardAdRegistry.release compares it with the caller's id.
     */
    private String requestId;
    public void setLoading(boolean loading, long time) {
        this.loading = loading;
        this.loadTime = time;
    }

    public void setAd(RewardedAd ad) {
        this.ad = ad;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isLoading() {
        // a loading flag older than 10 seconds is treated as stale
        if(System.currentTimeMillis() - loadTime > 10 * 1000){
            return false;
        }
        return loading;
    }

    /**
     * Only issues the SDK request; the results reach the callback, which has to call setAd and
     * setRequestId itself.
     */
    public void load(@NonNull Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback){
        RewardedAd.load(context,adUnitId,adRequest,callback);
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * RewardAdRegistry.isLoaded treats any stored ad as loaded, without checking its age.
     */
    public boolean isReady() {
        return ad != null;
    }
}
