/*
 * Finds the RecyclerView and Toolbar for FunctionsManageActivity by view id and writes them into
 * its fields, and clears those fields again on unbind.
 */
package com.gh.esp.home.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.esp.commonres.widget.Toolbar;
import com.cytelor.esp.home.R;

public class FunctionsManageActivity_ViewBinding implements Unbinder {
  private FunctionsManageActivity target;

  @UiThread
  public FunctionsManageActivity_ViewBinding(FunctionsManageActivity target, View source) {
    this.target = target;

    // The required lookup throws if the view is missing or has another type, and the message names
    // the field.
    target.mRvFunctions = Utils.findRequiredViewAsType(source, R.id.rv_functions_management, "field 'mRvFunctions'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionsManageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFunctions = null;
    target.mToolbar = null;
  }
}
