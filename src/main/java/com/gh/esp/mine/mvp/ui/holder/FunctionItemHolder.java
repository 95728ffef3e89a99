/*
 * Renders a FunctionItem row: bindData hands the item's image value to ImageLoader2 together with
 * the row's context and target icon, then sets the title text. releaseViews drops the view
 * references afterwards.
 */
package com.gh.esp.mine.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.gh.esp.util2.ImageLoader2;
import com.gh.esp.mine.mvp.model.entity.FunctionItem;
import com.cytelor.esp.mine.R2;

import java.util.List;

public class FunctionItemHolder extends BaseHolder<FunctionItem> {
  @BindView(R2.id.iv_icon)
  ImageView mIvIcon;
  @BindView(R2.id.tv_title)
  TextView  mTvTitle;

  public FunctionItemHolder(View itemView, List<FunctionItem> datas) {
    super(itemView);
  }


  /**
   * Nulls both bound views. Any later bindData would throw NullPointerException, so this must only
   * follow the last bind.
   */
  @Override
  protected void releaseViews() {
    mIvIcon=null;
    mTvTitle=null;

  }

  @Override
  public void bindData(@NonNull List<FunctionItem> datas, @NonNull FunctionItem data,
                       int position) {
    ImageLoader2.load(itemView.getContext(), mIvIcon, data.getImg());
    mTvTitle.setText(data.getTitle());
  }


}
