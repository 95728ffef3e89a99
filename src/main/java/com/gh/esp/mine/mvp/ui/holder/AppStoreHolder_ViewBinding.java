/*
 * Finds the icon and title views of an app store row by id and stores them in the holder; unbind
 * nulls them again. Because the holder reference is cleared first, a second unbind throws
 * IllegalStateException.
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

public class AppStoreHolder_ViewBinding implements Unbinder {
  private AppStoreHolder holder;

  @UiThread
  public AppStoreHolder_ViewBinding(AppStoreHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the row layout lacks the id, and the quoted field name appears in that
    // error message.
    holder.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppStoreHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mIvIcon = null;
    holder.mTvTitle = null;
  }
}
