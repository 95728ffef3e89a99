/*
 * Connects DialogBottomHolder's mTvItem to the tv_item view in the row layout and clears it again
 * on unbind, holding the holder reference only between the two calls.
 */
package com.gh.esp.commonsdk.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.esp.commonsdk.R;

public class DialogBottomHolder_ViewBinding implements Unbinder {
  private DialogBottomHolder target;

  @UiThread
  public DialogBottomHolder_ViewBinding(DialogBottomHolder target, View source) {
    this.target = target;

    target.mTvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBottomHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItem = null;
  }
}
