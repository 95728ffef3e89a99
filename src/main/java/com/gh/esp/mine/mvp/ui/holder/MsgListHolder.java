/*
 * Binds one MsgBean into a message list row. The title and icon come from a type table keyed by
 * message type and subtype, and the date is parsed from epoch milliseconds. The body is
 * collapsible to four lines: on the first bind the full text is measured after layout, and whether
 * a toggle is needed is stored back on the bean. Later binds restore the collapsed or expanded
 * state from the bean. Long press, check and toggle taps are forwarded with the bound position to
 * an optional ViewClickListener.
 */
package com.gh.esp.mine.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.calvatra.arms.base.BaseHolder;
import com.gh.esp.util2.ImageLoader2;
import com.gh.esp.commonsdk.model.msg.MsgBean;
import com.gh.esp.commonservice.msg.bean.MsgType;
import com.cytelor.esp.mine.R2;

import timber.log.Timber;

import java.util.List;
import java.util.Map;

public class MsgListHolder extends BaseHolder<MsgBean> {

  @BindView(R2.id.ll_msg_list_item)
  View mItem;
  @BindView(R2.id.iv_msg)
  ImageView mIvIcon;

  @BindView(R2.id.tv_msg_title)
  TextView  mTvTitle;
  @BindView(R2.id.tv_msg_content)
  TextView  mTvContent;
  @BindView(R2.id.tv_msg_date)
  TextView  mTvDate;

  @BindView(R2.id.iv_check)
  ImageView mIvCheck;

  @BindView(R2.id.iv_switch)
  ImageView mIvSwitch;

  /**
   * Lookup table for row titles and icons, shared with whoever created the holder. Keys have the
   * form lowercase type, underscore, subtype.
   */
  private Map<String, MsgType> msgTypes;

  private ViewClickListener viewClickListener;


  public MsgListHolder(View itemView, Map<String, MsgType> msgTypes) {
    super(itemView);
    this.msgTypes = msgTypes;
  }

  @Override
  public void bindData(@NonNull List<MsgBean> datas, @NonNull MsgBean data, int position) {
    // Example: type "NOTICE" with subtype 2 builds the key "notice_2". A missing key leaves
    // msgType null.
    String type = data.getMsgType().toLowerCase() + "_" + data.getSubType();
    MsgType msgType = msgTypes.get(type);
    // Turns each two-character backslash-n sequence in the stored text into a real line break.
    mTvContent.setText(data.getContent().replace("\\n", "\n"));
    try {
      // getDate must hold epoch milliseconds as a decimal string. If parsing fails, the exception
      // is printed and the date view is left unchanged.
      String time = TimeUtils.millis2String(Long.parseLong(data.getDate()));
      mTvDate.setText(time);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // With no matching type, the icon and title views are not touched by this bind.
    if (msgType != null) {
      String img = msgType.getImg();
      ImageLoader2.load(mIvIcon.getContext(), mIvIcon, img);
      mTvTitle.setText(msgType.getName());
    }
    // Listeners are set again on every bind so they capture this bind's position and data. Without
    // a listener the long press returns false, so the event is not consumed.
    mItem.setOnLongClickListener(view -> {
      if (viewClickListener != null) {
        return viewClickListener.onLongClick(position);
      }
      return false;
    });

    mIvCheck.setVisibility(data.isEdit() ? View.VISIBLE : View.GONE);
    mIvCheck.setSelected(data.isCheck());
    mIvCheck.setOnClickListener(v -> {
      if (viewClickListener != null) {
        viewClickListener.onCheckClick(mIvCheck, position);
      }
    });


    // First bind: the line limit is lifted so the whole text lays out. The posted block runs after
    // layout, when getLineCount counts wrapped lines. Example: 6 lines give a toggle and a 4-line
    // cap, while 3 lines give no toggle. The result is cached on the bean, and firstLoad is
    // cleared so later binds take the else branch.
    if (data.isFirstLoad()) {
      mTvContent.setMaxLines(10000);
      mTvContent.post(() -> {
        data.setFirstLoad(false);
        int lineCount = mTvContent.getLineCount();
        boolean isShowSwitch = lineCount > 4;
        if (isShowSwitch) {
          mTvContent.setMaxLines(4);
        }
        data.setShowSwitch(isShowSwitch);
        mIvSwitch.setVisibility(isShowSwitch ? View.VISIBLE : View.INVISIBLE);
        Timber.tag(TAG).d(String.format("FirstLoad Position=%s|ShowSwitch=%s|lineCount=%s", position, data.isShowSwitch(), lineCount));
      });
    } else {
      // Reapplies the cached state: expanded rows get a 10000-line cap and collapsed rows get 4.
      Timber.tag(TAG).d(String.format("Position=%s|ShowSwitch=%s|OpenSwitch=%s", position, data.isShowSwitch(), data.isOpenSwitch()));
      mIvSwitch.setSelected(data.isOpenSwitch());
      mIvSwitch.setVisibility(data.isShowSwitch() ? View.VISIBLE : View.INVISIBLE);
      mTvContent.setMaxLines(data.isOpenSwitch() ? 10000 : 4);
    }

    // Flips the bean's expanded flag first, so the line cap, the toggle's selected state and the
    // listener all see the new value.
    mIvSwitch.setOnClickListener(v -> {
      data.setOpenSwitch(!data.isOpenSwitch());
      mTvContent.setMaxLines(data.isOpenSwitch() ? 10000 : 4);
      mIvSwitch.setSelected(data.isOpenSwitch());
      if (viewClickListener != null) {
        viewClickListener.onSwitchClick(position);
      }
    });
  }


  public void setOnViewClickListener(ViewClickListener viewClickListener) {
    this.viewClickListener = viewClickListener;
  }

  /**
   * Callbacks receive the position passed to bindData. onLongClick's return value decides whether
   * the long press is consumed.
   */
  public interface ViewClickListener {
    boolean onLongClick(int manualAdapterPosition);

    void onCheckClick(ImageView iv_check, int manualAdapterPosition);

    void onSwitchClick(int manualAdapterPosition);
  }
}
