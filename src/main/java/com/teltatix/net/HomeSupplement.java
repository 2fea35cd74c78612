/*
 * Static helpers and shared flags for the home flow. Most navigation helpers start HomeActivity,
 * or ConnectedSummaryActivity when called from it, with a "home_activity_launch_src" extra that
 * tells the screen which action to take. Other helpers handle the drawer menu, the UID label,
 * once-a-day open reports with the install day index, a stored connect count that decides in-app
 * review prompts, and a two-second timer whose finish stops the VPN. The public static booleans
 * are plain shared flags that other screens read and set.
 */
package com.teltatix.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.teltatix.net.common.ad.helper.FluxAdSdkHelper;
import com.teltatix.net.common.ad.helper.UserLimitHandler;
import com.teltatix.net.common.appproxy.ProxyAppsActivity;
import com.teltatix.net.common.constants.HomeCacheConstants;
import com.teltatix.net.common.more.AboutActivity;
import com.teltatix.net.common.more.faq.FAQActivity;
import com.teltatix.net.common.more.feedback.FeedbackActivity;
import com.teltatix.net.common.more.share.ShareActivity;
import com.teltatix.net.common.report.FBReportUtils;
import com.teltatix.net.common.report.biz.AppReportUtils;
import com.teltatix.net.common.tool.InAppReviewHelper;
import com.teltatix.net.common.ui.GuideView;
import com.teltatix.net.vpn.ConnectedSummaryActivity;
import com.teltatix.net.vpn.TimeRemindDialogFragment;
import com.github.shadowsocks.Core;
import com.telsavio.handler.handler.AdInterstitialHandler;
import com.bribeza.base.util.DateUtils;
import com.bribeza.base.app.ProxyBaseApplication;
import com.bribeza.base.auth.AuthStateListener;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.UserAttributesManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.install.BaseAppOpenOptionHelper;
import com.bribeza.base.util.ActivityUtils;
import com.bribeza.base.util.AppStoreUtil;
import com.bribeza.cache.storage.CacheStorage;

import java.util.Calendar;

public class HomeSupplement {
    /**
     * Values for the "home_activity_launch_src" extra. The receiving screen checks this code to
     * decide which action to run.
     */
    public static final int KEY_EXTRA_ACTION_SHOW_REGION = 1001;
    public static final int KEY_EXTRA_ACTION_CLICK_VIDEO_VIEW = 1002;
    public static final int KEY_EXTRA_ACTION_CLICK_NORMAL_TIME_VIEW = 1003;
    public static final int KEY_EXTRA_ACTION_CLICK_REGION = 6003;
    public static final int KEY_EXTRA_ACTION_GO_BACK_HOME = 6004;

    public static final int KEY_EXTRA_ACTION_RETRY_CONNECT = 6002;
    public static final String KEY_EXTRA_AD_ACTION = "key_extra_ad_action";
    public static Boolean sBackToHomeActivityByWatchRewardVideo = false;
    public static boolean sPreConnectVipServerVideoCanReward = false;
    //Summary界面是否显示
    public static boolean sConnectedSummaryActivityIsRunning = false;
    //用户是否手动断开
    public static boolean isUserDisconnect = false;
    //首页是否显示
    public static boolean sHomeActivityIsRunning = false;

    public static boolean sIsFirstTimeCanShowGuideVip = true;
    public static boolean sDidBackHome = false;
    private static String TAG = "HomeSupplement";
    private static GuideView mGuideView;
    private static GuideView mVIPGuideView;
    private static boolean hasShowVipGuide = false;
    //是否在Summary界面显示断开连接广告
    public static boolean isDisconnectShowAd = false;
    //断开连接时是否请求了插屏广告
    public static boolean isDisconnectQuestAd = false;
    //断开连接是否是因为时间走完
    public static boolean isTimeOverDisconnect = false;
    private static final int APP_INSTALL_FIRST_DAY_INDEX = 1;

