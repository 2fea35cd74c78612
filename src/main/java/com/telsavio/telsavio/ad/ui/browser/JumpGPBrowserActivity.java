/*
 * Shows one tab the way CommonBrowserActivity does, and adds a toolbar with an up button and a
 * status bar color. onCreate sets up the toolbar, then the WebView, progress helper, observers and
 * first load, in that order, because each step uses fields set by the ones before it. The shared
 * WebViewClient cancels every in-page navigation and posts its URL into the tab. The observer here
 * passes app-store links to BrowserManager.openExternal and then closes the screen. On destroy,
 * the WebView is destroyed and the tab is removed from the manager.
 */
package com.telsavio.telsavio.ad.ui.browser;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.telsavio.telsavio.R;

/**
 * GooglePlay 跳转
 */

public class JumpGPBrowserActivity extends AppCompatActivity {

    /**
     * Same string as CommonBrowserActivity's key, so BrowserManager's launch Intent works for
     * either class.
     */
    public static final String EXTRA_KEY_BROWSER_TAB_TAG = "extra_key_browser_tab_tag";
    private static final String TAG = "JumpGPBrowserActivity";
    private WebView webView;
    private SocioPhotoShow.IsoExaDeHemiView_2 tab;
    private TionMilliMicroInterstitial_2 progressHelper;

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // setStatusBarColor needs API 21. The color resource id comes from
        // MentReIshPseudoViewSwitch.IsoExaDeHemiView_2.IsoExaDeHemiView().
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            int option = MentReIshPseudoViewSwitch.IsoExaDeHemiView_2.IsoExaDeHemiView();
            window.setStatusBarColor(getResources().getColor(option));
        }

        setContentView(R.layout.common_browser_activity);

        // Must come after setContentView, because the toolbar is looked up in that layout.
        setupToolbar();
        setupWebView();
        initProgressBar();
        observeTab();
        loadInitialUrl();
    }

    @Override
    protected void onResume() {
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
    protected void onDestroy() {
        releaseWebView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (webView != null) {
            finish();
        }
        super.onBackPressed();
    }

    private void setupWebView() {
        // With no Intent or no extras, the screen finishes at once. Extras without a tag instead
        // leave webView and tab null, and the later steps skip.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String tabTag = getIntent().getExtras().getString(EXTRA_KEY_BROWSER_TAB_TAG, null);
            if (!TextUtils.isEmpty(tabTag)) {

                // May be null if the tag was already removed; the WebView is still built and shown
                // empty.
                tab = BrowserManager.getInstance(this).getTab(tabTag);
                webView = new WebView(this);
                // The shared clients find this tab through BrowserManager.getTab using this tag.
                webView.setTag(tabTag);

                WebViewConfigurator.configure(this,webView);
                FrameLayout webViewWrapper = findViewById(R.id.web_view_wrapper);
                webViewWrapper.addView(webView);
            }
        } else {
            finish();
        }
    }

    private void releaseWebView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }

        if (tab != null) {

            // Removes the tab under the same key that openTab stored it under.
            BrowserManager.getInstance(this)
                    .removeTab(tab.PhotoMilliGrand());
        }
    }

    private void observeTab() {

        if (tab == null) {
            return;
        }

        tab.EthnoSocioMain().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@androidx.annotation.Nullable String title) {
                if (TextUtils.isEmpty(title)) {
                    return;
                }
                setTitle(title);

            }
        });

        // The helper was created in initProgressBar before this observer was registered. Each
        // value goes through PhotoInIshMenu and then IvePhonoAutoPoup.
        tab.TordeRel().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@androidx.annotation.Nullable Integer progress) {
                if (progress == null) {
                    return;
                }
                progressHelper.PhotoInIshMenu();
                progressHelper.IvePhonoAutoPoup(progress);
            }
        });

        // Receives every URL the page tried to navigate to, because the shared web client cancels
        // the load and posts the URL here instead.
        tab.EnGeoInterInterstitial().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@androidx.annotation.Nullable String url) {
                Uri uri = Uri.parse(url);
                // URLs without both a scheme and a host are ignored. For example, mailto:a parses
                // with a scheme but a null host, so it does nothing.
                if (uri != null && uri.getScheme() != null && uri.getHost() != null) {

                    if (uri.getScheme().equals("market") || uri.getHost().startsWith("play.google.com")) {
                        BrowserManager.getInstance(JumpGPBrowserActivity.this).openExternal(url);
                        // Closing after the handoff returns the user to the screen that opened the
                        // tab. Any other URL is left alone here, and because the web client
                        // returned true for it, the WebView does not load it either.
                        JumpGPBrowserActivity.this.finish();
                        return;
                    }
                }
            }
        });

    }

    private void loadInitialUrl() {
        // Loads the tab's URL. For a tab made from onCreateWindow, it instead attaches this
        // WebView to the Message's WebViewTransport and sends the Message, so the opener's new
        // window renders here.
        if (tab != null && webView != null) {
            String url = tab.TionMilliMicroInterstitial();
            if (!TextUtils.isEmpty(url)) {

                webView.loadUrl(url);
            } else {

                Message resultMsg = tab.IsoExaDeHemiView();
                if (resultMsg != null) {
                    // The obj of an onCreateWindow result message is a WebView.WebViewTransport;
                    // setWebView must run before sendToTarget.
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(webView);
                    resultMsg.sendToTarget();
                }
            }
        }
    }

    private void initProgressBar() {
        // Runs before observeTab, so the progress observer always has a helper.
        progressHelper = new TionMilliMicroInterstitial_2((ProgressBar) findViewById(R.id.browser_progress_bar));
    }
    private void setupToolbar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null because setSupportActionBar just installed the toolbar.
        // The up arrow finishes the screen, just as back does.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
