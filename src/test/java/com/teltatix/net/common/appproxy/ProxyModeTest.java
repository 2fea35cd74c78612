/*
 * Exercises the per-app proxy screen against three fake installed packages. The test toggles
 * global and custom mode and taps one app row, then checks ProxyAppHelper's stored mode,
 * selected-package list and config string. A second visit imports a list from the clipboard
 * through the screen's option dialog. The values are stored through the application set up by the
 * ProxyBaseApplication builder, so ProxyAppHelper's static reads see what the activity wrote.
 */
package com.teltatix.net.common.appproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.app.ProxyBaseApplication;
import com.teltatix.net.common.R;
import com.teltatix.net.common.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** J6: the proxy mode and the per-app list chosen on the screen are what the connect flow reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProxyModeTest extends ServerTestBase {

    /**
     * Registers a package with the shadow package manager. Each fake app gets its own uid, and
     * nonLocalizedLabel is the text the test later matches in the list rows.
     */
    private static void install(Application app, String pkg, String label, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.uid = uid;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void modeAndAppListSavedAndReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets up the application and its storage before the screen reads or writes any proxy
        // setting.
        new ProxyBaseApplication.Builder().setApplication(app).initSp().build();
        install(app, "com.example.alpha", "Alpha", 10101);
        install(app, "com.example.beta", "Beta", 10102);
        install(app, "com.example.gamma", "Gamma", 10103);

        ActivityController<ProxyAppsActivity> controller = Robolectric.buildActivity(ProxyAppsActivity.class).setup();
        ProxyAppsActivity activity = controller.get();
        activity.findViewById(R.id.rl_global_mode_status).performClick();
        assertTrue(ProxyAppHelper.isAppProxyModeGlobal());

        activity.findViewById(R.id.ll_custom_mode_status).performClick();
        assertFalse(ProxyAppHelper.isAppProxyModeGlobal());
        RecyclerView list = activity.findViewById(R.id.app_proxy_list);
        // The app list fills after setup, so the test waits for at least two rows before laying
        // the list out.
        await(() -> list.getAdapter().getItemCount() >= 2);
        // Measuring and laying out the list by hand creates the child views that the loop below
        // searches; without this step getChildCount may be zero.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.app_proxy_app_name_tv);
            if ("Alpha".contentEquals(name.getText())) {
                // Only the row whose label reads Alpha is clicked; the other rows keep their
                // default state.
                list.getChildAt(i).performClick();
            }
        }
        // Runs the screen through the rest of its lifecycle before the stored values are read.
        controller.pause().stop().destroy();

        // Alpha was switched off: it is the app list the connect flow hands to the core.
        assertEquals("com.example.alpha", ProxyAppHelper.getSelectAppsPkgStr(app));
        assertFalse(ProxyAppHelper.isAppProxyModeGlobal());
        // The config string is the mode flag, then a newline, then the selected packages: here
        // false for custom mode followed by the one package, com.example.alpha.
        assertEquals("false\ncom.example.alpha", ProxyAppHelper.buildConfigString(app));

        // A later visit imports a list from the clipboard: every installed app but Gamma is
        // switched off, Alpha (off when the page loaded) as well as Beta.
        ProxyAppsActivity again = Robolectric.buildActivity(ProxyAppsActivity.class).setup().get();
        RecyclerView againList = again.findViewById(R.id.app_proxy_list);
        // Three rows are expected this time, one for each fake app.
        await(() -> againList.getAdapter().getItemCount() >= 3);
        app.getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("proxy_apps", "false\ncom.example.gamma"));
        again.findViewById(R.id.menu_app_proxy_more).performClick();
        // The option dialog is a fragment added after the menu click, so the test waits until its
        // tag is registered before reaching into its view.
        await(() -> again.getSupportFragmentManager().findFragmentByTag("proxy_option_dialog_show_tag") != null);
        again.getSupportFragmentManager().findFragmentByTag("proxy_option_dialog_show_tag").getView()
                .findViewById(R.id.rl_proxy_option_import).performClick();
        // Compared as sets because the order of the stored lines is not asserted; it is polled
        // because the test does not assume the import has finished when performClick returns.
        await(() -> new HashSet<>(Arrays.asList(ProxyAppHelper.getSelectAppsPkgStr(app).split("\n")))
                .equals(Set.of("com.example.alpha", "com.example.beta")));
    }
}
