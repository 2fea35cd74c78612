package com.teltatix.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;
import com.teltatix.net.common.cloud.CfgServerManager;
import com.teltatix.net.common.ServerTestBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The app's screens as it joins them, from the launcher on, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest extends ServerTestBase {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts a screen as the system would, destroyed after the test. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** Starts the manifest's launcher and follows the screens it opens until home is shown. */
    static HomeActivity startHome() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(com.teltatix.net.tool.SplashActivity.class, intent);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = start(HomeActivity.class, next);
        idle(500);
        return home;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper (and the clock) until the condition holds. */
    static void until(BooleanSupplier condition, long maxMs) throws InterruptedException {
        for (long t = 0; t < maxMs && !condition.getAsBoolean(); t += 100) {
            idle(100);
            Thread.sleep(5);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static Intent nextStarted(Class<?> screen) {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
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
        assertEquals(BaseService.State.Idle, MMKVStore.INSTANCE.getVpnState());
    }

    @Test
    public void connectThenDisconnectToSummary() throws Exception {
        HomeActivity home = startHome();
        until(() -> CfgServerManager.getCacheServerResponse() != null, 10000);
        home.findViewById(R.id.tap_connect_button).performClick();
        until(() -> MMKVStore.INSTANCE.getVpnState() == BaseService.State.Connected, 10000);
        // the connecting progress runs, then the connected jobs open the connected summary
        idle(25000);
        assertNotNull(nextStarted(com.teltatix.net.vpn.ConnectedSummaryActivity.class));
        assertEquals(View.VISIBLE, home.findViewById(R.id.disconnect_button).getVisibility());

        home.findViewById(R.id.disconnect_button).performClick();
        until(() -> MMKVStore.INSTANCE.getVpnState() == BaseService.State.Stopped, 10000);
        assertNotNull(nextStarted(com.teltatix.net.vpn.SummaryActivity.class));
    }
}
