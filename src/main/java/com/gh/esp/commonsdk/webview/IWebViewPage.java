package com.gh.esp.commonsdk.webview;

import androidx.fragment.app.FragmentActivity;

import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 所有的 Web 页面必须实现的功能
 *
 */
public interface IWebViewPage {

    FragmentActivity getActivity();

    String getMainTabTag();

    void onPageError();

    void onWebViewFinished(EbizWebView view, String url);

    boolean shouldOverrideUrlLoading(BridgeWebView view, String url);

    void onPageStart(EbizWebView view, String url);

    void onProgressChanged(int newProgress);

    void setTitle(String title);

}
