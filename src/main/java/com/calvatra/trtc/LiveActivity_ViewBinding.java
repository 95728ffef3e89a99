/*
 * Binds the views of a LiveActivity to its fields by id and clears them again. The constructor
 * finds each of the five views under the given root, and unbind nulls them and drops the target.
 */
package com.calvatra.trtc;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.trtc.widget.ControlView;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so the layout must contain all five ids with matching types.
    target.mCloudVideoView = Utils.findRequiredViewAsType(source, R.id.cloudVideoView, "field 'mCloudVideoView'", TXCloudVideoView.class);
    target.mInteractVideoView = Utils.findRequiredViewAsType(source, R.id.interactVideoView, "field 'mInteractVideoView'", TXCloudVideoView.class);
    target.mOtherVideoView = Utils.findRequiredViewAsType(source, R.id.otherVideoLayout, "field 'mOtherVideoView'", LinearLayout.class);
    target.mControlView = Utils.findRequiredViewAsType(source, R.id.controlView, "field 'mControlView'", ControlView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", EbizWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    // Each binding can be cleared once; the target is nulled first, so a second call throws
    // instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloudVideoView = null;
    target.mInteractVideoView = null;
    target.mOtherVideoView = null;
    target.mControlView = null;
    target.mWebView = null;
  }
}