    // Stops the VPN after the countdown unless a disconnect ad is being shown
    private static CountDownTimer timer = new CountDownTimer(2000L, 1000L) {
        @Override
        public void onFinish() {
            // When the disconnect ad is being shown, the VPN is left running here and
            // isDisconnectQuestAd keeps its value.
            if (!isDisconnectShowAd) {
                isDisconnectQuestAd = false;
                Core.INSTANCE.stopService();
                AppReportUtils.reportDisconnect(ProxyBaseApplication.INSTANCE.getAppContext(), "timer_finish_stop_vpn");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    };


    /**
     * Sends the user to the launcher with a HOME intent. FLAG_ACTIVITY_NEW_TASK lets it start as
     * its own task, and any failure is only printed.
     */
    public static void backToHome(AppCompatActivity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            activity.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void drawerClickEvent(int eventId, AppCompatActivity mHomeActivity) {
        // Menu ids 1 to 6 each open one screen or the store page. Any other id does nothing.
        switch (eventId) {
            case 1://apps 代理
                ActivityUtils.safeStartActivityWithIntentClass(mHomeActivity, ProxyAppsActivity.class);
                break;
            case 2://反馈
                String feedBackUrl = "https://feedback.example/forms/feedback";
                FeedbackActivity.openFeedBackActivity(mHomeActivity, feedBackUrl);
                break;
            case 3://给5星好评
                AppStoreUtil.openAppStore(mHomeActivity, mHomeActivity.getPackageName());
                break;
            case 4://分享
                ActivityUtils.safeStartActivityWithIntentClass(mHomeActivity, ShareActivity.class);
                break;
            case 5://FaQ
                ActivityUtils.safeStartActivityWithIntentClass(mHomeActivity, FAQActivity.class);
                break;
            case 6://关于我们
                ActivityUtils.safeStartActivityWithIntentClass(mHomeActivity, AboutActivity.class);
                break;
            default:
                break;
        }
    }

    public static void initUserInfo(TextView uidTv) {
        User user = BaseAuthManager.Companion.getCurrentUser();
        // With no cached user, a listener is registered before initUserInfo starts loading, so the
        // label is set when the auth state changes.
        if (user == null) {
            //没有缓存的用户数据
            BaseAuthManager.Companion.getInstance().addAuthStateListener(new AuthStateListener() {
                @Override
                public void onAuthStateChanged() {
                    User user = BaseAuthManager.Companion.getCurrentUser();
                    if (user != null) {
                        uidTv.setText("UID: " + user.getUid());
                    } else {
                        uidTv.setText("UID:" + "UNKOWN");
                    }
                }
            });
            BaseAuthManager.Companion.getInstance().initUserInfo();
        } else {
            uidTv.setText("UID: " + user.getUid());
        }
    }


    /**
     * enter the home and show the region
     */
    public static void showRegionActivityFromHome(
            Activity activity) {
        Intent it = new Intent(activity, HomeActivity.class);
        // Code 1001 asks HomeActivity to show the region screen after it opens.
        it.putExtra("home_activity_launch_src", KEY_EXTRA_ACTION_SHOW_REGION);
        ActivityUtils.safeStartActivityWithIntent(activity, it);
    }

    public static void showTimeGetGuide(HomeActivity mHomeActivity) {
        mHomeActivity.findViewById(R.id.img_home_time_guide).setVisibility(View.VISIBLE);
    }

    public static void dismissTimeGetGuide(HomeActivity mHomeActivity) {
        // INVISIBLE keeps the guide's layout space, so the home layout does not shift when it
        // hides.
        mHomeActivity.findViewById(R.id.img_home_time_guide).setVisibility(View.INVISIBLE);
    }

    public static void hideHomeGuideWithDisConnect(@NonNull View vpnActionView) {
        TimeRemindDialogFragment.hideTimeRemindDialogFragment();
        vpnActionView.setVisibility(View.GONE);
        // The guide may not have been created, so it is hidden only when present.
        if (mGuideView != null) {
            mGuideView.hide();
        }
    }


    /**
     * Sends at most one open report per calendar day, judged by DateUtils.isSameDay against the
     * last report time. A first open, or no stored report time, counts as day 1 and also stores
     * the first-open date used for later day indexes.
     */
    public static void checkToReportNewDay(Context context) {
        long lastReportTimeStamp = CacheStorage.getLong(HomeCacheConstants.KEY_LAST_REPORT_DATE, 0);
        if (DateUtils.isSameDay(lastReportTimeStamp, System.currentTimeMillis())) {
            return;
        }
        if (BaseAppOpenOptionHelper.isFirstOpenApp() || lastReportTimeStamp == 0) {
            FBReportUtils.reportActivated(context.getApplicationContext());
            CacheStorage.put(HomeCacheConstants.KEY_FIRST_OPEN_DATE, System.currentTimeMillis());
            CacheStorage.put(HomeCacheConstants.KEY_LAST_REPORT_DATE, System.currentTimeMillis());
            AppReportUtils.reportOpen(context, 1);
            return;
        }
        long firstOpenTimestamp = CacheStorage.getLong(HomeCacheConstants.KEY_FIRST_OPEN_DATE, -1);
        // -1 means no first-open date was ever stored. The method then returns without updating
        // the last report date, so the check runs again on the next call.
        if (firstOpenTimestamp == -1) {
            return;
        }
        CacheStorage.put(HomeCacheConstants.KEY_LAST_REPORT_DATE, System.currentTimeMillis());
        AppReportUtils.reportOpen(context, getInstallDayIndex(firstOpenTimestamp, System.currentTimeMillis()));
    }

    private static int getInstallDayIndex(long firstOpenTimestamp, long currentTimeStamp) {
        // Whole days from the midnight after the first open. Example: first open on day D at 10:00
        // and now D+3 at 09:00 gives (2 days 9 h) / 24 h = 2, not the same day, so the index is 1
        // + 2 + 1 = 4. On day D itself the difference is negative, truncates to 0, and the index
        // is 1.
        int dayIndex = (int) ((currentTimeStamp - getNextDayTs(firstOpenTimestamp)) / (24 * 60 * 60 * 1000));
        if (DateUtils.isSameDay(firstOpenTimestamp, currentTimeStamp)) {
            return APP_INSTALL_FIRST_DAY_INDEX + dayIndex;
        }
        return APP_INSTALL_FIRST_DAY_INDEX + dayIndex + 1;
    }

    private static long getNextDayTs(long currentTimestamp) {
        // Calendar.getInstance uses the default time zone, so "midnight" is local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimestamp);
        Calendar nextDayCal = getAfterDay(calendar);
        nextDayCal.set(Calendar.HOUR_OF_DAY, 0);
        nextDayCal.set(Calendar.MINUTE, 0);
        nextDayCal.set(Calendar.SECOND, 0);
        nextDayCal.set(Calendar.MILLISECOND, 0);
        return nextDayCal.getTimeInMillis();
    }

    private static Calendar getAfterDay(Calendar cal) {
        // Calendar is lenient by default, so day-of-year + 1 on the last day of a year rolls over
        // to January 1 of the next year. The passed calendar is changed and returned, not copied.
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);
        return cal;
    }

    public static void clickToGetVideoTimeViewFromHome(Activity activity) {
        Intent it;
        // Called from the summary screen, the intent targets ConnectedSummaryActivity itself, so
        // that screen handles the video action instead of HomeActivity.
        if (activity instanceof ConnectedSummaryActivity) {
            it = new Intent(activity, ConnectedSummaryActivity.class);
        } else {
            it = new Intent(activity, HomeActivity.class);
        }
        it.putExtra("home_activity_launch_src", KEY_EXTRA_ACTION_CLICK_VIDEO_VIEW);
        ActivityUtils.safeStartActivityWithIntent(activity, it);
    }

    /**
     * enter the home and show the getNormal
     */
    public static void clickToGetNormalTimeFromHome(Activity activity) {
        Intent it;
        if (activity instanceof ConnectedSummaryActivity) {
            it = new Intent(activity, ConnectedSummaryActivity.class);
        } else {
            it = new Intent(activity, HomeActivity.class);
        }
        it.putExtra("home_activity_launch_src", KEY_EXTRA_ACTION_CLICK_NORMAL_TIME_VIEW);
        ActivityUtils.safeStartActivityWithIntent(activity, it);
    }

    /**
     * 重新连接VPN
     */
    public static void clickToReConnectVpnFromHome(Context context) {
        // A null context is ignored, and no intent is sent.
        if (context == null) {
            return;
        }
        Intent it = new Intent(context, HomeActivity.class);
        it.putExtra("home_activity_launch_src", KEY_EXTRA_ACTION_RETRY_CONNECT);
        ActivityUtils.safeStartActivityWithIntent(context, it);

    }

    /**
     * 选择区域重试
     */
    public static void clickSelectRegionToConnectVpnFromHome(Context context) {
        if (context == null) {
            return;
        }
        Intent it = new Intent(context, HomeActivity.class);
        it.putExtra("home_activity_launch_src", KEY_EXTRA_ACTION_CLICK_REGION);
        ActivityUtils.safeStartActivityWithIntent(context, it);

    }

    /**
     * 返回首页
     */
    public static void goBackHome(Context context) {
        if (context == null) {
            return;
        }
        Intent it = new Intent(context, HomeActivity.class);
        it.putExtra("home_activity_launch_src", KEY_EXTRA_ACTION_GO_BACK_HOME);
        ActivityUtils.safeStartActivityWithIntent(context, it);

    }

    public static void loadAllAds(Activity activity, String scene) {
        AdInterstitialHandler.loadAd(activity, scene);
    }

    public static void addConnectCount() {
        int count = getConnectCount();
        // Read, add one and write back under the same key that getConnectCount reads.
        CacheStorage.put("sp_key_app_user_connect_count", (count + 1));
    }

    public static int getConnectCount() {
        return CacheStorage.getInt("sp_key_app_user_connect_count", 0);
    }

    public static void showInAppReview(Activity activity) {
        // A user counts as an ad user when UserLimitHandler reports no ad request.
        boolean isAdUser = !UserLimitHandler.INSTANCE.isRequestAd();
        boolean isGPUser = FluxAdSdkHelper.isUserGpSource();
        if (isAdUser) {
            InAppReviewHelper.Companion.tryInAppReview(activity);
        }
        // The two checks are independent, not else-if. A GP-source user needs at least two stored
        // connect attempts.
        if (isGPUser && getConnectCount() >= 2) {
            InAppReviewHelper.Companion.tryInAppReview(activity);
        }

    }

    public static boolean shouldShowAppReviewView() {
        boolean isOldUser = UserAttributesManager.INSTANCE.isOldUser();
        boolean isGPUser = FluxAdSdkHelper.isUserGpSource();

        // True for old users or GP-source users, and false otherwise.
        if (isOldUser) {
            return true;
        }
        if (isGPUser) {
            return true;
        }
        return false;
    }
}
