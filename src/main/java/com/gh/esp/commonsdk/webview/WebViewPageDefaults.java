/*
 * Static bodies behind IWebViewPage's default methods; each one takes the calling page as thiz and
 * does nothing beyond logging or returning a neutral value.
 */
package com.gh.esp.commonsdk.webview;

import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import timber.log.Timber;

public final class WebViewPageDefaults {

    public static boolean shouldOverrideUrlLoading(IWebViewPage thiz, BridgeWebView view, String url) {
        Timber.d("WebView shouldOverrideUrlLoading_ url=%s", url);
        // Returning false means the page does not handle the URL, and EbizWebViewClient passes
        // that result on for non-http schemes.
        return false;
    }

    public static String getMainTabTag(IWebViewPage thiz) {
        // No tab tag is the default.
        return null;
    }

    public static void onPageError(IWebViewPage thiz) {

    }

    public static void onPageStart(IWebViewPage thiz, EbizWebView view, String url) {

    }

    public static void onProgressChanged(IWebViewPage thiz, int newProgress) {

    }

    public static void setTitle(IWebViewPage thiz, String title) {

    }

}
