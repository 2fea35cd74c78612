/*
 * Keeps one process-wide registry of browser tabs, keyed by generated string tags, and starts an
 * activity to show each new tab. A tab is built either from a URL through createTab or from the
 * Message a WebView passes to onCreateWindow through createTabFromMessage. Both paths give the tab
 * a fresh tag, store it in the map, and put the tag in the launch Intent. The activity then
 * fetches the tab with getTab and drops it with removeTab when it is destroyed. The instance also
 * owns the shared WebViewClient and WebChromeClient, which find tabs by the WebView's tag.
 */
package com.telsavio.telsavio.ad.ui.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 负责 WebView 多窗口管理
 * 单例类
 */
public class BrowserManager {

    /**
     * Created lazily by getInstance and never reset here, so the context from the first call
     * decides appContext for the whole process.
     */
    private static BrowserManager instance;
    private Context appContext = null;
    private WebClientHolder webClientHolder = null;
    private ChromeClientHolder chromeClientHolder = null;
    /**
     * Only ever incremented, so tags run TAG_0, TAG_1, TAG_2 and never repeat within the process.
     */
    private long tabCounter = 0;
    /**
     * Entries are added in openTab and removed only through removeTab, which the browser
     * activities call from onDestroy.
     */
    private Map<String, SocioPhotoShow.IsoExaDeHemiView_2> tabs = new HashMap<>();

    private BrowserManager(Context context) {
        // The application context is kept instead of the caller's, so the singleton holds no
        // activity; this is why every startActivity below adds FLAG_ACTIVITY_NEW_TASK.
        appContext = context.getApplicationContext();
        // Both holders get this manager so that their callbacks can look tabs up by the WebView's
        // tag.
        webClientHolder = new WebClientHolder(this);
        chromeClientHolder = new ChromeClientHolder(this);
    }

    private String nextTabTag() {
        return "TAG_" + (tabCounter++);
    }

    /**
     * The tab is put in the map before the activity starts, because the activity reads it back in
     * onCreate. If startActivity throws, the exception is printed, and the tab stays registered
     * and is still returned.
     */
    private SocioPhotoShow.IsoExaDeHemiView_2 openTab(SocioPhotoShow.IsoExaDeHemiView_2 tab, Class targetClass) {
        if(tab == null) {
            return null;
        }

        tabs.put(tab.PhotoMilliGrand(), tab);
        try {
            // A null class falls back to CommonBrowserActivity; createTabFromMessage always passes
            // null.
            Class cls = targetClass == null ? CommonBrowserActivity.class : targetClass;
            Intent intent = new Intent(appContext, cls);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(CommonBrowserActivity.EXTRA_KEY_BROWSER_TAB_TAG, tab.PhotoMilliGrand());
            appContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tab;
    }

    public synchronized static BrowserManager getInstance(Context context) {

        if (instance == null) {
            instance = new BrowserManager(context);
        }
        return instance;
    }

    /**
     * Hands the URL to any app that handles ACTION_VIEW. Returns false when startActivity throws,
     * for example when nothing can open the URI, and true otherwise.
     */
    public boolean openExternal(String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns null for a null or empty tag and for any tag not in the map, such as one whose
     * activity has already been destroyed.
     */
    public SocioPhotoShow.IsoExaDeHemiView_2 getTab(String tag) {
        if(TextUtils.isEmpty(tag)) {
            return null;
        }
        if(tabs.containsKey(tag)) {
            return tabs.get(tag);
        }
        return null;
    }

    public void removeTab(String tag) {
        if(tabs.containsKey(tag)) {
            tabs.remove(tag);
        }
    }

    /**
     * Called from onCreateWindow
     */
    public SocioPhotoShow.IsoExaDeHemiView_2 createTabFromMessage(Message resultMsg) {
        // A null message returns null before a tag is taken from the counter.
        if(resultMsg == null) {
            return null;
        }

        // This tab holds the message instead of a URL. The activity that opens later attaches its
        // own WebView to that message's transport.
        String tag = nextTabTag();
        SocioPhotoShow.IsoExaDeHemiView_2 tab = new SocioPhotoShow.IsoExaDeHemiView_2();
        tab.NeoPrePostTouch(tag);
        tab.MilliHyperNative(resultMsg);

        return openTab(tab, null);
    }

    /**
     * Shorthand for a tab with no interstitial that opens in the default activity.
     */
    public SocioPhotoShow.IsoExaDeHemiView_2 createTab(String url) {
        return createTab(url, null, null);
    }

    public SocioPhotoShow.IsoExaDeHemiView_2 createTab(String url, SocioPhotoShow.TionMilliMicroInterstitial_2 interstitial, Class<JumpGPBrowserActivity> gpBrowserActivityClass) {
        // A null or empty URL returns null before any tag is used, so counter values go only to
        // tabs that are registered.
        if(TextUtils.isEmpty(url)) {
            return null;
        }

        String tag = nextTabTag();
        SocioPhotoShow.IsoExaDeHemiView_2 tab = new SocioPhotoShow.IsoExaDeHemiView_2();
        tab.NeoPrePostTouch(tag);
        tab.FulIstMacroFrame(url);
        tab.DemoTransSuperReward(interstitial);

        // A null gpBrowserActivityClass opens CommonBrowserActivity. Passing
        // JumpGPBrowserActivity.class sends the tab to the activity that hands store links to
        // another app.
        return openTab(tab, gpBrowserActivityClass);
    }

    /**
     * Returns the same client object on every call, so every configured WebView shares it.
     */
    public WebViewClient getWebViewClient() {
        return webClientHolder.getClient();
    }

    public WebChromeClient getChromeClient() {
        return chromeClientHolder.getClient();
    }

}
