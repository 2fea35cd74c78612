/*
 * Shows one tab in a WebView. onCreate reads the tab tag from the Intent, fetches the tab from
 * BrowserManager, and builds and configures a WebView tagged with it. It then wires observers and
 * starts loading. The steps must run in that order, because the observers and the loader use the
 * tab and WebView set up first, and the progress observer needs the helper made in
 * initProgressBar. Titles and progress come from the shared chrome client through the tab's
 * observable values.
 */
package com.telsavio.telsavio.ad.ui.browser;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.telsavio.telsavio.R;

public class CommonBrowserActivity extends AppCompatActivity {

    /**
     * Same string as JumpGPBrowserActivity's key, so BrowserManager's launch Intent works for
     * either class.
     */
    public static final String EXTRA_KEY_BROWSER_TAB_TAG = "extra_key_browser_tab_tag";

    private WebView webView;
    private TionMilliMicroInterstitial_2 progressHelper;
    private SocioPhotoShow.IsoExaDeHemiView_2 tab;

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_browser_activity);

        // If the Intent carries no tag, webView and tab stay null, every later step does nothing,
        // and only the empty layout shows.
        setupWebView();
        initProgressBar();
        observeTab();
        loadInitialUrl();
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView and removes the tab from BrowserManager, so the map no longer holds
        // it after the screen closes.
        releaseWebView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // webView is null when the Intent had no tab tag, so both lifecycle forwards guard against
        // that.
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null) {
            finish();
        }
        super.onBackPressed();
    }

    private void setupWebView() {
        if(getIntent() != null && getIntent().getExtras() != null) {
            String tabTag = getIntent().getExtras().getString(EXTRA_KEY_BROWSER_TAB_TAG, null);
            if(!TextUtils.isEmpty(tabTag)) {
                // May be null if the tag is unknown; the WebView is still created and added.
                tab = BrowserManager.getInstance(this).getTab(tabTag);
                webView = new WebView(this);
                // This tag is the only link back to the tab, because the shared clients call
                // BrowserManager.getTab with it on every callback.
                webView.setTag(tabTag); // tab tag
                // Applies the settings and also installs the shared WebViewClient and
                // WebChromeClient.
                WebViewConfigurator.configure(this, webView);
                // 将 webView 贴入 wrapper 内
                FrameLayout webViewWrapper = findViewById(R.id.web_view_wrapper);
                webViewWrapper.addView(webView);
            }
        }
    }

    private void releaseWebView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }

        if(tab != null) {
            // 释放 tab
            BrowserManager.getInstance(this)
                .removeTab(tab.PhotoMilliGrand());
        }
    }

    private void observeTab() {
        if(tab == null) {
            return;
        }

        // title
        tab.EthnoSocioMain().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@androidx.annotation.Nullable String title) {
                if (TextUtils.isEmpty(title)) {
                    return;
                }
                setTitle(title);
            }
        });

        // progress
        tab.TordeRel().observe(this, new Observer<Integer>() {
            // Each update calls PhotoInIshMenu and then passes the value to IvePhonoAutoPoup, on
            // the helper that initProgressBar created before this observer was registered.
            @Override
            public void onChanged(@androidx.annotation.Nullable Integer progress) {
                if (progress == null) {
                    return;
                }
                progressHelper.PhotoInIshMenu();
                progressHelper.IvePhonoAutoPoup(progress);
            }
        });

        // url requested by the page
        tab.EnGeoInterInterstitial().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@androidx.annotation.Nullable String url) {
                if (TextUtils.isEmpty(url) || tab.IstGeoIshNeoSpeical() == null) {
                    return;
                }
                TextUtils.isEmpty(tab.IstGeoIshNeoSpeical().TionMilliMicroInterstitial());
            }
        });
    }

    private void loadInitialUrl() {
        // Loads the tab's URL if it has one. Otherwise the tab came from onCreateWindow, and its
        // stored Message is used instead.
        if(tab != null && webView != null) {
            String url = tab.TionMilliMicroInterstitial();
            if(!TextUtils.isEmpty(url)) {
                // 装载页面
                webView.loadUrl(url);
            } else {
                // 装载页面
                Message resultMsg = tab.IsoExaDeHemiView();
                if (resultMsg != null) {
                    // The obj of an onCreateWindow result message is a WebView.WebViewTransport.
                    // setWebView must come before sendToTarget, so the opener's new window renders
                    // in this WebView.
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(webView);
                    resultMsg.sendToTarget();
                }
            }
        }
    }

    private void initProgressBar() {
        // Runs before observeTab, so the progress observer always has a helper to use.
        progressHelper = new TionMilliMicroInterstitial_2((ProgressBar) findViewById(R.id.browser_progress_bar));
    }

}
