/*
 * Static helpers used by the home screen and related activities. They start activities with a
 * "home_activity_launch_src" extra that names the entry point, and open the settings screens by
 * index. They keep a connect counter in CacheStorage and report a daily check-in with a day count
 * since install. They also toggle the time-guide views and fill the UID label. State lives in
 * public static flags shared across the process and in CacheStorage keys. A private two-second
 * countdown acts only when isVpnStarted is false.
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

import com.teltatix.net.common.appproxy.ProxyAppsActivity;
import com.teltatix.net.common.more.AboutActivity;
import com.teltatix.net.common.more.faq.FAQActivity;
import com.teltatix.net.common.more.feedback.FeedbackActivity;
import com.teltatix.net.common.more.share.ShareActivity;
import com.teltatix.net.common.ui.GuideView;
import com.teltatix.net.vpn.ConnectedSummaryActivity;
import com.teltatix.net.vpn.TimeRemindDialogFragment;
import com.github.shadowsocks.Core;
import com.x.flux.net.vpn.R;
import com.bribeza.base.app.ProxyBaseApplication;
import com.bribeza.base.auth.EthnoSocioMain_2;
import com.bribeza.base.auth.IstGeoIshNeoSpeical_2;
import com.bribeza.base.auth.MilliHyperNative_2;
import com.bribeza.cache.storage.CacheStorage;

import java.util.Calendar;

/**
 * 模块内跳转的launcher
 */

public class HomeLauncher {

    private static String TAG = "EthnoTeleExaGlide";
    private static final int LAUNCH_SRC_DEFAULT = 1;
    /**
     * One of these codes is written by each open method into the "home_activity_launch_src" extra,
     * so the started activity can tell which entry point opened it.
     */
    public static final int LAUNCH_SRC_HOME = 1001;
    public static final int LAUNCH_SRC_SUMMARY = 1002;
    public static final int LAUNCH_SRC_TIME = 1003;
    public static final int LAUNCH_SRC_DEMO = 6002;
    public static final int LAUNCH_SRC_NEO = 6003;
    public static final int LAUNCH_SRC_NANO = 6004;
    public static final String EXTRA_AD_ACTION = "key_extra_ad_action";
    /**
     * Process-wide flags. Within this class, only the countdown reads isVpnStarted and clears
     * isCountdownActive.
     */
    public static Boolean cachedFlag = false;
    public static boolean isTimeShown = false;

    public static boolean isCountdownActive = false;
    public static boolean isSummaryShown = false;
    public static boolean isHomeOpened = false;
    public static boolean isGuideEnabled = true;
    private static boolean dayCheckDone = false;
    public static boolean isDailyChecked = false;
    public static boolean isVpnStarted = false;
    public static boolean isSettingsOpen = false;
    public static boolean isTimeGuideDismissed = false;
    /**
     * Hidden by dismissTimeGuide only when it is not null.
     */
    private static GuideView guideView;
    private static GuideView pendingGuideView;

