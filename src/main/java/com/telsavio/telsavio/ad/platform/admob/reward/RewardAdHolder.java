/*
 * Holds the state of one rewarded ad load for a unit id: the loaded ad, its request id, and a
 * loading flag with the time it was set. load only forwards the request to RewardedAd.load.
 * Storing the result is left to the caller's callback, through setAd and setRequestId.
 */
package com.telsavio.telsavio.ad.platform.admob.reward;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardAdHolder {
    private RewardedAd ad;
    private String requestId;
    private boolean loading = false;
    private long loadStartTime = 0;

    public void setLoading(boolean loading, long loadStartTime) {
        this.loading = loading;
        this.loadStartTime = loadStartTime;
    }

    public void setAd(RewardedAd ad) {
        this.ad = ad;
    }

    public String getRequestId() {
        return requestId;
    }

    // The loading flag expires 10 seconds after the load started.
    public boolean isLoading() {
        // A flag set at 1,000 and checked at 12,000 gives 11,000, so this returns false even while
        // loading is still true.
        if (System.currentTimeMillis() - loadStartTime > 10000L)
            return false;
        return loading;
    }

    public void load(@NonNull Context context, final String adUnitId, AdRequest adRequest, RewardedAdLoadCallback listener) {
        RewardedAd.load(context, adUnitId, adRequest, listener);
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public boolean hasAd() {
        return ad != null;
    }
}
