/*
 * Connects AppStoreDialog to its layout by finding the RecyclerView under rv_app_list and sending
 * taps on tv_single to onViewClicked. unbind reverses this exactly once by clearing the field and
 * the click listener; a second call throws IllegalStateException.
 */
package com.gh.esp.mine.mvp.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.esp.mine.R;

public class AppStoreDialog_ViewBinding implements Unbinder {
  private AppStoreDialog target;

  private View viewSingle;

  @UiThread
  public AppStoreDialog_ViewBinding(final AppStoreDialog target, View source) {
    this.target = target;

    View view;
    target.mRvAppList = Utils.findRequiredViewAsType(source, R.id.rv_app_list, "field 'mRvAppList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_single, "method 'onViewClicked'");
    viewSingle = view;
    // The debouncing listener ignores taps that follow too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppStoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.mRvAppList = null;

    viewSingle.setOnClickListener(null);
    viewSingle = null;
  }
}
