/*
 * Drives whole user journeys on Robolectric: launcher to home, connect and disconnect, the
 * free-time box, a stop during the connect progress, and the blocked-region dialog. The static
 * helpers start, newIntent and destroy keep every ActivityController in one shared list. That is
 * how the @After method can tear screens down, and the other test classes import these helpers.
 * until alternates between advancing the main looper's clock and real sleeps, so work on other
 * threads, such as server requests, can finish. nextStarted drains the queue of started intents
 * until it finds a given screen.
 */
package com.teltatix.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bribeza.base.installl.InstallInfoManager;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;
import com.teltatix.net.common.cloud.CfgServerManager;
import com.teltatix.net.common.ServerTestBase;
import com.teltatix.net.common.ad.helper.UserLimitHandler;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.RegionEndpoints;

/**
 * The app's screens as it joins them, from the launcher on, against the local server. The app's
 * singletons (server list request, time manager) outlive a test in this JVM, so the tests run in
 * name order.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppJobsTest extends ServerTestBase {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts a screen as the system would, destroyed after the test. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() brings the screen through create, start and resume, as a real launch would.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Hands a started screen an intent as the system does for a running single instance. */
    public static void newIntent(Activity screen, Intent intent) {
        // Matching is by identity. A screen that was not started through start() gets no intent
        // and raises no error.
        for (ActivityController<?> controller : started) {
            if (controller.get() == screen) {
                controller.newIntent(intent);
            }
        }
    }

    /** Closes a started screen as the system does when its task goes away. */
    public static void destroy(Activity screen) {
        // The && means only the matching controller is paused, stopped and destroyed. destroy()
        // returns the controller, so the non-null check keeps the match true and the entry is
        // removed.
        started.removeIf(controller -> controller.get() == screen && controller.pause().stop().destroy() != null);
    }

    @After
    public void destroyScreens() {
        // Every screen still listed is torn down, so no activity survives into the next test.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** Starts the manifest's launcher and follows the screens it opens until home is shown. */
    public static HomeActivity startHome() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(com.teltatix.net.tool.SplashActivity.class, intent);
        // The splash screen must have started home as its first activity; the assertion fails if
        // it started anything else first.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Home is started with the splash's own intent, so any extras it carried reach home.
        HomeActivity home = start(HomeActivity.class, next);
        idle(500);
        return home;
    }

    public static void idle(long ms) {
        // idleFor moves the looper's clock forward by ms and runs every task that falls due within
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper (and the clock) until the condition holds, waiting up to maxMs. */
    public static void until(BooleanSupplier condition, long maxMs) throws InterruptedException {
        // The deadline uses real time, because idle() moves only the looper clock. With maxMs
        // 10000 and about 20 ms of sleep per pass, up to roughly 500 passes can run, each adding
        // 500 ms to the looper clock.
        long end = System.nanoTime() / 1000000 + maxMs;
        while (!condition.getAsBoolean() && System.nanoTime() / 1000000 < end) {
            idle(500);
            // The real sleep gives background threads time, since they do not advance with the
            // looper clock.
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that only turned true on the last pass
        // still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static Intent nextStarted(Class<?> screen) {
        Intent i;
        // Each call consumes a queued intent. Intents for other screens are dropped along the way,
        // and null comes back once the queue is empty.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // An intent with no component yields null here, which never equals a class name, so it
            // is skipped.
            if (screen.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void startShowsHome() {
        HomeActivity home = startHome();
        TextView tap = home.findViewById(R.id.tap_connect_button);
        assertEquals(View.VISIBLE, tap.getVisibility());
        // A fresh start must leave the VPN idle; an earlier test's state would show up here.
        assertEquals(BaseService.State.Idle, MMKVStore.INSTANCE.getVpnState());
    }

    @Test
    public void connectThenDisconnectToSummary() throws Exception {
        HomeActivity home = startHome();
        // The tap waits until a server response has been cached, so the connect runs against the
        // server list.
        until(() -> CfgServerManager.getCacheServerResponse() != null, 10000);
        home.findViewById(R.id.tap_connect_button).performClick();
        until(() -> MMKVStore.INSTANCE.getVpnState() == BaseService.State.Connected, 10000);
        // the connecting progress runs, then the connected jobs open the connected summary
        idle(25000);
        assertNotNull(nextStarted(com.teltatix.net.vpn.ConnectedSummaryActivity.class));
        assertEquals(View.VISIBLE, home.findViewById(R.id.disconnect_button).getVisibility());

        home.findViewById(R.id.disconnect_button).performClick();
        until(() -> MMKVStore.INSTANCE.getVpnState() == BaseService.State.Stopped, 10000);
        // This intent is reused below to start the summary screen itself.
        Intent summary = nextStarted(com.teltatix.net.vpn.SummaryActivity.class);
        assertNotNull(summary);
        // for a user who sees ads, with no banner loaded ahead: the one the summary starts loading
        // is shown in it
        InstallInfoManager.setCachedUtmSource("Facebook");
        UserLimitHandler.INSTANCE.initAdState();
        try {
            ViewGroup banner = start(com.teltatix.net.vpn.SummaryActivity.class, summary).findViewById(R.id.rl_summary_ad_banner_container);
            until(() -> banner.getVisibility() == View.VISIBLE, 5000);
            assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        } finally {
            // Putting back the blank source and recomputing the ad state keeps later tests free of
            // the ad-user setup.
            InstallInfoManager.setCachedUtmSource("");
            UserLimitHandler.INSTANCE.initAdState();
        }
    }

    @Test
    public void homeBoxCountdownStaysWhenTheCloudConfigUpdates() {
        // The next credit lies 600_000 ms (10 minutes) ahead, so home opens with the box countdown
        // running.
        com.bribeza.cache.storage.CacheStorage.put(com.teltatix.net.common.gottime.CreditKeys.NEXT_PLAY_CREDIT_TS_KEY, System.currentTimeMillis() + 600_000L);
        try {
            HomeActivity home = startHome();
            // postValue only queues the update; the idle(100) that follows delivers it to home's
            // observers.
            new androidx.lifecycle.ViewModelProvider(home).get(com.teltatix.net.common.cloud.CloudViewModel.class).getCloudStatusLiveData().postValue(true);
            idle(100);
            String label = ((TextView) home.findViewById(R.id.add_connect_time_normal_btn)).getText().toString();
            // The label is passed as the message, so a failure shows what the button displayed
            // instead of the countdown.
            assertTrue(label, label.endsWith(" s"));
        } finally {
            // Resetting the timestamp to 0 stops the countdown from carrying into later tests.
            com.bribeza.cache.storage.CacheStorage.put(com.teltatix.net.common.gottime.CreditKeys.NEXT_PLAY_CREDIT_TS_KEY, 0L);
        }
    }

    @Test
    public void stopDuringTheConnectProgressKeepsTheUnconnectedScreen() throws Exception {
        HomeActivity home = startHome();
        until(() -> CfgServerManager.getCacheServerResponse() != null, 10000);
        home.findViewById(R.id.tap_connect_button).performClick();
        until(() -> MMKVStore.INSTANCE.getVpnState() == BaseService.State.Connected, 10000);
        // The service is stopped right after Connected is reached, while the connect progress is
        // still running.
        com.github.shadowsocks.Core.INSTANCE.stopService();
        until(() -> MMKVStore.INSTANCE.getVpnState() == BaseService.State.Stopped, 10000);
        // 25 s is the same span connect() allows for the progress, so by now it has had its chance
        // to switch the screen.
        idle(25000);
        assertTrue(home.findViewById(R.id.tap_connect_button).isShown());
    }

    /** Connects from home and waits for the connected screen state. */
    public static void connect(HomeActivity home) throws InterruptedException {
        until(() -> CfgServerManager.getCacheServerResponse() != null, 10000);
        home.findViewById(R.id.tap_connect_button).performClick();
        until(() -> MMKVStore.INSTANCE.getVpnState() == BaseService.State.Connected, 10000);
        // 25 s of looper time lets the connect progress and the connected jobs run to the end.
        idle(25000);
    }

    @Test
    public void timeAddedThenExpiryDisconnects() throws Exception {
        HomeActivity home = startHome();
        connect(home);
        com.teltatix.net.time.VpnTimeStatusManager time = com.teltatix.net.time.VpnTimeStatusManager.getInstance();
        // The baseline is taken after connecting, so only the box's time counts toward the
        // increase.
        long before = time.getRemainConnectTime();
        assertTrue(before > 0);
        home.findViewById(R.id.ll_add_connect_time_normal_btn).performClick();
        until(() -> home.getSupportFragmentManager().findFragmentByTag(
                com.teltatix.net.dialog.time.TimeResultDialogFragment.class.getSimpleName()) != null, 10000);
        // the box adds the configured normal time (1800 s) to what is left
        assertTrue(time.getRemainConnectTime() > before + 1700 * 1000L);
        // Advancing the clock by all the remaining time plus 60 s pushes it past expiry, which
        // must stop the VPN.
        idle(time.getRemainConnectTime() + 60000);
        until(() -> MMKVStore.INSTANCE.getVpnState() == BaseService.State.Stopped, 10000);
    }

    @Test
    public void blockedRegionShowsDialogAndWhitelistIsKept() throws Exception {
        android.telephony.TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager.class);
        // The operator code's first three digits, 410, are the country code that the server is
        // told to limit.
        shadowOf(tm).setSimOperator("41001");
        RegionEndpoints.limitedMcc.add("410");
        try {
            HomeActivity home = startHome();
            String tag = com.teltatix.net.dialog.RegionsLimitDialogFragment.class.getSimpleName();
            until(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null, 10000);
            idle(100);
            Fragment dialog = home.getSupportFragmentManager().findFragmentByTag(tag);
            // the hidden whitelist gesture asks again; the server now answers "enabled"
            RegionEndpoints.limitedMcc.clear();
            View white = dialog.getView().findViewById(R.id.tv_white_user);
            // Performed exactly as written, nine clicks followed by a long click on the same view.
            for (int i = 0; i < 9; i++) {
                white.performClick();
            }
            white.performLongClick();
            // The flag stored under this key is what shows that the second answer took effect.
            until(() -> com.bribeza.cache.storage.CacheStorage.getBoolean("sp_key_app_white_list_user", false), 10000);
        } finally {
            // Clearing again in finally keeps the limited code away from later tests even if an
            // assertion fails.
            RegionEndpoints.limitedMcc.clear();
        }
    }

}
