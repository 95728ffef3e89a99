/*
 * Shows the routed URL in a web view, using a layout without a title bar and with swipe-back
 * turned off. initDataSafe loads the extra's URL only when the extra exists and the URL is
 * non-empty; otherwise nothing is loaded.
 */
package com.gh.esp.webview.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.webview.R;

import timber.log.Timber;

/**
 * 隐藏页面的 toolbar
 */
@SuppressLint("SetJavaScriptEnabled")
@Route(path = "/webview/WebViewNoToolBarActivity")
public class WebViewNoToolBarActivity extends WebViewActivity {

    /**
     * Injected under the name "extra". When it is null, initDataSafe returns at once.
     */
    @Autowired(name = "extra")
    RouteExtraModel mExtra;

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
    }

    @Override
    protected void initDataSafe() {
        if (mExtra == null)
            return;
        if (!TextUtils.isEmpty(mExtra.getUrl())) {
            Timber.tag(TAG).d("WebView----->url=%s", mExtra.getUrl());
            mWebView.loadUrl(mExtra.getUrl());
        }
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.webview_activity_no_title_bar;
    }
}
