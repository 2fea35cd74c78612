/*
 * Shows one full-screen ad from two sources, an interstitial manager and a rewarded manager,
 * through static helpers whose state lives in static fields shared by every caller. showAd reports
 * the request, then checks a 4-second cooldown since the last close, the placement's click limit
 * and the Activity's lifecycle. It then shows the interstitial if ready, else the rewarded ad,
 * else starts a load through requestAd. Each show wraps the caller's AdCallback so that ad events
 * update the shared timestamps before being forwarded, and status from either manager reaches one
 * registered AdListener through dispatchShow.
 */
package com.telsavio.handler.handler;

import com.telsavio.handler.manager.InterstitialAdManager;
import com.telsavio.handler.manager.RewardAdManager;

import com.telsavio.telsavio.listener.AdCallback;
import com.telsavio.telsavio.listener.AdListener;
import com.telsavio.telsavio.listener.AdShowListener;

import com.telsavio.handler.IsoExaDeHemiView_2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.bean.AdInfo;
import com.telsavio.telsavio.ad.report.AdReporter;

/**
 * 激励广告辅助类
 * 负责管理激励广告的加载和显示，包括奖励发放的逻辑和多广告位调度
 */
public class RewardedAdHelper extends BaseAdHelper {

    /**
     * Set true in onAdShown and false in onAdClosed by either wrapper, and passed to the result
     * callback right after being set true.
     */
    private static boolean rewardGranted;
    /**
     * Time of the most recent close of either ad type, in epoch milliseconds; starts at 0, so the
     * first cooldown check passes at once.
     */
    private static long lastCloseTime;
    /**
     * Time of the most recent onAdShown from either ad type; passed to the result callback along
     * with lastCloseTime.
     */
    private static long lastShowTime;
    /**
     * The single receiver for show status; a new setAdListener call replaces the previous one.
     */
    private static AdListener adListener;
    /**
     * Start time of the last rewarded load that passed the throttle; 0 at first, so the first load
     * is never throttled.
     */
    private static long lastRewardLoadTime;
    private static long lastInterstitialLoadTime;

    /**
     * Interstitial show listener
     */
    private static AdShowListener interstitialShowListener = new AdShowListener() {
        // Installed on the interstitial manager by each loadInterstitial call.
        @Override
        public void onShow(@NonNull Context context, AdInfo ad, String status, int errorCode) {
            dispatchShow(context, ad, status, errorCode);
        }

        @Override
        public void onEvent(@NonNull Context context, String eventType, String requestId,
                            int mediationPlatform, String arpu, String arpuCurrency) {
        }
    };

    /**
     * Reward show listener
     */
    private static AdShowListener rewardShowListener = new AdShowListener() {
        // Installed on the rewarded manager by each loadReward call.
        @Override
        public void onShow(@NonNull Context context, AdInfo ad, String status, int errorCode) {
            dispatchShow(context, ad, status, errorCode);
        }

        @Override
        public void onEvent(@NonNull Context context, String eventType, String requestId,
                            int mediationPlatform, String arpu, String arpuCurrency) {
        }
    };

    /**
     * 加载激励广告
     *
     * @param context 应用上下文
     */
    private static void loadReward(@NonNull Context context) {
        // When autoLoadReward is off, the rewarded path never loads, and requestAd then does
        // nothing on the rewarded-first branch.
        if (!autoLoadReward) {
            return;
        }
        // 防止频繁调用
        if (System.currentTimeMillis() - lastRewardLoadTime <= 3000) {
            // The throttle also passes at exactly 3000 ms. For example, a load at t=10,000 blocks
            // a call at 13,000 (difference 3000), and a call at 13,001 goes through.
            return;
        }
        // The timestamp is recorded before the load is started, so even a failed load blocks
        // retries for the next 3 seconds.
        lastRewardLoadTime = System.currentTimeMillis();
        // 设置激励广告展示监听器
        RewardAdManager.getInstance().setShowListener(rewardShowListener);
        // 加载激励广告
        RewardAdManager.getInstance().load(context);
    }

    /**
     * 加载插屏广告
     *
     * @param context 应用上下文
     */
    private static void loadInterstitial(@NonNull Context context) {
        // 防止频繁调用
        if (System.currentTimeMillis() - lastInterstitialLoadTime <= 3000) {
            // Uses the same 3000 ms throttle as loadReward but keeps its own timestamp, so a
            // rewarded load does not delay an interstitial load.
            return;
        }
        lastInterstitialLoadTime = System.currentTimeMillis();
        // 设置插屏广告展示监听器
        InterstitialAdManager.getInstance().setShowListener(interstitialShowListener);
        // 加载插屏广告
        InterstitialAdManager.getInstance().load(context);
    }

    /**
     * Both manager listeners end up here; when no listener is registered, the status is dropped
     * rather than queued.
     */
    private static void dispatchShow(@NonNull Context context, AdInfo ad, String status, int errorCode) {
        if (adListener == null) {
            return;
        }
        adListener.onShow(context, ad, status, errorCode);
    }

