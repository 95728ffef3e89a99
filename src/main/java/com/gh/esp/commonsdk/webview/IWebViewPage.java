/*
 * Contract between a page that hosts an EbizWebView and the clients that drive it. Only
 * getActivity and onWebViewFinished must be implemented. The other methods are defaults that
 * forward to WebViewPageDefaults with this page, so a page overrides only the hooks it cares
 * about.
 */
package com.gh.esp.commonsdk.webview;

import androidx.fragment.app.FragmentActivity;

import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 所有的 Web 页面必须实现的功能
 *
 */
public interface IWebViewPage {

    /**
     * The clients use this activity to start intents and request permissions, so it must be
     * non-null while the page is alive.
     */
    FragmentActivity getActivity();

    default String getMainTabTag() { return WebViewPageDefaults.getMainTabTag(this); }

    default void onPageError() { WebViewPageDefaults.onPageError(this); }

    void onWebViewFinished(EbizWebView view, String url);

    default boolean shouldOverrideUrlLoading(BridgeWebView view, String url) { return WebViewPageDefaults.shouldOverrideUrlLoading(this, view, url); }

    default void onPageStart(EbizWebView view, String url) { WebViewPageDefaults.onPageStart(this, view, url); }

    default void onProgressChanged(int newProgress) { WebViewPageDefaults.onProgressChanged(this, newProgress); }

    default void setTitle(String title) { WebViewPageDefaults.setTitle(this, title); }

}
