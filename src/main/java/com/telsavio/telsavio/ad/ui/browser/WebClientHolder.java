/*
 * Provides the one WebViewClient that every tab WebView shares. It stops each in-page navigation
 * and posts the target URL into the tab found by the WebView's tag, where the browser activities
 * observe it and decide what to do.
 */
package com.telsavio.telsavio.ad.ui.browser;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebClientHolder {

    private BrowserManager manager = null;
    private WebViewClient client = null;

    public WebClientHolder(BrowserManager manager) {
        this.manager = manager;
        client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadUrlInTab(view, url);
                // Returning true tells the WebView not to load the URL itself, so the page never
                // navigates on its own.
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT < 21) {
                    return true;
                }
                // getUrl returns a Uri; it is converted to the same string form that the older
                // overload receives.
                String url = request.getUrl().toString();
                loadUrlInTab(view, url);

                return true;
            }
        };
    }

    /**
     * Views whose tag is not registered are ignored, and their URL is dropped.
     */
    private void loadUrlInTab(WebView view, String url) {

        SocioPhotoShow.IsoExaDeHemiView_2 tab = manager.getTab((String) view.getTag());
        if (tab != null) {
            tab.EnGeoInterInterstitial().setValue(url);
        }
    }

    public WebViewClient getClient() {
        return client;
    }
}
