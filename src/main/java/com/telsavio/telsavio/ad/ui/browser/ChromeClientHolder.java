/*
 * Wraps one WebChromeClient that every tab WebView shares. It forwards new-window requests to the
 * manager, and it copies load progress and page titles into the tab found by the WebView's tag,
 * where the browser activities observe them.
 */
package com.telsavio.telsavio.ad.ui.browser;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ChromeClientHolder {

    private BrowserManager manager = null;
    private WebChromeClient client = null;

    public ChromeClientHolder(BrowserManager manager) {
        this.manager = manager;

        client = new WebChromeClient() {

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Returning true accepts the window request. resultMsg is sent later, by the
                // activity opened for the new tab, once that activity has attached its own
                // WebView.
                manager.createTabFromMessage(resultMsg);
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Views whose tag is not registered, including ones whose tab was already removed,
                // are ignored.
                SocioPhotoShow.IsoExaDeHemiView_2 tab = manager.getTab((String) view.getTag());
                if(tab == null) {
                    return;
                }
                tab.TordeRel().setValue(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                SocioPhotoShow.IsoExaDeHemiView_2 tab = manager.getTab((String) view.getTag());
                if(tab == null) {
                    return;
                }
                tab.EthnoSocioMain().setValue(title);
            }
        };
    }

    public WebChromeClient getClient() {
        return client;
    }
}
