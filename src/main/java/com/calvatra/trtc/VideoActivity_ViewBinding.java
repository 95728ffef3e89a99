/*
 * Binds VideoActivity's seven view fields to views looked up by id under the given root, and
 * clears them on unbind. Each lookup is required, so a missing view or a view of the wrong type
 * fails in the constructor, with the quoted field name in the message.
 */
package com.calvatra.trtc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.trtc.widget.VideoControl;
import com.gh.esp.commonres.widget.StatusBarHeightView;
import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", StatusBarHeightView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // mRlTop is a plain View field, so it is looked up without a type check.
    target.mRlTop = Utils.findRequiredView(source, R.id.rlTop, "field 'mRlTop'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mVideoControl = Utils.findRequiredViewAsType(source, R.id.videoControl, "field 'mVideoControl'", VideoControl.class);
    target.mCloudVideoView = Utils.findRequiredViewAsType(source, R.id.cloudVideoView, "field 'mCloudVideoView'", TXCloudVideoView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", EbizWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call fail.
    this.target = null;

    target.statusBar = null;
    target.mToolbar = null;
    target.mRlTop = null;
    target.mTvTitle = null;
    target.mVideoControl = null;
    target.mCloudVideoView = null;
    target.mWebView = null;
  }
}