    public static void setAdListener(@NonNull AdListener listener) {
        adListener = listener;
    }

    public static void clearAdListener(@NonNull AdListener listener) {
        // The listener is cleared only if it is the same instance that is registered, so a stale
        // owner cannot remove a listener set after its own.
        if (adListener == listener) {
            adListener = null;
        }
    }

    /**
     * 检测激励广告是否准备好
     *
     * @param context 上下文
     * @return true 表示已准备好
     */
    public static boolean isRewardReady(@NonNull Context context) {
        return RewardAdManager.getInstance().isReady(context);
    }

    /**
     * 检测插屏广告是否准备好
     *
     * @param context 上下文
     * @return true 表示已准备好
     */
    public static boolean isInterstitialReady(@NonNull Context context) {
        return InterstitialAdManager.getInstance().isReady(context);
    }

    /**
     * 是否有任意广告可用。
     *
     * @param context 应用上下文
     * @return true 表示有广告可用，false 表示无可用广告
     */
    public static boolean isAnyAdReady(@NonNull Context context) {
        // Short-circuits, so the interstitial manager is not queried when the rewarded ad is
        // already ready.
        return isRewardReady(context) || isInterstitialReady(context);
    }

    /**
     * 是否允许展示广告
     *
     * @param context 上下文
     * @param placement 广告位标识
     * @return true 表示允许展示，false 表示不允许展示
     */
    public static boolean canShowAd(@NonNull Context context, String placement) {
        // 检查是否达到点击上限
        if (isClickLimited(placement)) {
            return false;
        }
        // 检查广告是否就绪，优先插屏广告
        if (isInterstitialReady(context)) {
            // The interstitial is checked first to match showAd's order, although either ad being
            // ready gives the same true result.
            return true;
        } else if (isRewardReady(context)) {
            return true;
        }
        return false;
    }

    /**
     * 主动检查并加载可用广告
     *
     * @param context 上下文
     * @param placement  广告位标识
     */
    public static void requestAd(@NonNull Context context, String placement) {
        // 检查是否达到点击上限
        if (isClickLimited(placement)) {
            return;
        }

        // Only one type is loaded per call; the other type loads only when a later call takes the
        // other branch.
        if (isInterstitialFirst()) {
            // 插屏优先：加载插屏广告
            loadInterstitial(context);
        } else {
            // 激励优先：加载激励广告
            loadReward(context);
        }
    }

    /**
     * 主动检查并显示可用广告
     *
     * @param activity Activity上下文
     * @param placement  广告位标识
     * @param callback 奖励结果回调
     * @param adCallback 广告事件回调
     */
    public static void showAd(@NonNull Activity activity,
                              String placement,
                              IsoExaDeHemiView_2 callback,
                              AdCallback adCallback) {
        // 上报广告请求事件
        AdReporter.reportRequest(activity.getApplicationContext(), placement, "rewarded");
        // 检查冷却时间：距离上次关闭广告是否已超过冷却时间
        if (!isCooldownElapsed()) {
            // 上报广告被阻塞事件：冷却时间未到
            AdReporter.reportBlocked(activity.getApplicationContext(), "rewarded", placement,
                    "The interval has not expired", 10001);
            // The cooldown is checked before the click limit, so a caller blocked by both gets
            // only code 10001.
            return;
        }
        // 检查是否达到点击上限
        if (isClickLimited(placement)) {
            // 上报广告被阻塞事件：点击次数达到上限
            AdReporter.reportBlocked(activity.getApplicationContext(), "rewarded", placement,
                    "Click over limit", 10002);
            return;
        }
        // 检查Activity状态
        if (activity.isFinishing() || activity.isDestroyed()) {
            // This check comes after both blocking reports, so a finishing Activity sends the
            // request report and then returns without a blocked report.
            return;
        }
        // 尝试显示广告，优先插屏广告
        if (isInterstitialReady(activity)) {
            // The interstitial wins whenever it is ready, whatever isInterstitialFirst returns.
            showInterstitialWithCallbacks(activity, placement, callback, adCallback);
        } else if (isRewardReady(activity)) {
            showRewardWithCallbacks(activity, placement, callback, adCallback);
        } else {
            // Nothing is shown and no result callback fires on this path; the caller must call
            // showAd again once a load completes.
            requestAd(activity, placement);
        }
    }

    /**
     * 检查冷却时间是否已过
     *
     * @return true表示可以展示广告，false表示不能展示
     */
    public static boolean isCooldownElapsed() {
        long timeSinceLastInteraction = System.currentTimeMillis() - lastCloseTime;
        // For example, a close at t=20,000 blocks showAd at 23,999 and allows it at 24,000.
        return timeSinceLastInteraction >= 4000L;
    }

