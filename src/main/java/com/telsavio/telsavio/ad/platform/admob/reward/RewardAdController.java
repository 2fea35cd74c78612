/*
 * Wraps a loaded AdMob rewarded ad so it can be checked for freshness, shown and reported.
 * onLoaded stores the ad, its placement data and the load time; isReady rejects the ad once it is
 * older than the cloud-configured validity window. show accepts only an Activity and passes it to
 * doShow, which attaches full-screen, reward and paid-event listeners and then shows the ad. The
 * fields clickTime, showTime, displayDuration and rewarded are shared across those listener
 * callbacks to measure away time and viewing time and to decide whether a close report is sent.
 */
package com.telsavio.telsavio.ad.platform.admob.reward;

import IcPostScriboAction.AdCallback;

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
import com.telsavio.telsavio.ad.bean.BaseAdWrapper;
import com.telsavio.telsavio.ad.report.AdReporter;
import com.telsavio.telsavio.ad.report.PaidAdReporter;
import com.telsavio.telsavio.cloud.CloudConfig;
import com.telsavio.telsavio.helper.ForegroundTracker;

public class RewardAdController extends BaseAdWrapper<AdCallback, RewardedAd> {
    /**
     * Time the app went to background after an ad click; zero means no away-time measurement is
     * pending.
     */
    private long clickTime;
    private long showTime;
    /**
     * Only updated when showTime is valid at dismissal; otherwise it keeps its current value,
     * which starts at zero.
     */
    private long displayDuration;
    /**
     * Set when the user earns the reward and cleared on each show; a dismissal without a reward
     * triggers the extra close report.
     */
    private boolean rewarded=false;

    /**
     * If no ad is loaded this does nothing, so no listener fires and the callback is not called.
     */
    private void doShow(final Activity activity, final String adType, final AdCallback callback) {
        try {
            if (rewardedAd != null) {
                // Clears timestamps left from an earlier show so they cannot produce durations for
                // this one.
                clickTime=0;
                showTime=0;
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        AdReporter.reportClick("admob", activity.getApplicationContext(), placement, source, adUnitId, String.valueOf(getEcpm()), adType);
                        if (callback != null) {
                            callback.onClick(adUnitId, source, placement);
                        }

                        // Measures how long the user stays away from the app after the click
                        ForegroundTracker.register(activity.getApplication(), new ForegroundTracker.Listener() {
                            @Override
                            public void onForeground(Activity activity) {
                                // Reports only if a background time was recorded and the clock has
                                // moved past it, e.g. clickTime 10000 and now 14500 gives 4500 ms
                                // away.
                                if (clickTime > 0 && System.currentTimeMillis() > clickTime) {
                                    AdReporter.reportClickWithDuration("admob", activity.getApplicationContext(), placement, source, adUnitId, String.valueOf(getEcpm()), adType, System.currentTimeMillis() - clickTime);
                                    // Cleared so a later foreground event cannot report the same
                                    // click twice.
                                    clickTime = 0;
                                }
                                // The listener is removed on the first return to foreground,
                                // whether or not a duration was reported.
                                ForegroundTracker.unregister(activity.getApplication());
                            }

                            @Override
                            public void onBackground() {
                                // Away time is measured from leaving the app, not from the click
                                // itself.
                                clickTime = System.currentTimeMillis();
                            }
                        });
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (callback != null) {
                            callback.onFinish(adUnitId, source, placement);
                        }
                        // If the reward callback ran before dismissal, this close report is
                        // skipped.
                        if (!rewarded) {
                            AdReporter.reportClose("admob", activity.getApplicationContext(), placement, source, getAdType(), String.valueOf(getEcpm()), adType);
                        }
                        // E.g. showTime 20000 and now 50000 gives 30000 ms on screen; an unset
                        // showTime leaves displayDuration unchanged.
                        if (showTime > 0 && showTime < System.currentTimeMillis()) {
                            displayDuration = System.currentTimeMillis() - showTime;
                        }
                        // Sent on every dismissal, rewarded or not.
                        AdReporter.reportCloseWithDuration("admob", activity.getApplicationContext(), placement, source, getAdType(), String.valueOf(getEcpm()), displayDuration, adType);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        AdReporter.reportShowFailed("admob", activity.getApplicationContext(), placement, source, adUnitId, String.valueOf(getEcpm()), adType, adError.getCode(), adError.getMessage());
                        if (callback != null) {
                            callback.onFinish(adUnitId, source, placement);
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // A new show starts unrewarded, so a reward from an earlier show cannot
                        // suppress this show's close report.
                        rewarded=false;
                        if (callback != null) {
                            callback.onShow(adUnitId, source, placement);
                        }
                        if (callback != null) {
                            callback.onShowed(adUnitId, source, placement);
                        }
                        showTime = System.currentTimeMillis();
                        AdReporter.reportShow("admob", activity.getApplicationContext(), placement, source, getAdType(), String.valueOf(getEcpm()), adType);
                    }
                });
                OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem item) {
                        rewarded=true;
                        if (callback != null) {
                            callback.onRewarded(adUnitId, source, placement);
                        }
                        AdReporter.reportReward("admob", activity.getApplicationContext(), placement, source, getAdType(), String.valueOf(getEcpm()), adType);
                    }
                };
                rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        // Forwards the paid value together with the ad's response info.
                        PaidAdReporter.reportPaid("admob", activity.getApplicationContext(), placement, adType, source, adUnitId, String.valueOf(getEcpm()), adValue, rewardedAd.getResponseInfo());
                    }
                });
                // The listeners are attached before show so no event from this display is missed.
                rewardedAd.show(activity, rewardListener);
            }
        } catch (Exception e) {
            // Any failure while setting up or showing ends the flow with onFinish, so the caller
            // is not left waiting.
            e.printStackTrace();
            if (callback != null) callback.onFinish(adUnitId, source, placement);
        } catch (Throwable t) {
            // Also catches Errors, which the Exception branch above does not cover.
            t.printStackTrace();
            if (callback != null) callback.onFinish(adUnitId, source, placement);
        }
    }

    @Override
    public void show(final Context context,final String adType, final AdCallback callback) {
        // Non-Activity contexts throw instead of showing the ad.
        if (context instanceof Activity) {
            doShow((Activity) context,adType, callback);
        } else {
            throw new ClassCastException("Ad show must use activity context");
        }
    }

    @Override
    public void destroy(Context context, boolean fromLoad) {
        super.destroy(context, fromLoad);
        // After the base cleanup, the stored callback receives onFinish for this ad unit.
        AdCallbackHelper.onFinish(getCallback(),adUnitId);
    }

    @Override
    public void onLoaded(RewardedAd rewardedAd, String placement, String source, int index) {
        this.placement = placement;
        this.source = source;
        this.index = index;
        // Start of the validity window that isReady checks.
        this.loadTime = System.currentTimeMillis();
        this.rewardedAd = rewardedAd;
    }

    @Override
    public boolean isReady(Context context) {
        if (rewardedAd == null) {
            return false;
        }
        // E.g. a window of 3600000 ms: an ad loaded exactly 3600000 ms ago is still ready, one
        // loaded 3600001 ms ago is not.
        return System.currentTimeMillis() - loadTime <= CloudConfig.getInstance().getRewardValidMillis();
    }
}
