/*
 * Shows the app name and version and handles taps on two rows: the update row opens the store for
 * this package, and the privacy row opens the in-app web page screen. Both rows share one click
 * listener, this activity, which tells them apart by view id.
 */
package com.teltatix.net.common.more;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltatix.net.common.BuildConfig;
import com.teltatix.net.common.R;
import com.teltatix.net.common.ui.ToolbarCommonActivity;
import com.bribeza.base.util.AppStoreUtil;

/**
 * Drawer page "About": app name and version, a link to the store page and the privacy policy.
 */
public class AboutActivity extends ToolbarCommonActivity implements View.OnClickListener {

    /**
     * Loaded by ProxyInfoActivity's web view.
     */
    public static final String PRIVACY_POLICY_URL = "https://app.example/static/privacy-policy.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle(R.string.about_title);
        ((TextView) findViewById(R.id.about_app_name_tv)).setText(R.string.app_name_str);
        ((TextView) findViewById(R.id.about_app_version_tv)).setText("V " + BuildConfig.VERSION_NAME);
        findViewById(R.id.about_check_for_updates_layout).setOnClickListener(this);
        findViewById(R.id.about_privacy_policy_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.about_check_for_updates_layout) {
            AppStoreUtil.openAppStore(this, getPackageName());
        } else if (view.getId() == R.id.about_privacy_policy_layout) {
            // ProxyInfoActivity reads only the URL extra and always sets the privacy policy title,
            // which matches this row.
            ProxyInfoActivity.openProxyInfoActivity(this, PRIVACY_POLICY_URL);
        }
    }
}
