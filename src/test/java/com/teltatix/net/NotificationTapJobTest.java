/*
 * A tap on the VPN notification is played twice under Robolectric, first while home is running and
 * then after home has closed. The tap's intent is taken from the PendingIntent that Core returns.
 * The running home gets it through newIntent and must open the time result dialog and add time.
 * Then home is destroyed and a new home is started from the same intent, and the VPN must keep its
 * state and connection timestamp. The test relies on AppJobsTest's static screen helpers.
 */
package com.teltatix.net;

import static com.teltatix.net.AppJobsTest.connect;
import static com.teltatix.net.AppJobsTest.destroy;
import static com.teltatix.net.AppJobsTest.idle;
import static com.teltatix.net.AppJobsTest.newIntent;
import static com.teltatix.net.AppJobsTest.start;
import static com.teltatix.net.AppJobsTest.startHome;
import static com.teltatix.net.AppJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.github.shadowsocks.Core;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;
import com.teltatix.net.common.ServerTestBase;
import com.teltatix.net.dialog.time.TimeResultDialogFragment;
import com.teltatix.net.time.VpnTimeStatusManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J2: a tap on the VPN notification while connected brings home back with the free time box opened. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapJobTest extends ServerTestBase {

    @Test
    public void tapWhileConnectedReopensHomeAndAddsTheFreeTime() throws Exception {
        HomeActivity home = startHome();
        connect(home);
        long before = VpnTimeStatusManager.getInstance().getRemainConnectTime();
        // The shadow exposes the Intent stored in the PendingIntent, which is what a tap would
        // deliver.
        Intent tap = shadowOf(Core.INSTANCE.MilliHyperNative().invoke(RuntimeEnvironment.getApplication())).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        newIntent(home, tap);
        until(() -> home.getSupportFragmentManager().findFragmentByTag(TimeResultDialogFragment.class.getSimpleName()) != null, 10000);
        assertTrue(VpnTimeStatusManager.getInstance().getRemainConnectTime() > before);

        // with home closed, the tap creates it anew and leaves the running VPN as it is
        long connectedAt = MMKVStore.INSTANCE.getVpnConnectedTimestamp();
        destroy(home);
        start(HomeActivity.class, tap);
        idle(500);
        assertEquals(BaseService.State.Connected, Core.INSTANCE.getState());
        assertEquals(connectedAt, MMKVStore.INSTANCE.getVpnConnectedTimestamp());
    }
}
