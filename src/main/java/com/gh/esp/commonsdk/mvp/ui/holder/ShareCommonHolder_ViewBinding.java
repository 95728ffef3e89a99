/*
 * Attaches ShareCommonHolder's label and icon fields to tv_share and iv_share in the item layout,
 * and on unbind clears both along with its own holder reference.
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

public class ShareCommonHolder_ViewBinding implements Unbinder {
  private ShareCommonHolder target;

  @UiThread
  public ShareCommonHolder_ViewBinding(ShareCommonHolder target, View source) {
    this.target = target;

    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCommonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means any later unbind hits the null check and throws
    // instead of clearing twice.
    this.target = null;

    target.mTvShare = null;
    target.mIvShare = null;
  }
}
