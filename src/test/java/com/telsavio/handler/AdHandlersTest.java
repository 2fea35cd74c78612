/*
 * Drives the app's ad handlers under Robolectric: interstitial, rewarded, hot splash, native, a
 * combined show, and the app's own ads. The ads SDK is steered by StandInAds.FILL_PROPERTY; a
 * value of "failed" makes loads fail, and clearing the property lets them fill. setUp rebuilds
 * storage, a returning-user history and the app's ad start for every test, and tearDown clears the
 * fill property. Two tests start an ApiServer from src/main/assets to serve an ad config or own-ad
 * creatives, pointing ApiConfig URLs at it. Sleeps of 3100 ms and 600 ms step past the handlers'
 * load spacing and guards, and idle drains the main looper so callbacks are delivered.
 */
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
import com.telsavio.handler.handler.DemoTransSuperReward_2;
import com.telsavio.handler.handler.NativeAdLoader;
import com.telsavio.handler.manager.MilliHyperNative_2;
import com.telsavio.telsavio.ad.platform.telsavio.EthnoSocioMain_2;
import com.telsavio.telsavio.ad.ui.browser.CommonBrowserActivity;
import com.telsavio.telsavio.cloud.CloudAdConfigManager;
import com.bribeza.cache.storage.CacheStorage;
import com.google.gson.JsonObject;
import com.teltatix.net.common.ad.helper.FluxAdSdkHelper;
import com.teltatix.net.common.ad.helper.UserLimitHandler;
import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;

