/*
 * Binds PopMenuHolder's title TextView and icon ImageView to tv_title and iv_icon in the row
 * layout, and nulls both on unbind.
 */
package com.gh.esp.commonsdk.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.esp.commonsdk.R;

public class PopMenuHolder_ViewBinding implements Unbinder {
  private PopMenuHolder target;

  @UiThread
  public PopMenuHolder_ViewBinding(PopMenuHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so
    // both ids must exist in the row layout.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvIcon = null;
  }
}
