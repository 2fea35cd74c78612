/*
 * Checks that the home screen's review row is visible and that tapping either the five-star or the
 * one-star image launches a view intent for this package's store page. Home is built by the shared
 * startHome helper against the local server that ServerTestBase starts. assertStorePage reads the
 * next start recorded by the application shadow, so starts recorded earlier have to be drained
 * first.
 */
package com.teltatix.net;

import static com.teltatix.net.AppJobsTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.bribeza.base.util.AppStoreUtil;
import com.teltatix.net.common.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J11: a Play install sees the review stars on home; a star, five or one, opens the app's store page. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobTest extends ServerTestBase {

    /**
     * Takes the oldest recorded start off the queue, so each call consumes one intent; if nothing
     * was started, getAction fails with a NullPointerException rather than an assertion message.
     */
    private static void assertStorePage(Application app) {
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(AppStoreUtil.STORE_URL_PREFIX + app.getPackageName(), store.getDataString());
    }

    @Test
    public void starsOpenTheStorePage() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = startHome();
        View review = home.findViewById(R.id.home_layout_review);
        assertEquals(View.VISIBLE, review.getVisibility());
        // Drains every start recorded while home came up, so the next recorded start is the one
        // the star click causes.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        review.findViewById(R.id.five_call_result_imageView).performClick();
        assertStorePage(app);
        review.findViewById(R.id.one_call_result_imageView).performClick();
        assertStorePage(app);
    }
}
