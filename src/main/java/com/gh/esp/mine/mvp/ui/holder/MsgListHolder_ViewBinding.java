/*
 * Fills the seven views of a message list row into a MsgListHolder by id, and nulls them in
 * unbind. The row container, title, content, date, icon, check mark and expand toggle must all
 * exist in the layout, or construction throws. The first unbind clears the holder reference, so a
 * second unbind throws IllegalStateException.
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

public class MsgListHolder_ViewBinding implements Unbinder {
  private MsgListHolder holder;

  @UiThread
  public MsgListHolder_ViewBinding(MsgListHolder holder, View source) {
    this.holder = holder;

    // The row container is stored as a plain View with no cast, because the holder only sets a
    // long-click listener on it.
    holder.mItem = Utils.findRequiredView(source, R.id.ll_msg_list_item, "field 'mItem'");
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'mTvTitle'", TextView.class);
    holder.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvContent'", TextView.class);
    holder.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_msg_date, "field 'mTvDate'", TextView.class);
    holder.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvIcon'", ImageView.class);
    holder.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    holder.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local before the field is cleared, so the seven views below can
    // still be nulled through it.
    MsgListHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mItem = null;
    holder.mTvTitle = null;
    holder.mTvContent = null;
    holder.mTvDate = null;
    holder.mIvIcon = null;
    holder.mIvCheck = null;
    holder.mIvSwitch = null;
  }
}
