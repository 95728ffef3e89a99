/*
 * Terms page built on WebViewActivity. It uses its own layout, turns off swipe-back, loads the URL
 * carried in the routed mExtra model, and closes with a bottom-exit animation. mExtra is set by
 * the companion injector's inject method.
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

@SuppressLint("SetJavaScriptEnabled")
@Route(path = "/webview/WebViewTermsActivity")
public class WebViewTermsActivity extends WebViewActivity {
    @Autowired(name = "extra")
    RouteExtraModel mExtra;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.webview_activity_terms;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
    }

    @Override
    protected void initDataSafe() {
        // Nothing is loaded when no extra arrived or its URL is null or empty, so the web view
        // stays blank.
        if (mExtra != null && !TextUtils.isEmpty(mExtra.getUrl())) {
            Timber.tag(TAG).d("WebView----->url=%s", mExtra.getUrl());
            mWebView.loadUrl(mExtra.getUrl());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish() and replaces the default exit transition: the revealed
        // screen gets anim_null and this screen leaves with bottom_close.
        overridePendingTransition(R.anim.anim_null, R.anim.bottom_close);
    }
}
