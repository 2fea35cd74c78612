/*
 * The proxy-apps page is checked end to end. A fake app is installed, the test connects, opens the
 * page from the drawer, switches to custom mode and picks the app, then presses back. The back
 * intent is routed to the running home in system order, and the test waits until the best server
 * has proxy apps on, with the picked package as its individual list. Page lifecycle is stepped by
 * hand through its own controller rather than through AppJobsTest.start.
 */
package com.teltatix.net;

import static com.teltatix.net.AppJobsTest.connect;
import static com.teltatix.net.AppJobsTest.newIntent;
import static com.teltatix.net.AppJobsTest.nextStarted;
import static com.teltatix.net.AppJobsTest.startHome;
import static com.teltatix.net.AppJobsTest.until;
import static com.teltatix.net.regions.RegionsJobTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.github.shadowsocks.preference.MMKVStore;
import com.teltatix.net.common.ServerTestBase;
import com.teltatix.net.common.appproxy.ProxyAppsActivity;
import com.teltatix.net.drawer.DrawerItemHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J6: apps chosen on the drawer's proxy page are what home reconnects with once the page is left. */
@RunWith(RobolectricTestRunner.class)
public class ProxyAppsJobTest extends ServerTestBase {

    @Test
    public void leavingWithChangedAppsRestartsTheVpn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The installed package gives the page's list a row labelled "Alpha" to find and pick.
        PackageInfo alpha = new PackageInfo();
        alpha.packageName = "com.example.alpha";
        alpha.applicationInfo = new ApplicationInfo();
        alpha.applicationInfo.packageName = alpha.packageName;
        alpha.applicationInfo.nonLocalizedLabel = "Alpha";
        alpha.applicationInfo.uid = 10101;
        shadowOf(app.getPackageManager()).installPackage(alpha);
        HomeActivity home = startHome();
        connect(home);
        // Proxy apps must be off before the page is used, so the later true comes from this test.
        assertEquals(false, MMKVStore.INSTANCE.getBestServer().getProxyApps());

        HomeSupplement.drawerClickEvent(DrawerItemHelper.APPS_USING_VPN, home);
        // A local controller is kept instead of AppJobsTest.start, so the pause, stop and destroy
        // steps can be ordered by hand below.
        ActivityController<ProxyAppsActivity> controller = Robolectric.buildActivity(ProxyAppsActivity.class,
                nextStarted(ProxyAppsActivity.class)).setup();
        ProxyAppsActivity page = controller.get();
        // Custom mode is switched on before the list is searched; the app is picked only after
        // that.
        page.findViewById(com.teltatix.net.common.R.id.ll_custom_mode_status).performClick();
        RecyclerView list = page.findViewById(com.teltatix.net.common.R.id.app_proxy_list);
        int name = com.teltatix.net.common.R.id.app_proxy_app_name_tv;
        // The list loads apps asynchronously, so the wait polls for a row whose name view reads
        // "Alpha".
        until(() -> row(list, name, "Alpha") != null, 10000);
        row(list, name, "Alpha").performClick();
        page.findViewById(com.teltatix.net.common.R.id.iv_toolbar_back).performClick();

        // the page calls home by its action; the manifest routes that to HomeActivity
        Intent back = shadowOf(app).getNextStartedActivity();
        assertNotNull(back);
        // The intent names only an action, so resolving it through the package manager confirms
        // the manifest sends it to HomeActivity.
        assertEquals(HomeActivity.class.getName(),
                app.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        // as the system does: the page pauses, home gets the intent, then the page is destroyed
        controller.pause();
        newIntent(home, back);
        controller.stop().destroy();
        // The restart is asynchronous, so the test waits for proxy apps to turn on before checking
        // the package list.
        until(() -> MMKVStore.INSTANCE.getBestServer().getProxyApps(), 10000);
        assertEquals("com.example.alpha", MMKVStore.INSTANCE.getBestServer().getIndividual());
    }
}
