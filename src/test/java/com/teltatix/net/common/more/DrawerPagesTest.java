/*
 * Walks the drawer entries from a bare AppCompatActivity acting as host.
 * HomeSupplement.drawerClickEvent starts each page, and openStarted builds that page from the
 * recorded intent, checks its toolbar title and presses back. The About page's privacy row is then
 * followed to the web page screen. A second test registers two share targets in the package
 * manager and checks that the share grid lists them first and starts each of them.
 */
package com.teltatix.net.common.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.app.ProxyBaseApplication;
import com.teltatix.net.HomeSupplement;
import com.teltatix.net.common.R;
import com.teltatix.net.common.ServerTestBase;
import com.teltatix.net.common.appproxy.ProxyAppsActivity;
import com.teltatix.net.common.more.faq.FAQActivity;
import com.teltatix.net.common.more.feedback.FeedbackActivity;
import com.teltatix.net.common.more.share.ShareActivity;
import com.teltatix.net.drawer.DrawerItemHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J7: each drawer item opens its page under the shared toolbar with its title; the back arrow closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawerPagesTest extends ServerTestBase {

    /**
     * Set at the start of each test and read by the helpers for strings and for the package
     * manager.
     */
    private Application app;

    /** Starts the screen the last call started, checks its class and toolbar title, then goes back. */
    private Activity openStarted(Activity from, Class<? extends Activity> page, int title) {
        // Consumes the oldest recorded start of from, so the calls have to follow the order in
        // which the pages were opened.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(page, started).setup().get();
        // A title of 0 skips the toolbar checks; the proxy apps screen is opened with 0, so only
        // its class is checked.
        if (title != 0) {
            TextView titleView = activity.findViewById(R.id.toolbar_title_tv);
            assertEquals(app.getString(title), titleView.getText().toString());
            activity.findViewById(R.id.toolbar_back_iv).performClick();
            // Closing through the toolbar's back arrow must finish the page; the simple name
            // labels the failure.
            assertTrue(page.getSimpleName(), activity.isFinishing());
        }
        return activity;
    }

    @Test
    public void drawerItemsOpenTheirPages() {
        app = RuntimeEnvironment.getApplication();
        new ProxyBaseApplication.Builder().setApplication(app).initSp().build();
        // A bare activity serves as the origin whose started intents are inspected.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        HomeSupplement.drawerClickEvent(DrawerItemHelper.APPS_USING_VPN, home);
        openStarted(home, ProxyAppsActivity.class, 0);
        HomeSupplement.drawerClickEvent(DrawerItemHelper.SHARE, home);
        openStarted(home, ShareActivity.class, R.string.share_title);
        HomeSupplement.drawerClickEvent(DrawerItemHelper.FAQ, home);
        openStarted(home, FAQActivity.class, R.string.drawer_faq);
        HomeSupplement.drawerClickEvent(DrawerItemHelper.FEEDBACK, home);
        openStarted(home, FeedbackActivity.class, R.string.drawer_feedback);
        HomeSupplement.drawerClickEvent(DrawerItemHelper.ABOUT, home);
        Activity about = openStarted(home, AboutActivity.class, R.string.about_title);

        // About's privacy row opens the policy in the web page screen.
        about.findViewById(R.id.about_privacy_policy_layout).performClick();
        // peek leaves the intent in the queue so that openStarted can consume it right after.
        Intent policy = shadowOf(about).peekNextStartedActivity();
        assertEquals(AboutActivity.PRIVACY_POLICY_URL, policy.getStringExtra(ProxyInfoActivity.KEY_URL_BUNDLE));
        openStarted(about, ProxyInfoActivity.class, R.string.privacy_policy);
    }

    /** An installed app that takes shared text in the given activity. */
    private void shareTarget(String pkg, String activity) throws Exception {
        ComponentName component = new ComponentName(pkg, activity);
        // The activity has to be known to the package manager before an intent filter can be
        // attached to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The filter covers ACTION_SEND with the default category and text/plain, so a plain-text
        // share intent resolves to this component.
        filter.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void shareOffersWhatsAppAndTelegramAndSharesThroughThem() throws Exception {
        app = RuntimeEnvironment.getApplication();
        new ProxyBaseApplication.Builder().setApplication(app).initSp().build();
        shareTarget("com.whatsapp", "com.whatsapp.ContactPicker");
        shareTarget("org.telegram.messenger", "org.telegram.ui.LaunchActivity");
        Activity page = Robolectric.buildActivity(ShareActivity.class).setup().get();
        RecyclerView grid = page.findViewById(R.id.recycler_share_list);
        // WhatsApp, Telegram, then the built-in SMS, copy and more
        await(() -> grid.getAdapter().getItemCount() == 5);
        // Measuring and laying out by hand creates the child views that are clicked below.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);

        grid.getChildAt(0).performClick();
        Intent whatsapp = shadowOf(page).getNextStartedActivity();
        // The first target is opened through a chooser that wraps an intent aimed at its package,
        // while the second is started directly at its launch activity.
        assertEquals(Intent.ACTION_CHOOSER, whatsapp.getAction());
        assertEquals("com.whatsapp", whatsapp.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getPackage());
        grid.getChildAt(1).performClick();
        assertEquals("org.telegram.ui.LaunchActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
