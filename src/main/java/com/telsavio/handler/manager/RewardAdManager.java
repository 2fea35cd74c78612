/*
 * Keeps at most one rewarded ad loaded and shows it on request. load walks the configured units,
 * asks for the first valid one and stores the result in ad, with loading guarding against
 * overlapping requests. show takes the stored ad, clears the field and turns full-screen and
 * reward events into calls on the caller's AdCallback and the optional AdShowListener. Subclasses
 * can reuse this flow by overriding units, loadUnit and showAd.
 */
package com.telsavio.handler.manager;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.telsavio.telsavio.Telsavio;
import com.telsavio.telsavio.ad.bean.AdInfo;
import com.telsavio.telsavio.cloud.AdConfig;
import com.telsavio.telsavio.cloud.CloudAdConfigManager;
import com.telsavio.telsavio.cloud.bean.AdCloudMeta;
import com.telsavio.telsavio.listener.AdCallback;
import com.telsavio.telsavio.listener.AdShowListener;
import com.telsavio.telsavio.util.AdmobStringUtil;

import java.util.List;

/**
 * Rewarded ads (the common reward units of the ad config): one ad is kept loaded. A show hands its
 * events to an AdCallback; onAdShown comes only from the SDK's reward callback.
 */
public class RewardAdManager {
    /**
     * Created on first use inside the synchronized getInstance, so every caller shares one ad
     * slot.
     */
    private static RewardAdManager instance;

    /**
     * Type tag passed into every AdInfo and every AdCallback call.
     */
    protected final String adType;
    /**
     * Null means no ad is ready; a non-null value is consumed by exactly one show call.
     */
    protected FullScreenAd ad;
    /**
     * Set before a request starts and cleared only in its result callback, so load never issues a
     * second request while one is pending.
     */
    private boolean loading;
    private AdShowListener showListener;

    public static synchronized RewardAdManager getInstance() {
        if (instance == null) instance = new RewardAdManager("rewarded");
        return instance;
    }

    protected RewardAdManager(String adType) {
        this.adType = adType;
    }

    /**
     * Supplies the candidate units; a null list makes load return without loading.
     */
    protected List<AdCloudMeta> units(AdConfig config) {
        return config.getCommonReward();
    }

    /**
     * Reports to loaded exactly once, with the ad on success or the error on failure, the other
     * argument null.
     */
    protected void loadUnit(Context context, String unit, final Loaded loaded) {
        RewardedAd.load(context, unit, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                loaded.onResult(rewardedAd, null);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                loaded.onResult(null, error);
            }
        });
    }

    /**
     * Assumes ad is a RewardedAd, which holds for ads produced by loadUnit here.
     */
    protected void showAd(FullScreenAd ad, Activity activity, OnUserEarnedRewardListener reward) {
        ((RewardedAd) ad).show(activity, reward);
    }

    protected interface Loaded {
        void onResult(FullScreenAd ad, LoadAdError error);
    }

    public void setShowListener(AdShowListener listener) {
        showListener = listener;
    }

    /**
     * The context is not used; the result is true just when an ad is held.
     */
    public boolean isReady(@NonNull Context context) {
        return ad != null;
    }

    /** Loads the first valid unit, unless ads are off, one is loaded or loading. */
    public void load(@NonNull Context context) {
        AdConfig config = CloudAdConfigManager.getInstance().getAdConfig();
        if (!Telsavio.isAdsEnabled() || ad != null || loading || config == null || units(config) == null) return;
        // Units are tried in list order, skipping invalid IDs, and only the first valid one is
        // requested; if none is valid nothing loads.
        for (AdCloudMeta unit : units(config)) {
            if (!AdmobStringUtil.isAdmobUnitValid(unit.getUnit())) continue;
            loading = true;
            loadUnit(context.getApplicationContext(), unit.getUnit(), (loadedAd, error) -> {
                loading = false;
                // On failure loadedAd is null, so ad stays empty and a later load call can try
                // again.
                ad = loadedAd;
            });
            return;
        }
    }

    /** Shows the loaded ad; a reward, click and close are handed to the callback. */
    public void show(@NonNull Activity activity, String placement, AdCallback callback) {
        final FullScreenAd shown = ad;
        if (shown == null) return;
        // Clearing the field before showing makes a repeated show a no-op and lets load fetch the
        // next ad at once.
        ad = null;
        final String unit = shown.getAdUnitId();
        // The response ID tags every event of this show, linking callbacks to the served ad.
        final String requestId = shown.getResponseInfo().getResponseId();
        final Context app = activity.getApplicationContext();
        shown.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (showListener != null) showListener.onShow(app, new AdInfo(adType, unit, requestId), "shown", 0);
            }

            @Override
            public void onAdImpression() {
                callback.onAdImpression(requestId, adType, unit);
            }

            @Override
            public void onAdClicked() {
                callback.onAdClick(requestId, adType, unit);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                if (showListener != null) showListener.onShow(app, new AdInfo(adType, unit, requestId), "failed", error.getCode());
                // A failed show ends with onAdFinished but, unlike a dismissal, no onAdClosed.
                callback.onAdFinished(requestId, adType, unit);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdFinished(requestId, adType, unit);
                callback.onAdClosed(requestId, adType, unit);
            }
        });
        // If the user closes the ad before earning a reward, the callback gets onAdFinished and
        // onAdClosed without onAdShown.
        showAd(shown, activity, rewardItem -> callback.onAdShown(requestId, adType, unit));
    }
}
