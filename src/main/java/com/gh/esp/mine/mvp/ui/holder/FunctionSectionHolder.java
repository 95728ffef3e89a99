/*
 * Holder for a FunctionItem section row whose bindData does nothing, so the row shows only what
 * its layout already contains, whatever the item holds.
 */
package com.gh.esp.mine.mvp.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.gh.esp.mine.mvp.model.entity.FunctionItem;

import java.util.List;

public class FunctionSectionHolder extends BaseHolder<FunctionItem> {

  public FunctionSectionHolder(View itemView, List<FunctionItem> datas) {
    super(itemView);

  }

  @Override
  public void bindData(@NonNull List<FunctionItem> datas, @NonNull FunctionItem data,
                       int position) {

  }
}
