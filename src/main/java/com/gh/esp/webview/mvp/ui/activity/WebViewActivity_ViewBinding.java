/*
 * Binds WebViewActivity's toolbar, status-bar height view and web view for ButterKnife, which
 * gives the WebView activities their mToolbar and mWebView. The one-argument constructor searches
 * the window's decor view, and a missing id or wrong view type makes the lookup throw. unbind
 * nulls the fields and drops the target.
 */
package com.gh.esp.webview.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.esp.commonres.widget.StatusBarHeightView;
import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.gh.esp.webview.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStatusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'mStatusBar'", StatusBarHeightView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", EbizWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mStatusBar = null;
    target.mWebView = null;
  }
}
