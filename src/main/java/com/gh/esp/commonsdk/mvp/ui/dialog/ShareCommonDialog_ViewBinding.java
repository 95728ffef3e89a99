/*
 * Binds a ShareCommonDialog to its layout and undoes that binding. The constructor stores the
 * required RecyclerView in mRvShare and routes clicks on the cancel view to onCancelClicked
 * through a debouncing listener. unbind clears these references and the listener, and it throws if
 * it is called a second time.
 */
package com.gh.esp.commonsdk.mvp.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.esp.commonsdk.R;

public class ShareCommonDialog_ViewBinding implements Unbinder {
  private ShareCommonDialog target;

  /**
   * The cancel view is kept here so unbind can remove its click listener.
   */
  private View viewShareCancel;

  @UiThread
  public ShareCommonDialog_ViewBinding(final ShareCommonDialog target, View source) {
    this.target = target;

    View view;
    target.mRvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'mRvShare'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_cancel, "method 'onCancelClicked'");
    viewShareCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCommonDialog target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvShare = null;

    viewShareCancel.setOnClickListener(null);
    viewShareCancel = null;
  }
}
