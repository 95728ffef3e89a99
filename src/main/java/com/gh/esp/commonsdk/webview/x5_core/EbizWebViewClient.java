/*
 * A Tencent X5 bridge WebView client that decides how each URL is handled, reports page start,
 * finish and load errors to an optional page host, and injects session data into the app's own
 * pages. When a page finishes loading, if its scheme, host and port match the tab config URL, it
 * sets cookies and writes the token and device into localStorage before telling the host the page
 * finished. URLs are handled by the app, loaded in the view, or passed to the host.
 */
package com.gh.esp.commonsdk.webview.x5_core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.gh.esp.util2.AppConfigUtils;
import com.gh.esp.util2.FileUtils;
import com.gh.esp.commonsdk.core.TabConfigHelper;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonsdk.webview.IWebViewPage;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import timber.log.Timber;

/**
 * 重写 BridgeWebViewClient
 */
public class EbizWebViewClient extends BridgeWebViewClient {
    private final String TAG = EbizWebViewClient.class.getSimpleName();

    private BridgeWebView mWebView;
    /**
     * May be null; every callback checks it before calling the host.
     */
    private IWebViewPage mIWebViewPage;

    public EbizWebViewClient(BridgeWebView webView, IWebViewPage iWebViewPage) {
        super(webView);
        mWebView = webView;
        mIWebViewPage = iWebViewPage;
    }

    /*** 自定义 js 代码执行 */
    @Override
    protected void onCustomPageFinished(WebView webView, String url) {
        super.onCustomPageFinished(webView, url);

        Timber.tag(TAG).d("webview-track client onCustomPageFinished [%s]", url);

        // The session token goes only to the app's own pages, on the origin of its tab pages.
        if (isAppPage(url)) {
            CookiesUtil.setCookies(url);

            setLocalStorage(webView);
        }

        if (mIWebViewPage != null) {
            // The cast assumes the view is an EbizWebView; any other view type would throw
            // ClassCastException.
            mIWebViewPage.onWebViewFinished((EbizWebView) webView, url);
        }
    }

    /**
     * 正常页面跳转
     */
    @Override
    protected boolean onCustomShouldOverrideUrlLoading(String url) {
        Timber.tag(TAG).d("onCustomShouldOverrideUrlLoading url=%s", url);
        //电话协议拦截
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (mIWebViewPage != null) {
                mIWebViewPage.getActivity().startActivity(intent);
            }
            // Returns true even with no host, so the link is dropped rather than loaded in the
            // view.
            return true;
        } else if (FileUtils.isFileUrl(url)) {
            //文件下载
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            if (mIWebViewPage != null) {
                mIWebViewPage.getActivity().startActivity(intent);
            }
            return true;
        } else if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        } else {
            //其他的URL交给页面处理
            if (mIWebViewPage != null) {
                return mIWebViewPage.shouldOverrideUrlLoading(mWebView, url);
            }
            return false;
        }
    }


    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {

        Timber.tag(TAG).d("webview-track client onPageStarted [%s]", url);
        super.onPageStarted(webView, url, favicon);
        if (mIWebViewPage != null) {
            mIWebViewPage.onPageStart((EbizWebView) webView, url);
        }
    }

    //旧版本
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        Timber.tag(TAG).d("onReceivedError: ------->errorCode" + errorCode + ":" + description);
        // Only these four codes reach the host; other codes are only logged. This overload has no
        // request, so no main-frame check is possible.
        switch (errorCode) {
            case ERROR_UNKNOWN:
            case ERROR_HOST_LOOKUP:
            case ERROR_CONNECT:
            case ERROR_TIMEOUT:
                if (mIWebViewPage != null) {
                    mIWebViewPage.onPageError();
                }
                break;
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, com.tencent.smtt.export.external.interfaces.SslErrorHandler sslErrorHandler, com.tencent.smtt.export.external.interfaces.SslError sslError) {
        // Every certificate error cancels the load, so such pages never continue.
        sslErrorHandler.cancel();
    }

    private static boolean isAppPage(String url) {
        Uri page = Uri.parse(url);
        Uri app = Uri.parse(TabConfigHelper.getTabUrl(""));
        return TextUtils.equals(page.getScheme(), app.getScheme()) && TextUtils.equals(page.getHost(), app.getHost())
                && page.getPort() == app.getPort();
    }

    public void setLocalStorage(WebView tencentXWalkView) {
        // 设置本地存储
        tencentXWalkView.evaluateJavascript("window.localStorage.setItem(\"token\",'" + RouteManager.getInstance().getUserInfoService().getToken() + "');", null);
        tencentXWalkView.evaluateJavascript("window.localStorage.setItem('device','" + AppConfigUtils.getDevice() + "');", null);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        Timber.tag(TAG).d("onReceivedError: ------->errorCode" + error.getErrorCode() + ":" + error.getDescription());
        switch (error.getErrorCode()) {
            case ERROR_UNKNOWN:
            case ERROR_HOST_LOOKUP:
            case ERROR_CONNECT:
            case ERROR_TIMEOUT:
                // Only main-frame failures count, so a failed image or script does not mark the
                // whole page as failed.
                if (mIWebViewPage != null && request != null && request.isForMainFrame()) {
                    mIWebViewPage.onPageError();
                }
                break;
        }

    }
}
