package com.teltatix.net.common.more.feedback;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.teltatix.net.common.R;
import com.teltatix.net.common.more.ProxyInfoActivity;
import com.bribeza.base.util.ActivityUtils;

/**
 * Feedback page: the feedback form at the given URL, in the app's web page screen.
 */
public class FeedbackActivity extends ProxyInfoActivity {

    public static void openFeedBackActivity(AppCompatActivity activity, String url) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra(KEY_URL_BUNDLE, url);
        ActivityUtils.safeStartActivityWithIntent(activity, intent);
    }

    @Override
    public void initTitle() {
        setTitle(R.string.drawer_feedback);
    }
}
