/*
 * Binds the four views of a message category row (icon, unread badge, title, content) into a
 * MsgHolder by id, and nulls them in unbind. A missing id throws during construction, and a second
 * unbind throws IllegalStateException.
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

public class MsgHolder_ViewBinding implements Unbinder {
  private MsgHolder holder;

  @UiThread
  public MsgHolder_ViewBinding(MsgHolder holder, View source) {
    this.holder = holder;

    holder.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvIcon'", ImageView.class);
    holder.mTvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'mTvMsgNum'", TextView.class);
    holder.mTvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'mTvMsgTitle'", TextView.class);
    holder.mTvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvMsgContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder field is cleared before the views are nulled, which is what makes a repeated call
    // detectable.
    MsgHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mIvIcon = null;
    holder.mTvMsgNum = null;
    holder.mTvMsgTitle = null;
    holder.mTvMsgContent = null;
  }
}
