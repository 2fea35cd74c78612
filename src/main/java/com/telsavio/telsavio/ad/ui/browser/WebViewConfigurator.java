/*
 * Applies one fixed set of WebSettings to a tab WebView and attaches the manager's shared
 * WebViewClient and WebChromeClient, which feed the tabs the activities observe. Both activities
 * call it right after creating and tagging the WebView, before anything loads.
 */
package com.telsavio.telsavio.ad.ui.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewConfigurator {

    @SuppressLint("SetJavaScriptEnabled")
    public static void configure(Context context, WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);                    //启用js
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setNeedInitialFocus(true);

        webSettings.setSupportZoom(true);                        //支持缩放
        webSettings.setBuiltInZoomControls(true);                //支持缩放
        webSettings.setDisplayZoomControls(false);                //不显示缩放按钮

        // Together with the next line, this lets pages open windows. WebView then calls
        // onCreateWindow on the shared chrome client, which creates a new tab.
        webSettings.setSupportMultipleWindows(true);             //支持多窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // With overview mode, the page is laid out at its viewport width and zoomed out to fit the
        // screen.
        webSettings.setUseWideViewPort(true);                    //使用任意缩放后的尺寸显示
        webSettings.setLoadWithOverviewMode(true);
        // Text zoom is a percentage, so 100 means no scaling.
        webSettings.setTextZoom(100);
        webSettings.setDefaultFontSize(16);
        webSettings.setMinimumFontSize(12);

        webSettings.setDatabaseEnabled(true);                    //启用数据库
        webSettings.setDomStorageEnabled(true);               // 启用 H5 DOM Storage API
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSavePassword(false);
        webSettings.setGeolocationEnabled(false);

        // From API 21, HTTPS pages may not load HTTP subresources. API 19 and 20 only get hardware
        // layering, and older versions use software layering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);

        // File URLs may be loaded, but the next lines stop pages loaded from file URLs from
        // reading other files or other origins.
        webSettings.setAllowFileAccess(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
        }
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        //该属性用于设置网页布局显示方式，一共有一下4种：
        // LayoutAlgorithm.NORMAL
        //          正常显示
        // LayoutAlgorithm.SINGLE_COLUMN
        //          网页所有文本内容调整到一列显示，消除横向滚动条
        // LayoutAlgorithm.NARROW_COLUMNS
        //          网页中的文本内容自适应显示到一列上，但图片保持原有尺寸。不能改变放大缩小
        // LayoutAlgorithm.TEXT_AUTOSIZING
        //          文本自适应显示，不能改变放大缩小
        if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and above, text is fitted into one column to remove horizontal scrolling;
            // older versions keep the normal layout.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }


        // getInstance returns the same manager each time, so every configured WebView reports to
        // the same clients and is told apart only by its tag. Both activities set that tag before
        // calling configure.
        webView.setWebViewClient(BrowserManager.getInstance(context).getWebViewClient());

        webView.setWebChromeClient(BrowserManager.getInstance(context).getChromeClient());

    }
}
