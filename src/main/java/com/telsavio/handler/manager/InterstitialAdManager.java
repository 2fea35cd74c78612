/*
 * Plugs rewarded interstitials into RewardAdManager as a lazily created singleton. It overrides
 * only three things: which units to use, how one unit loads and how a loaded ad is shown.
 */
package com.telsavio.handler.manager;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.telsavio.telsavio.cloud.AdConfig;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;

import java.util.List;

/** Rewarded interstitials (the extra reward units of the ad config), shown like rewarded ads. */
public class InterstitialAdManager extends RewardAdManager {
    private static InterstitialAdManager instance;

    /**
     * Synchronized so that two threads calling at the same time for the first time cannot create
     * two instances.
     */
    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) instance = new InterstitialAdManager();
        return instance;
    }

    private InterstitialAdManager() {
        // Passes this ad type's name to the base constructor.
        super("rewarded_interstitial");
    }

    @Override
    protected List<AdCloudMeta> units(AdConfig config) {
        return config.getExtraReward();
    }

    @Override
    protected void loadUnit(Context context, String unit, final Loaded loaded) {
        RewardedInterstitialAd.load(context, unit, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedAd) {
                // On success the ad goes to Loaded with a null error; on failure a null ad goes
                // with the error, so each result carries exactly one of the two.
                loaded.onResult(rewardedAd, null);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                loaded.onResult(null, error);
            }
        });
    }

    /**
     * The cast expects an ad that loadUnit created; the listener gets the reward when the SDK
     * grants it.
     */
    @Override
    protected void showAd(FullScreenAd ad, Activity activity, OnUserEarnedRewardListener reward) {
        ((RewardedInterstitialAd) ad).show(activity, reward);
    }
}
