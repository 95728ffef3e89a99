/*
 * Fills a FunctionItemHolder's icon and title fields from the row view by id, and clears them in
 * unbind. The holder reference doubles as the bound state: the first unbind nulls it, and a
 * repeated unbind throws IllegalStateException.
 */
package com.gh.esp.mine.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.esp.mine.R;

public class FunctionItemHolder_ViewBinding implements Unbinder {
  private FunctionItemHolder holder;

  @UiThread
  public FunctionItemHolder_ViewBinding(FunctionItemHolder holder, View source) {
    this.holder = holder;

    holder.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local before the field is cleared, so the views below can still be
    // reached through it.
    FunctionItemHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mIvIcon = null;
    holder.mTvTitle = null;
  }
}
