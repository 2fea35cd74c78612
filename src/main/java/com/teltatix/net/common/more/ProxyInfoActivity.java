/*
 * Shows a single web page in a toolbar screen. openProxyInfoActivity puts the url into the intent
 * extras under KEY_URL_BUNDLE. onCreate reads the url back into mOriginalUrl, finds the web view,
 * loads the page and sets a fixed title from a string resource.
 */
package com.teltatix.net.common.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.teltatix.net.common.R;
import com.teltatix.net.common.ui.ToolbarCommonActivity;
import com.teltatix.net.common.webview.CustomWebView;
import com.bribeza.base.util.ActivityUtils;

public class ProxyInfoActivity extends ToolbarCommonActivity {

    /**
     * Starts the screen through ActivityUtils.safeStartActivityWithIntent. The url may be null or
     * empty, in which case loadUrl returns early and the page stays blank.
     */
    public static void openProxyInfoActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, ProxyInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL_BUNDLE, url);
        intent.putExtras(bundle);
        ActivityUtils.safeStartActivityWithIntent(activity, intent);
    }

    public static final String KEY_URL_BUNDLE = "key_url_bundle";

    public static final String KEY_TITLE_BUNDLE = "key_title_bundle";

    private String mOriginalUrl;

    private CustomWebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // initData and initUI must both run before loadUrl. The first fills mOriginalUrl and the
        // second sets mWebView, which loadUrl dereferences.
        initData();
        initUI();
        loadUrl();
        initTitle();
    }

    private void initUI() {
        mWebView = findViewById(R.id.wv_common_webview_webview);
    }

    public void initTitle() {
        setTitle(R.string.privacy_policy);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed and the field cleared here, so nothing may touch mWebView
        // after onDestroy.
        mWebView.destroy();
        mWebView = null;
    }

    private void initData() {
        if (null != getIntent() && getIntent().getExtras() != null) {
            Bundle mBundle = getIntent().getExtras();
            try {
                mOriginalUrl = mBundle.getString(KEY_URL_BUNDLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadUrl() {
        if (TextUtils.isEmpty(mOriginalUrl)) {
            return;
        }
        try {
            mWebView.loadUrl(mOriginalUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
