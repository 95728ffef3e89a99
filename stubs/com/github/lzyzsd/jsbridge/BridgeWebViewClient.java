/*
 * Stand-in for JsBridge's web view client (com.github.lzyzsd.jsbridge, X5 variant; not served),
 * built on the Tencent X5 WebViewClient. It tells its BridgeWebView when a page starts (messages for
 * the page wait from then on) and when it finishes (the bridge script is put into the page and the
 * waiting messages are sent), and hands the hooks to subclasses: onCustomPageFinished after the
 * bridge is in the page, onCustomShouldOverrideUrlLoading for every URL the page navigates to.
 */
package com.github.lzyzsd.jsbridge;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    /**
     * Every URL goes to the hook here; the library's client first catches its own bridge-scheme
     * URLs, which this bridge does not use.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return onCustomShouldOverrideUrlLoading(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return onCustomShouldOverrideUrlLoading(request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (webView != null) {
            webView.onBridgePageStarted();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webView != null) {
            webView.onBridgePageFinished();
        }
        onCustomPageFinished(view, url);
    }

    /** Called once the page has finished loading and the bridge script is in it. */
    protected void onCustomPageFinished(WebView view, String url) {
    }

    /** Returns true when the URL is handled here and the web view must not load it. */
    protected boolean onCustomShouldOverrideUrlLoading(String url) {
        return false;
    }
}
