package com.telsavio.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.StandInAds;
import com.telsavio.handler.handler.AdInterstitialHandler;
import com.telsavio.handler.handler.AdRewardHandler;
import com.telsavio.handler.hotsplash.HotSplashManager;
import com.telsavio.handler.hotsplash.HotSplashPageActivity;
import com.telsavio.telsavio.R;
import com.telsavio.telsavio.ad.platform.telsavio.PhotoMilliGrand_2;
import com.telsavio.telsavio.ad.ui.browser.CommonBrowserActivity;
import com.bribeza.cache.storage.CacheStorage;
import com.teltatix.net.common.ad.helper.FluxAdSdkHelper;
import com.teltatix.net.common.ad.helper.UserLimitHandler;
import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The ad formats through the handlers the app calls, on the GMA stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdHandlersTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        com.blankj.utilcode.util.Utils.init(app);
        CacheStorage.getInstance(app);
        // The app's ad start (CommonHomeSupplement): SDK, ad config, handlers; ads on for a new
        // user who installed through a campaign.
        com.bribeza.base.installl.InstallInfoManager.setCachedUtmSource("Facebook");
        FluxAdSdkHelper.initSdk(app);
        FluxAdSdkHelper.initTelsavioAdHandler(app);
        UserLimitHandler.INSTANCE.initAdState();
    }

    @After
    public void tearDown() {
        System.clearProperty(StandInAds.FILL_PROPERTY);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static IstGeoIshNeoSpeical_2 recorder(List<String> events) {
        return new IstGeoIshNeoSpeical_2() {
            @Override
            public void EnGeoInterInterstitial(String a, String scene, String c) {
                events.add("shown:" + scene);
            }

            @Override
            public void PhotoMilliGrand(String a, String scene, String c) {
                events.add("clicked");
            }

            @Override
            public void EthnoSocioMain(String a, String scene, String c) {
                events.add("closed:" + scene);
            }
        };
    }

    @Test
    public void interstitialLoadedShownClosedAndFailedLoadLeavesNothingToShow() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();

        System.setProperty(StandInAds.FILL_PROPERTY, "failed");
        AdInterstitialHandler.loadAd(app, "ad_scenes_cold_enter");
        idle();
        assertFalse(AdInterstitialHandler.isSpecialAdAvailable(app));
        // No cache: nothing is shown and the caller goes on (it passes null or gets no events).
        AdInterstitialHandler.showAnyAd(activity, "ad_scenes_connect", recorder(events));
        idle();
        assertTrue(events.isEmpty());

        System.clearProperty(StandInAds.FILL_PROPERTY);
        Thread.sleep(3100); // past the handler's 3 s load spacing
        AdInterstitialHandler.loadAd(app, "ad_scenes_cold_enter");
        idle();
        assertTrue(AdInterstitialHandler.isSpecialAdAvailable(app));
        AdInterstitialHandler.showAnyAd(activity, "ad_scenes_connect", recorder(events));
        idle();
        assertEquals(List.of("shown:ad_scenes_connect", "closed:ad_scenes_connect"), events);
        assertFalse(AdInterstitialHandler.isSpecialAdAvailable(app));
    }

    @Test
    public void rewardedUnlockOnlyAfterTheSdkGrantsTheReward() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();

        System.setProperty(StandInAds.FILL_PROPERTY, "failed");
        AdRewardHandler.loadAd(activity, "");
        idle();
        // RegionsActivity's fallback: no ad, so it asks to load and tells the user it is loading.
        assertFalse(AdRewardHandler.isAdAvailable(app));

        System.clearProperty(StandInAds.FILL_PROPERTY);
        Thread.sleep(3100); // past the handler's 3 s load spacing
        AdRewardHandler.loadAd(activity, "");
        idle();
        assertTrue(AdRewardHandler.isAdAvailable(app));
        AdRewardHandler.show(activity, "ad_scenes_unblock_vip_server",
                (success, start, end, act) -> results.add(success), null);
        assertTrue(results.isEmpty());
        idle();
        assertEquals(List.of(true), results);
    }

    @Test
    public void hotSplashOnlyAfterTheAppWasAwayLongerThanTheInterval() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HotSplashManager.setSplashInterval(300);
        try {
            HotSplashManager.saveLeaveAppTimestamp();
            HotSplashManager.tryShowHotSplash(activity, false);
            assertNull(shadowOf(app).getNextStartedActivity());

            HotSplashManager.saveLeaveAppTimestamp();
            Thread.sleep(400);
            HotSplashManager.tryShowHotSplash(activity, false);
            Intent started = shadowOf(app).getNextStartedActivity();
            assertNotNull(started);
            assertEquals(HotSplashPageActivity.class.getName(), started.getComponent().getClassName());
        } finally {
            HotSplashManager.setSplashInterval(0);
        }
    }

    @Test
    public void clickOnOwnAdOpensTheBrowserScreen() {
        PhotoMilliGrand_2.MilliHyperNative(app, PhotoMilliGrand_2.PhotoMilliGrand(
                "{\"cid\":\"42\",\"push_type\":3,\"landing_url\":\"http://127.0.0.1/landing\",\"platform_type\":\"telsavio\"}"), "");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonBrowserActivity.class.getName(), started.getComponent().getClassName());

        CommonBrowserActivity browser = Robolectric.buildActivity(CommonBrowserActivity.class, started).setup().get();
        FrameLayout wrapper = browser.findViewById(R.id.web_view_wrapper);
        assertEquals("http://127.0.0.1/landing", shadowOf((android.webkit.WebView) wrapper.getChildAt(0)).getLastLoadedUrl());
    }
}
