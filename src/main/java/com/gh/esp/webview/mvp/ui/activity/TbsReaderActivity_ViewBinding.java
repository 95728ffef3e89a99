/*
 * Binds TbsReaderActivity's toolbar, document list and reader container for ButterKnife. The
 * one-argument constructor searches the window's decor view, and each lookup throws if the id is
 * missing or the view has another type. unbind nulls the three fields and drops the target.
 */
package com.gh.esp.webview.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.webview.R;

public class TbsReaderActivity_ViewBinding implements Unbinder {
  private TbsReaderActivity target;

  @UiThread
  public TbsReaderActivity_ViewBinding(TbsReaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TbsReaderActivity_ViewBinding(TbsReaderActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvDoc = Utils.findRequiredViewAsType(source, R.id.rv_doc, "field 'mRvDoc'", RecyclerView.class);
    target.mFlTbs = Utils.findRequiredViewAsType(source, R.id.fl_tbs_container, "field 'mFlTbs'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TbsReaderActivity target = this.target;
    // A second unbind finds the target already null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvDoc = null;
    target.mFlTbs = null;
  }
}
