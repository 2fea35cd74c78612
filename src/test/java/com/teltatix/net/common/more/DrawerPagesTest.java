package com.teltatix.net.common.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.bribeza.base.app.ProxyBaseApplication;
import com.teltatix.net.common.R;
import com.teltatix.net.common.ServerTestBase;
import com.teltatix.net.common.more.faq.FAQActivity;
import com.teltatix.net.common.more.feedback.FeedbackActivity;
import com.teltatix.net.common.more.share.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

/** J7: each drawer page opens under the shared toolbar with its title; the back arrow closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawerPagesTest extends ServerTestBase {

    @Test
    public void drawerPagesOpenWithTitleAndBack() {
        Application app = RuntimeEnvironment.getApplication();
        new ProxyBaseApplication.Builder().setApplication(app).initSp().build();
        Map<Class<? extends Activity>, Integer> pages = new LinkedHashMap<>();
        pages.put(AboutActivity.class, R.string.about_title);
        pages.put(FAQActivity.class, R.string.drawer_faq);
        pages.put(ShareActivity.class, R.string.share_title);
        pages.put(FeedbackActivity.class, R.string.drawer_feedback);
        pages.put(ProxyInfoActivity.class, R.string.privacy_policy);
        for (Map.Entry<Class<? extends Activity>, Integer> page : pages.entrySet()) {
            Intent intent = new Intent(app, page.getKey())
                    .putExtra(ProxyInfoActivity.KEY_URL_BUNDLE, "http://127.0.0.1:1/");
            Activity activity = Robolectric.buildActivity(page.getKey(), intent).setup().get();
            TextView title = activity.findViewById(R.id.toolbar_title_tv);
            assertEquals(app.getString(page.getValue()), title.getText().toString());
            activity.findViewById(R.id.toolbar_back_iv).performClick();
            assertTrue(page.getKey().getSimpleName(), activity.isFinishing());
        }
    }
}
