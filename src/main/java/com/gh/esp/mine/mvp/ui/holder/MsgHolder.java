/*
 * Shows one message category: bindData loads the category image, sets its name, shows a capped
 * unread badge, and shows the latest content or a fixed placeholder text when there is none.
 */
package com.gh.esp.mine.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.gh.esp.util2.ImageLoader2;
import com.gh.esp.commonservice.msg.bean.MsgType;
import com.cytelor.esp.mine.R2;

import java.util.List;

public class MsgHolder extends BaseHolder<MsgType> {

  @BindView(R2.id.iv_msg)
  ImageView mIvIcon;
  @BindView(R2.id.tv_msg_num)
  TextView  mTvMsgNum;
  @BindView(R2.id.tv_msg_title)
  TextView  mTvMsgTitle;
  @BindView(R2.id.tv_msg_content)
  TextView  mTvMsgContent;

  public MsgHolder(View itemView) {
    super(itemView);

  }


  @Override
  public void bindData(@NonNull List<MsgType> datas, @NonNull MsgType data, int position) {
    ImageLoader2.load(mIvIcon.getContext(), mIvIcon, data.getImg());
    int msgNum = data.getMsgNum();
    // Badge rule: counts above 99 show "99+" and counts from 1 to 99 show the number, so 150 gives
    // "99+" and 7 gives "7". Zero or negative counts hide the badge with INVISIBLE, which keeps
    // its layout space.
    if (msgNum > 0) {
      String mgs_num_text = String.valueOf(msgNum);
      if (msgNum > 99) {
        mgs_num_text = "99+";
      }
      mTvMsgNum.setText(mgs_num_text);
      mTvMsgNum.setVisibility(View.VISIBLE);
    } else {
      mTvMsgNum.setVisibility(View.INVISIBLE);
    }
    mTvMsgTitle.setText(data.getName());
    // TextUtils.isEmpty is true for null as well as "", so both fall back to the placeholder text.
    String content = TextUtils.isEmpty(data.getContent()) ? "暂无通知" : data.getContent();
    mTvMsgContent.setText(content);
  }
}
