/*
 * Loads the routed URL and puts the extra's title in the toolbar. Both happen only when the extra
 * carries a non-empty title, so a URL sent without a title is never loaded.
 */
package com.gh.esp.webview.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gh.esp.commonsdk.route.RouteExtraModel;

import timber.log.Timber;

@SuppressLint("SetJavaScriptEnabled")
@Route(path = "/webview/WebViewStaticTitleActivity")
//title 不会随着js注册事件改变
public class WebViewStaticTitleActivity extends WebViewActivity {
    /**
     * Set only in initDataSafe from the extra's title. It stays null when the extra or its title
     * is missing.
     */
    private String mTitle;

    @Autowired(name = "extra")
    RouteExtraModel mExtra;

    @Override
    protected void initDataSafe() {
        if (mExtra == null)
            return;
        // The title check, not the URL, decides whether anything loads: loading, storing mTitle
        // and setting the toolbar text happen together.
        if (!TextUtils.isEmpty(mExtra.getTitle())) {
            Timber.tag(TAG).d("WebView----->url=%s", mExtra.getUrl());
            mWebView.loadUrl(mExtra.getUrl());
            mTitle = mExtra.getTitle();
            mToolbar.setTitleText(mTitle);
        }
    }

    @Override
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title))
            title = mTitle;
        super.setTitle(title);
    }
}
