/*
 * Connects MsgListActivity's view fields to the layout and sends clicks on the check-all and
 * delete views to its handlers. The constructor fails at once if a required view is missing or has
 * the wrong type. unbind clears the fields and listeners and may run only once per binding.
 */
package com.gh.esp.mine.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.commonsdk.wdiget.EmptyRecyclerView;
import com.cytelor.esp.mine.R;

public class MsgListActivity_ViewBinding implements Unbinder {
  private MsgListActivity target;

  /**
   * Kept so unbind can detach the click listeners it installed.
   */
  private View checkAllView;
  private View deleteView;

  @UiThread
  public MsgListActivity_ViewBinding(final MsgListActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'mRvMsg'", EmptyRecyclerView.class);
    target.mDeleteView = Utils.findRequiredView(source, R.id.ll_delete, "field 'mDeleteView'");
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'mTvCheckAll' and method 'onCheckAllClick'");
    target.mTvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'mTvCheckAll'", TextView.class);
    checkAllView = view;
    // Debounced listener, so rapid repeat taps do not each invoke the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onDeleteClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListActivity target = this.target;
    // A second call finds target null and throws, signalling that the bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means this binding no longer holds the activity after unbind.
    this.target = null;

    target.mToolbar = null;
    target.mRvMsg = null;
    target.mDeleteView = null;
    target.mTvCheckAll = null;
    target.mBtnDelete = null;
    target.mTvEmpty = null;

    // Listeners are removed through the stored views, since the activity's fields were already
    // nulled.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
