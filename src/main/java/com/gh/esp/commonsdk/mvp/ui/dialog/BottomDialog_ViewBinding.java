/*
 * Connects BottomDialog to its inflated layout. It fills the menu list and cancel fields and
 * routes cancel taps to onViewClicked; unbind undoes all of this exactly once.
 */
package com.gh.esp.commonsdk.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.esp.commonsdk.R;

public class BottomDialog_ViewBinding implements Unbinder {
  private BottomDialog target;

  /**
   * Kept so that unbind can remove the click listener from the cancel view.
   */
  private View view2130;

  @UiThread
  public BottomDialog_ViewBinding(final BottomDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view has another type, so a layout mismatch fails
    // at bind time.
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2130 = view;
    // Debounced: after one click, further clicks are dropped until the main thread handles its
    // next message, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMenu = null;
    target.mTvCancel = null;

    view2130.setOnClickListener(null);
    view2130 = null;
  }
}
