/*
 * Loads and shows Google Mobile Ads app-open ads and tracks which activity is in front, so that an
 * ad can be shown over it. The constructor initializes the ads SDK and registers the instance for
 * both activity callbacks and process lifecycle events. fetchAd starts a load only when ads are
 * enabled, no fresh ad is cached and no load is in flight; a static 90-second timer clears that
 * in-flight flag if the SDK never answers. A loaded ad counts as usable for four hours, and every
 * show, failed show or dismissal triggers the next fetch.
 */
package com.teltatix.net.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.telsavio.telsavio.Telsavio;
import com.telsavio.telsavio.ad.report.AdActionReport;
import com.telsavio.telsavio.ad.report.AdLTVReport;

import java.util.Date;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as both a process lifecycle observer and an activity lifecycle callback, so one instance
 * sees activity changes and app start events.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";
    public static long mLstReportHiTime = 0;
    private static final String AD_UNIT_ID = "";
    /**
     * Cached ad, set in onAdLoaded and cleared once shown or failed to show so it is never shown
     * twice.
     */
    private AppOpenAd appOpenAd = null;
    private boolean isFirstShow = true;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final Application mApplication;
    /**
     * Last started or resumed activity; it hosts the ad and names the scene in reports.
     */
    private Activity currentActivity;


    /**
     * Static, so it blocks a second show from any instance between onAdShowedFullScreenContent and
     * dismissal.
     */
    public static boolean isShowingAd = false;
    private boolean hasInit = false;
    private long mLastShowtime = 0;
    /**
     * Epoch millis of the last successful load; read by the four-hour freshness check.
     */
    private long loadTime = 0;
    public boolean ignoreShowAD = false;

    private long mRequestStartTime = 0;
    /**
     * Load duration as a string, e.g. a request at 1000 ms answered at 3500 ms gives "2500".
     */
    private String mCacheTime = "";
    /**
     * New random UUID for each load request.
     */
    private String mCacheId = "";

    /**
     * The SDK completion listener is empty, so loads may be requested before initialization
     * reports back.
     */
    public AppOpenManager(Application myApplication) {
        MobileAds.initialize(myApplication, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.mApplication = myApplication;
        this.mApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    private void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available
        if (!isShowingAd && isAdAvailable()) {

            // Each of the three outcomes ends in fetchAd, so a replacement is requested as soon as
            // the cached ad is used up.
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    isShowingAd = false;
                    // Clearing isShowingAd here lets the next show go ahead; the scene falls back
                    // to a fixed name when no activity is tracked.
                    AdActionReport.reportAdmobAppOpenClose(mApplication, "", "splash_open_id", currentActivity != null ? currentActivity.getLocalClassName() : "ad_scenes_app_open");
                    fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    AdActionReport.reportAdmobAppOpenShowFail(mApplication, "", "splash_open_id", currentActivity != null ? currentActivity.getLocalClassName() : "ad_scenes_app_open", adError.getMessage(), adError.getCode());
                    // Dropping the ad makes isAdAvailable false, so the fetchAd below actually
                    // starts a new load.
                    AppOpenManager.this.appOpenAd = null;
                    fetchAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    isShowingAd = true;
                    // Records when the ad appeared, then clears the reference before fetching, for
                    // the same reason as on a failed show.
                    mLastShowtime = System.currentTimeMillis();
                    AdActionReport.reportAdmobAppOpenShowSuccess(mApplication, "", "splash_open_id", currentActivity != null ? currentActivity.getLocalClassName() : "ad_scenes_app_open");
                    AppOpenManager.this.appOpenAd = null;
                    fetchAd();
                }
            };


            // Forwards each paid impression value to the lifetime value report.
            this.appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull @NotNull AdValue adValue) {

                    AdLTVReport.reportAppOpenLTV(
                            "admob",
                            AppOpenManager.this.mApplication,
                            "",
                            "ad_scenes_app_open",
                            "splash_adb_app_open",
                            adValue, null, "");
                }
            });
            this.appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Requires currentActivity to be set by the activity callbacks below.
            this.appOpenAd.show(currentActivity);

        } else {
            // Reached when an ad is already showing or none is fresh; fetchAd itself returns at
            // once if a fresh ad is cached.
            reportShowFail();
            fetchAd();

        }

        // Cleared on both branches.
        isFirstShow = false;
    }

    /**
     * Request an ad
     */
    private void fetchAd() {
        // Guards run in order: ads disabled, fresh ad cached, load already in flight.
        if (!Telsavio.isAdsEnabled()) {
            return;
        }
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        if (AdIsLoading) {
            return;
        }
        mRequestStartTime = System.currentTimeMillis();
        mCacheId = UUID.randomUUID().toString();
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when the app open ad has loaded.
                        mCacheTime = String.valueOf(System.currentTimeMillis() - mRequestStartTime);
                        // Clearing the flag and cancelling the watchdog prevents the timer from
                        // firing later against a finished request.
                        AdIsLoading = false;
                        timer.cancel();
                        // Storing the load time lets isAdAvailable reject this ad after four
                        // hours.
                        AppOpenManager.this.appOpenAd = ad;
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Only the flag is cleared; any previous ad reference stays as it was, and
                        // the next fetchAd may retry.
                        AdIsLoading = false;
                        timer.cancel();
                        mCacheTime = String.valueOf(System.currentTimeMillis() - mRequestStartTime);
                        Log.d(LOG_TAG, "loadAdError =" + loadAdError.toString());
                    }
                };
        AdRequest request = getAdRequest();
        // Flag and watchdog are set before the asynchronous load so a quick second call returns
        // early.
        AdIsLoading = true;
        timer.start();
        AppOpenAd.load(mApplication, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Static, so the loading state is shared by every instance.
     */
    private static boolean AdIsLoading = false;
    // Clears the loading flag if a load request never reports back within 90 seconds.
    private static CountDownTimer timer = new CountDownTimer(90000, 1000) {

        // Ticks are ignored; only the 90000 ms finish matters.
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (AdIsLoading) {
                AdIsLoading = false;
            }
        }
    };

    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: loaded 3 h ago gives 10,800,000 ms, below 4 × 3,600,000 = 14,400,000, so the ad
        // is fresh; at 5 h it is not.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    private void reportShowFail() {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (!hasInit) {
            hasInit = true;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Counts started-but-not-stopped activities; decremented in onActivityStopped.
        activityStartCount++;
        currentActivity = activity;
    }

    private int activityStartCount = 0;

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        activityStartCount--;

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears the reference only when the destroyed activity is the current one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Resume also updates the reference so the foreground activity is tracked after returning
        // from another screen.
        currentActivity = activity;
    }

}