import MentReIshPseudoViewSwitch.ApiConfig;
import server.AdEndpoints;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The ad formats through the handlers the app calls, on the GMA stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdHandlersTest {
    /**
     * The Robolectric application of the current test, passed to the handlers as their context.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        com.blankj.utilcode.util.Utils.init(app);
        // Sets up the shared cache for this test's application before the ad start reads from it.
        CacheStorage.getInstance(app);
        // A fresh start points the shared file store at this app's folder (statics outlive each test's app).
        HypoOusPicoDagger.IsoExaDeHemiView_2.TechnoPetaAction(app);
        // CacheStore must be initialised before the put calls below.
        com.telsavio.telsavio.cache.CacheStore.init(app);
        // A returning user (several opens, the first two days ago): the ad config has native units.
        com.telsavio.telsavio.cache.CacheStore.put("sp_key_home_open_app_count", 5);
        // The first open is 2 × 86400000 ms = 172,800,000 ms, that is two days, before now.
        com.telsavio.telsavio.cache.CacheStore.put("sp_key_home_first_open_ts", System.currentTimeMillis() - 2 * 86400000L);
        // The app's ad start (CommonHomeSupplement): SDK, ad config, handlers; ads on for a user
        // who installed through a campaign.
        com.bribeza.base.installl.InstallInfoManager.setCachedUtmSource("Facebook");
        FluxAdSdkHelper.initSdk(app);
        FluxAdSdkHelper.initTelsavioAdHandler(app);
        // Ad state is set up after the install source is cached, so it reflects the campaign
        // install.
        UserLimitHandler.INSTANCE.initAdState();
    }

    @After
    public void tearDown() {
        // Cleared even after a failing test, so a "failed" fill setting never carries into the
        // next test.
        System.clearProperty(StandInAds.FILL_PROPERTY);
    }

    private static void idle() {
        // Runs every task posted to the main looper, where SDK and handler callbacks arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Serves this ad config and lets the app fetch it, until the app uses it. */
    private void useServedAdConfig(ApiServer server, JsonObject config, boolean extraNatives) throws Exception {
        // Every request to the config path gets this config back.
        server.register(AdEndpoints.CONFIG_PATH, call -> config);
        ApiConfig.CONFIG_URL = server.url() + AdEndpoints.CONFIG_PATH;
        // The app fetches again once its copy is older than 5 minutes.
        com.telsavio.telsavio.cache.CacheStore.put("file_key_cloud_app_update_time", 0L);
        // Up to 200 rounds of fetch, a 50 ms sleep and an idle (about 10 s), ending early once
        // DemoTransSuperReward_2.IsoExaDeHemiView() matches extraNatives.
        for (int i = 0; i < 200 && DemoTransSuperReward_2.IsoExaDeHemiView() != extraNatives; i++) {
            CloudAdConfigManager.getInstance().fetchRemoteConfig(app);
            Thread.sleep(50);
            idle();
        }
        // Fails if the app never took up the served config within the rounds above.
        assertEquals(extraNatives, DemoTransSuperReward_2.IsoExaDeHemiView());
    }

    /**
     * Records the three callbacks as "shown:scene", "clicked" and "closed:scene", so both the
     * order and the scene can be compared.
     */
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
        // The failed load leaves no interstitial cached.
        assertFalse(AdInterstitialHandler.isSpecialAdAvailable(app));
        // No cache: nothing is shown and the caller goes on (it passes null or gets no events).
        AdInterstitialHandler.showAnyAd(activity, "ad_scenes_connect", recorder(events));
        idle();
        // With nothing cached, showAnyAd produces no events, so the caller simply goes on.
        assertTrue(events.isEmpty());

        System.clearProperty(StandInAds.FILL_PROPERTY);
        Thread.sleep(3100); // past the handler's 3 s load spacing
        AdInterstitialHandler.loadAd(app, "ad_scenes_cold_enter");
        idle();
        assertTrue(AdInterstitialHandler.isSpecialAdAvailable(app));
        AdInterstitialHandler.showAnyAd(activity, "ad_scenes_connect", recorder(events));
        idle();
        // One idle delivers both the show and the close for the connect scene.
        assertEquals(List.of("shown:ad_scenes_connect", "closed:ad_scenes_connect"), events);
        // The shown ad is used up, so nothing is available until the next load.
        assertFalse(AdInterstitialHandler.isSpecialAdAvailable(app));
    }

    @Test
    public void rewardedUnlockOnlyAfterTheSdkGrantsTheReward() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();

        System.setProperty(StandInAds.FILL_PROPERTY, "failed");
        // The empty string is passed as the scene for the load.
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
        // The reward result is not delivered during show itself; it arrives only after the main
        // looper runs.
        assertTrue(results.isEmpty());
        idle();
        // Exactly one true result: the reward was granted once.
        assertEquals(List.of(true), results);
    }

    @Test
    public void hotSplashOnlyAfterTheAppWasAwayLongerThanTheInterval() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Right after leaving, the first check starts nothing; after a 400 ms absence, which is
        // longer than this interval, the splash page is started.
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
            // Reset in finally so later tests run with an interval of 0.
            HotSplashManager.setSplashInterval(0);
        }
    }

    @Test
    public void nativeLoadedIsBoundIntoItsViewAndFailedLoadLeavesTheContainerHidden() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        FrameLayout container = new FrameLayout(activity);
        parent.addView(container);
        // The container starts hidden; the native loader must make it visible only when it binds
        // an ad.
        container.setVisibility(android.view.View.GONE);
        List<String> events = new ArrayList<>();
        DemoTransSuperReward_2.EthnoSocioMain_2 callback = new DemoTransSuperReward_2.EthnoSocioMain_2() {
            @Override
            public void onShow() {
                events.add("shown");
            }

            @Override
            public void IsoExaDeHemiView() {
                events.add("clicked");
            }
        };

        // No fill: nothing is cached, so nothing is shown and the caller's container stays hidden.
        System.setProperty(StandInAds.FILL_PROPERTY, "failed");
        // Each load is called twice; the second call, made after the 500 ms guard, is the one that
        // could show a cached ad.
        NativeAdLoader.loadNative(activity, container, -1, "ad_scenes_home", callback);
        idle();
        Thread.sleep(600); // past the loader's 500 ms guard
        NativeAdLoader.loadNative(activity, container, -1, "ad_scenes_home", callback);
        idle();
        assertTrue(events.isEmpty());
        // Nothing was shown, so the container is still hidden.
        assertEquals(android.view.View.GONE, container.getVisibility());

        // A loaded native ad is bound into the native view and the container is shown.
        System.clearProperty(StandInAds.FILL_PROPERTY);
        Thread.sleep(3100); // past the preload spacing
        NativeAdLoader.loadNative(activity, container, -1, "ad_scenes_home", callback);
        idle();
        Thread.sleep(600);
        NativeAdLoader.loadNative(activity, container, -1, "ad_scenes_home", callback);
        idle();
        // One "shown" and no "clicked", and the container is now visible.
        assertEquals(List.of("shown"), events);
        assertEquals(android.view.View.VISIBLE, container.getVisibility());
        // The first child is the native ad view, and its headline shows the ad's text, "Test ad".
        assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.nativead.NativeAdView);
        android.widget.TextView headline = container.findViewById(R.id.ad_headline);
        assertEquals("Test ad", headline.getText().toString());
    }

    @Test
    public void oneShowRequestShowsOneAdWhenTheNativeLoadsAfterIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        FrameLayout container = new FrameLayout(activity);
        parent.addView(container);
        List<String> events = new ArrayList<>();
        String placement = "ad_scenes_home";
        ApiServer server = ApiServer.start(new File("src/main/assets"), 0);
        // The current ad config as JSON, used both as the base for the edited copy and to restore
        // the original at the end.
        JsonObject bundled = ApiServer.GSON.toJsonTree(CloudAdConfigManager.getInstance().getAdConfig()).getAsJsonObject();
        JsonObject withExtra = bundled.deepCopy();
        // The edited copy reuses the common native units as extra natives, which turns the
        // extra-native check on.
        withExtra.add("extra_native_ad_cloud", bundled.get("common_native_ad_cloud"));
        try {
            // An ad config with extra natives: a show preloads them when only the common native is ready.
            useServedAdConfig(server, withExtra, true);
            // Preloading gives an interstitial for the placement but no native, which is the state
            // the show is tested in.
            com.telsavio.handler.manager.TionMilliMicroInterstitial_2.MegaThermoTouch().DemoTransSuperReward(app);
            idle();
            assertTrue(DemoTransSuperReward_2.isInterstitialReady(app, placement));
            assertFalse(DemoTransSuperReward_2.isNativeReady(app, placement));

            DemoTransSuperReward_2.show(activity, container, -1, placement, new DemoTransSuperReward_2.AdListener() {
                @Override
                public void onClose() {
                    events.add("closed");
                }

                @Override
                public void onShow() {
                    events.add("shown");
                }
            });
            Thread.sleep(300); // a real load takes longer than the show's 200 ms debounce
            idle(); // the extra natives the show preloaded finish loading
            // A single "shown": the natives that load after the show do not produce a second ad.
            assertEquals(List.of("shown"), events);
            // They stay cached for the next show.
            assertTrue(DemoTransSuperReward_2.isNativeReady(app, placement));
        } finally {
            // Serves the bundled config again and waits until extra natives are off, so later
            // tests see the original config.
            useServedAdConfig(server, bundled, false);
            server.stop();
        }
    }

    @Test
    public void ownAdIsFetchedShownAndItsClickOpensTheBrowserScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ApiServer server = ApiServer.start(new File("src/main/assets"), 0);
        try {
            // Own-ad creatives are fetched from the test server's creatives path.
            ApiConfig.CREATIVE_URL = server.url() + AdEndpoints.CREATIVES_PATH;
            MilliHyperNative_2 ownAds = MilliHyperNative_2.PolyIsmBioContent();
            // The first load finds no creative and asks the ad server for them.
            ownAds.DemoTransSuperReward(app);
            // Polls up to 200 times, 50 ms apart, until EthnoSocioMain(130001) returns something
            // other than null.
            for (int i = 0; i < 200 && EthnoSocioMain_2.IstGeoIshNeoSpeical().EthnoSocioMain(130001) == null; i++) {
                Thread.sleep(50);
                idle();
            }
            // The second load finds the fetched creative, so an own ad is reported as available.
            ownAds.DemoTransSuperReward(app);
            assertTrue(ownAds.FulIstMacroFrame(app));

            FrameLayout parent = new FrameLayout(activity);
            FrameLayout container = new FrameLayout(activity);
            parent.addView(container);
            List<String> events = new ArrayList<>();
            ownAds.BiPetaAteUnSpeical(activity, "ad_scenes_home", container, recorder(events));
            assertEquals(List.of("shown:ad_scenes_home"), events);
            android.widget.TextView title = container.findViewById(R.id.txt_content_ad_title);
            // The title ends with the device language in brackets, for example "Offer 1 (en)" on
            // an English locale.
            assertEquals("Offer 1 (" + java.util.Locale.getDefault().getLanguage() + ")", title.getText().toString());

            // Clicking the action starts CommonBrowserActivity, which is then built from that same
            // intent.
            container.findViewById(R.id.tv_content_ad_action).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(CommonBrowserActivity.class.getName(), started.getComponent().getClassName());
            CommonBrowserActivity browser = Robolectric.buildActivity(CommonBrowserActivity.class, started).setup().get();
            FrameLayout wrapper = browser.findViewById(R.id.web_view_wrapper);
            // The WebView is the wrapper's first child, and the last URL it loaded must be a
            // landing page on the test server.
            String landing = shadowOf((android.webkit.WebView) wrapper.getChildAt(0)).getLastLoadedUrl();
            assertTrue(landing, landing.startsWith(server.url() + "/landing/"));
        } finally {
            server.stop();
        }
    }
}