    private static void showRewardWithCallbacks(@NonNull Activity activity,
                                                String placement,
                                                IsoExaDeHemiView_2 rewardResultCallback,
                                                AdCallback adCallback) {
        RewardAdManager.getInstance().show(activity, placement, new AdCallback() {
            // Per-show flag, separate for each wrapper instance, that tells onAdFinished whether
            // onAdShown already delivered a result.
            private boolean shown;

            @Override
            public void onAdClosed(String requestId, String adType, String adUnitId) {
                // Starts the 4-second cooldown that showAd checks.
                lastCloseTime = System.currentTimeMillis();
                rewardGranted = false;
                if (adCallback != null) {
                    adCallback.onAdClosed(requestId, adType, adUnitId);
                }
            }

            @Override
            public void onAdShown(String requestId, String adType, String adUnitId) {
                shown = true;
                lastShowTime = System.currentTimeMillis();
                rewardGranted = true;
                if (rewardResultCallback != null) {
                    // The result is delivered as soon as the ad appears, with rewardGranted just
                    // set to true, not when it finishes.
                    rewardResultCallback.onResult(rewardGranted, lastCloseTime, lastShowTime, activity);
                }
                if (adCallback != null) {
                    adCallback.onAdShown(requestId, adType, adUnitId);
                }
            }

            @Override
            public void onAdClick(String requestId, String adType, String adUnitId) {
                // Runs before the caller's onAdClick, so the caller sees the click after it has
                // been counted.
                reportClick(adCallback, requestId, adType, adUnitId, placement);
                if (adCallback != null) {
                    adCallback.onAdClick(requestId, adType, adUnitId);
                }
            }

            @Override
            public void onAdFinished(String requestId, String adType, String adUnitId) {
                // Runs before requestAd, so the click-limit check inside requestAd sees the state
                // after this reset.
                resetClickState();
                if (adCallback != null) {
                    adCallback.onAdFinished(requestId, adType, adUnitId);
                }
                // The reload for the next show runs before any false result is delivered.
                requestAd(activity, placement);

                // A false result is delivered only when this ad never reported onAdShown.
                if (!shown && rewardResultCallback != null) {
                    rewardResultCallback.onResult(false, lastCloseTime, lastShowTime, activity);
                }
            }

            @Override
            public void onAdImpression(String requestId, String adType, String adUnitId) {
                markTouched(placement);
                if (adCallback != null) {
                    // The impression is forwarded as an onAdEvent with code 0, not as an
                    // impression callback.
                    adCallback.onAdEvent(requestId, adType, adUnitId, 0);
                }
            }
        });
    }


    private static void showInterstitialWithCallbacks(@NonNull Activity activity,
                                                      String placement,
                                                      IsoExaDeHemiView_2 rewardResultCallback,
                                                      AdCallback adCallback) {
        // Mirrors showRewardWithCallbacks step for step; only the manager differs, so any change
        // to one should be made in both.
        InterstitialAdManager.getInstance().show(activity, placement, new AdCallback() {
            private boolean shown;

            @Override
            public void onAdClosed(String requestId, String adType, String adUnitId) {
                lastCloseTime = System.currentTimeMillis();
                rewardGranted = false;
                if (adCallback != null) {
                    adCallback.onAdClosed(requestId, adType, adUnitId);
                }
            }

            @Override
            public void onAdShown(String requestId, String adType, String adUnitId) {
                shown = true;
                lastShowTime = System.currentTimeMillis();
                rewardGranted = true;
                if (rewardResultCallback != null) {
                    // As on the rewarded path, the interstitial reports a true result at display
                    // time.
                    rewardResultCallback.onResult(rewardGranted, lastCloseTime, lastShowTime, activity);
                }
                if (adCallback != null) {
                    adCallback.onAdShown(requestId, adType, adUnitId);
                }
            }

            @Override
            public void onAdClick(String requestId, String adType, String adUnitId) {
                reportClick(adCallback, requestId, adType, adUnitId, placement);
                if (adCallback != null) {
                    adCallback.onAdClick(requestId, adType, adUnitId);
                }
            }

            @Override
            public void onAdFinished(String requestId, String adType, String adUnitId) {
                resetClickState();
                if (adCallback != null) {
                    adCallback.onAdFinished(requestId, adType, adUnitId);
                }
                requestAd(activity, placement);

                // A show that finishes without onAdShown reports false exactly once. A shown ad
                // skips this call, so each show gives the result callback one outcome.
                if (!shown && rewardResultCallback != null) {
                    rewardResultCallback.onResult(false, lastCloseTime, lastShowTime, activity);
                }
            }

            @Override
            public void onAdImpression(String requestId, String adType, String adUnitId) {
                // Marks the placement as touched on impression, before forwarding the event as
                // code 0.
                markTouched(placement);
                if (adCallback != null) {
                    adCallback.onAdEvent(requestId, adType, adUnitId, 0);
                }
            }
        });
    }
}
