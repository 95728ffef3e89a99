/*
 * A holder for one popup menu row, showing a RouteItemModel's image through ImageLoaderUtil and
 * its title in a TextView, with both views bound by ButterKnife.
 */
package com.gh.esp.commonsdk.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.core.util.ImageLoaderUtil;
import com.cytelor.esp.commonsdk.R2;

import java.util.List;

public class PopMenuHolder extends BaseHolder<RouteItemModel> {
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_icon)
    ImageView mIvIcon;

    public PopMenuHolder(View itemView, List<RouteItemModel> mList) {
        super(itemView);
    }

    @Override
    protected void releaseViews() {
        mTvTitle = null;
    }

    @Override
    public void bindData(@NonNull List<RouteItemModel> list, @NonNull RouteItemModel routeItemModel, int position) {
         // Loads the icon with the item view's context, so the holder needs no context of its own;
         // getImg() goes to the loader unchanged.
         ImageLoaderUtil.loadImage(itemView.getContext(),mIvIcon,routeItemModel.getImg());
        mTvTitle.setText(routeItemModel.getTitle());
    }
}
