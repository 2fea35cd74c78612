package com.teltatix.net.common.more.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.teltatix.net.common.R;
import com.teltatix.net.common.ui.ToolbarCommonActivity;
import com.teltatix.net.common.webview.CustomWebView;
import com.bribeza.base.util.ActivityUtils;

/**
 * Feedback page: the feedback form at the given URL, in the app's web view.
 */
public class FeedbackActivity extends ToolbarCommonActivity {

    private static final String KEY_URL = "key_feedback_url";

    private CustomWebView webView;

    public static void openFeedBackActivity(AppCompatActivity activity, String url) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra(KEY_URL, url);
        ActivityUtils.safeStartActivityWithIntent(activity, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setTitle(R.string.drawer_feedback);
        webView = findViewById(R.id.wv_common_webview_webview);
        String url = getIntent().getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
