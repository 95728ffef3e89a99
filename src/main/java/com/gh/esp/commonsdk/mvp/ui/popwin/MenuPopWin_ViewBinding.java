/*
 * Binds MenuPopWin's RecyclerView and triangle ImageView and wires a debounced click on
 * view_content, so a fast double tap calls onViewClicked once, dismissing the popup. It keeps the
 * content view so unbind can remove that click listener, then clears the popup's fields and its
 * own references.
 */
package com.gh.esp.commonsdk.mvp.ui.popwin;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.esp.commonsdk.R;

public class MenuPopWin_ViewBinding implements Unbinder {
  private MenuPopWin target;

  private View viewContent;

  @UiThread
  public MenuPopWin_ViewBinding(final MenuPopWin target, View source) {
    this.target = target;

    View view;
    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvMenu'", RecyclerView.class);
    target.mViewTriangle = Utils.findRequiredViewAsType(source, R.id.view_triangle, "field 'mViewTriangle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_content, "method 'onViewClicked'");
    // Kept in a field because unbind must detach the listener from this same view; the local
    // variable is gone once the constructor returns.
    viewContent = view;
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
    MenuPopWin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMenu = null;
    target.mViewTriangle = null;

    viewContent.setOnClickListener(null);
    viewContent = null;
  }
}
