/*
 * Shows one AppInfo row as an icon and a title: bindData copies the entry's drawable and app name
 * into the two views bound by id.
 */
package com.gh.esp.mine.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.gh.esp.mine.mvp.model.entity.AppInfo;
import com.cytelor.esp.mine.R2;

import java.util.List;

public class AppStoreHolder extends BaseHolder<AppInfo> {

  @BindView(R2.id.iv_icon)
  ImageView mIvIcon;
  @BindView(R2.id.tv_title)
  TextView  mTvTitle;

  public AppStoreHolder(View itemView, List<AppInfo> datas) {
    super(itemView);
  }

  /**
   * Drops both view references. A bindData call after this would throw NullPointerException on the
   * null views.
   */
  @Override
  protected void releaseViews() {
    mIvIcon = null;
    mTvTitle = null;
  }

  @Override
  public void bindData(@NonNull List<AppInfo> datas, @NonNull AppInfo data, int position) {
    mIvIcon.setImageDrawable(data.getAppIcon());
    mTvTitle.setText(data.getAppName());
  }
}