    /**
     * ACTION_MAIN with CATEGORY_HOME sends the user to the device home screen. NEW_TASK is set,
     * and any failure to start is only printed.
     */
    public static void goToLauncher(AppCompatActivity context) {
        Intent it;
        try {
            it = new Intent(Intent.ACTION_MAIN);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.addCategory(Intent.CATEGORY_HOME);
            context.startActivity(it);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * When user info is already available the label is set at once. Otherwise a listener is
     * registered and NanoUltraUltraDesign is called; when the listener fires it reads the user
     * info again and writes "UID: " plus the value, or the literal "UID:UNKOWN" if it is still
     * null.
     */
    public static void bindUid(final TextView uidView) {
        EthnoSocioMain_2.IsoExaDeHemiView_2 socioAccountMana = EthnoSocioMain_2.PhotoMilliGrand;
        IshPetaScriboDesign.TionMilliMicroInterstitial_2  userInfo = socioAccountMana.TionMilliMicroInterstitial();
        if (userInfo == null) {
            socioAccountMana.IstGeoIshNeoSpeical().DemoTransSuperReward(new IstGeoIshNeoSpeical_2() {
                @Override
                public void IsoExaDeHemiView() {
                    EthnoSocioMain_2.IsoExaDeHemiView_2 socioAccountMana = EthnoSocioMain_2.PhotoMilliGrand;
                    IshPetaScriboDesign.TionMilliMicroInterstitial_2  userInfo = socioAccountMana.TionMilliMicroInterstitial();
                    if (userInfo != null) {
                        uidView.setText("UID: " + userInfo.TordeRel());
                    } else {
                        uidView.setText("UID:UNKOWN");
                    }
                }

            });
            socioAccountMana.IstGeoIshNeoSpeical().NanoUltraUltraDesign();
            return;
        }
        uidView.setText("UID: " + userInfo.TordeRel());
    }

    /**
     * getConnectCount defaults to 0, so the first call stores 1; checkGuides reads this count.
     */
    public static void increaseConnectCount() {
        int count = getConnectCount();
        CacheStorage.put("sp_key_app_user_connect_count", count + 1);
    }

    /**
     * The last check time defaults to 0 when never stored. The first test uses the same helper
     * that daysSince uses for its same-day case; when it is true nothing is stored or reported. On
     * a first open or a first check, now is stored as both install time and last check time, and
     * day 1 is reported. Otherwise the report uses daysSince from the stored install time.
     */
    public static void handleDailyCheck(Context context) {
        long lastCheckTime = CacheStorage.getLong(ZooProtoScriboTouch.TionMilliMicroInterstitial_2.EthnoSocioMain, 0L);
        boolean checkInValid = com.telsavio.telsavio.util.IstGeoIshNeoSpeical_2.FulIstMacroFrame(lastCheckTime, System.currentTimeMillis());
        if (checkInValid) {
            return;
        }
        if (com.bribeza.base.install.BaseAppOpenOptionHelper.isFirstOpenApp() || lastCheckTime == 0) {
            ItyAlHypoFemtoList.IstGeoIshNeoSpeical_2.IsoExaDeHemiView(context.getApplicationContext());
            CacheStorage.put(ZooProtoScriboTouch.TionMilliMicroInterstitial_2.TordeRel, System.currentTimeMillis());
            CacheStorage.put(ZooProtoScriboTouch.TionMilliMicroInterstitial_2.EthnoSocioMain, System.currentTimeMillis());
            com.teltatix.net.common.report.biz.PhotoMilliGrand_2.MilliHyperNative(context, 1);
        } else {
            long installTime = CacheStorage.getLong(ZooProtoScriboTouch.TionMilliMicroInterstitial_2.TordeRel, -1L);
            // Without a stored install time, the method returns before updating the last check
            // time, so the next call takes this branch again.
            if (installTime == -1L) {
                return;
            }
            CacheStorage.put(ZooProtoScriboTouch.TionMilliMicroInterstitial_2.EthnoSocioMain, System.currentTimeMillis());
            com.teltatix.net.common.report.biz.PhotoMilliGrand_2.MilliHyperNative(context, daysSince(installTime, System.currentTimeMillis()));
        }
    }

    /**
     * startOfDay returns midnight of the day after time, so i counts whole days from that
     * midnight, plus one. Example: install at 10:00 on day D and now 09:00 on D+2 gives 33 h / 24
     * h = 1, so i = 2; this is not the same day, so it returns 3. With now at 15:00 on D, -9 h /
     * 24 h truncates to 0, i = 1, and the same-day branch returns 1.
     */
    private static int daysSince(long time, long nowTime) {
        long todayStartTime = startOfDay(time);
        int i = (int)((nowTime - todayStartTime) / 86400000) + 1;
        boolean sameDay = com.telsavio.telsavio.util.IstGeoIshNeoSpeical_2.FulIstMacroFrame(time, nowTime);
        if (sameDay) {
            return  i;
        } else {
            return i + 1;
        }

    }

    /**
     * Calendar.getInstance uses the default time zone and locale. Because Calendar is lenient by
     * default, adding a day on the last day of the year rolls over into the next year.
     */
    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar = addOneDay(calendar);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Mutates and returns the same Calendar instance and does not copy it.
     */
    private static Calendar addOneDay(Calendar input) {
        int day = input.get(Calendar.DAY_OF_YEAR);
        input.set(Calendar.DAY_OF_YEAR, day + 1);
        return input;
    }

    public static void hideTimeGuide(HomeActivity activity) {
        View view = activity.findViewById(R.id.img_home_time_guide);
        // INVISIBLE keeps the view's layout space, unlike the GONE that dismissTimeGuide applies
        // to its container.
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Both checks run before branching. The result is true when either one is true, with the first
     * checked first.
     */
    public static boolean shouldShowAd() {
        boolean lightSdkReady = MilliHyperNative_2.IsoExaDeHemiView.FulIstMacroFrame();
        boolean fullSdkReady = PyroIshPhotoNative.TionMilliMicroInterstitial_2.IstGeoIshNeoSpeical();
        if (lightSdkReady) {
            return true;
        } else if (fullSdkReady) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The two conditions are independent, so when both hold the same call runs twice. The
     * time-guide call needs at least 2 recorded connects; with a count of 1 only the
     * permission-guide call can run.
     */
    public static void checkGuides(Activity activity) {
        boolean showPermissionGuide = !PyroIshPhotoNative.PhotoMilliGrand_2.IsoExaDeHemiView.TordeRel();
        boolean showTimeGuide = PyroIshPhotoNative.TionMilliMicroInterstitial_2.IstGeoIshNeoSpeical();
        if (showPermissionGuide) {
            com.teltatix.net.common.tool.PhotoMilliGrand_2.IsoExaDeHemiView.IstGeoIshNeoSpeical(activity);
        }
        if (showTimeGuide) {
            if (getConnectCount() < 2) {
                return;
            }
            com.teltatix.net.common.tool.PhotoMilliGrand_2.IsoExaDeHemiView.IstGeoIshNeoSpeical(activity);
        }
    }

    /**
     * The container is hidden with GONE, and the guide view is hidden only if one has been set.
     */
    public static void dismissTimeGuide(@NonNull View container) {
        TimeRemindDialogFragment.DemoCentiSuperMain();
        container.setVisibility(View.GONE);
        if (guideView != null) {
            guideView.hide();
        }
    }

    public static void openHome(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("home_activity_launch_src", LAUNCH_SRC_HOME);
        com.bribeza.base.util.ActivityUtils.safeStartActivityWithIntent(activity, intent);
    }

    /**
     * A one-shot timer that lasts 2000 ms; its 1000 ms ticks do nothing. It is created once when
     * the class loads. On finish, if isVpnStarted is set, nothing happens. Otherwise
     * isCountdownActive is cleared, the Core call runs and "timer_finish_stop_vpn" is reported.
     */
    private static CountDownTimer stopVpnTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (HomeLauncher.isVpnStarted) {
                return;
            }

            isCountdownActive = false;

            Core.MonoFemtoIousViewSwitch.PetaTionInfraBroad();
            com.teltatix.net.common.report.biz.PhotoMilliGrand_2.TionMilliMicroInterstitial(ProxyBaseApplication.INSTANCE.getAppContext(), "timer_finish_stop_vpn");
        }
    };

    /**
     * When called from the summary screen, the summary screen is started again; from anywhere
     * else, HomeActivity is started. Both use the summary source code.
     */
    public static void openSummaryOrHome(Activity activity) {
        Intent intent;
        if (activity instanceof ConnectedSummaryActivity) {
            intent = new Intent(activity, ConnectedSummaryActivity.class);
        } else {
            intent = new Intent(activity, HomeActivity.class);
        }
        intent.putExtra("home_activity_launch_src", LAUNCH_SRC_SUMMARY);
        com.bribeza.base.util.ActivityUtils.safeStartActivityWithIntent(activity, intent);
    }

    /**
     * Same choice of target as openSummaryOrHome, but it tags the launch with LAUNCH_SRC_TIME.
     */
    public static void openSummaryOrHomeFromTime(Activity activity) {
        Intent intent;
        if (activity instanceof ConnectedSummaryActivity) {
            intent = new Intent(activity, ConnectedSummaryActivity.class);
        } else {
            intent = new Intent(activity, HomeActivity.class);
        }
        intent.putExtra("home_activity_launch_src", LAUNCH_SRC_TIME);
        com.bribeza.base.util.ActivityUtils.safeStartActivityWithIntent(activity, intent);
    }

    public static void openHomeFromDemo(Context context) {
        // A null context returns silently, and nothing is started.
        if(context == null) {
            return;
        }

        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("home_activity_launch_src", LAUNCH_SRC_DEMO);
        com.bribeza.base.util.ActivityUtils.safeStartActivityWithIntent(context, intent);
    }

    public static void openHomeFromNeo(Context context) {
        if(context == null) {
            return;
        }

        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("home_activity_launch_src", LAUNCH_SRC_NEO);
        com.bribeza.base.util.ActivityUtils.safeStartActivityWithIntent(context, intent);
    }

    public static void openHomeFromNano(Context context) {
        if(context == null) {
            return;
        }

        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("home_activity_launch_src", LAUNCH_SRC_NANO);
        com.bribeza.base.util.ActivityUtils.safeStartActivityWithIntent(context, intent);
    }

    /**
     * Indices 1 to 6 each open one screen; any other index does nothing. Index 3 opens the store
     * page for this app's own package name.
     */
    public static void openSettingsItem(int index, AppCompatActivity context) {
        switch (index) {
            case 1:
                com.bribeza.base.util.ActivityUtils.safeStartActivityWithIntentClass(context, ProxyAppsActivity.class);
                break;
            case 2:
                String url = "https://forms.example/feedback";
                FeedbackActivity.HemiBioTionBroad(context, url);
                break;
            case 3:
                com.bribeza.base.util.AppStoreUtil.openAppStore(context, context.getPackageName());
                break;
            case 4:
                com.bribeza.base.util.ActivityUtils.safeStartActivityWithIntentClass(context, ShareActivity.class);
                break;
            case 5:
                com.bribeza.base.util.ActivityUtils.safeStartActivityWithIntentClass(context, FAQActivity.class);
                break;
            case 6:
                com.bribeza.base.util.ActivityUtils.safeStartActivityWithIntentClass(context, AboutActivity.class);
                break;
        }
    }

    public static int getConnectCount() {
        return CacheStorage.getInt("sp_key_app_user_connect_count", 0);
    }

    /**
     * The reverse of hideTimeGuide; it needs the activity's layout to contain img_home_time_guide.
     */
    public static void showTimeGuide(HomeActivity activity) {
        View view = activity.findViewById(R.id.img_home_time_guide);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same placement call that ConnectTimeHelper.requestCredit makes with
     * "ad_scenes_credit_request".
     */
    public static void showAdScene(Activity activity, String additionalPlacement) {
        com.telsavio.handler.handler.PhotoMilliGrand_2.EthnoMicroShow(activity, additionalPlacement);
    }
}
