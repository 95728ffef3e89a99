/*
 * Shows one page image of a report preview: bindData hands the page URL to ImageLoader2 for the
 * bound ImageView, and releaseViews drops that view reference. The list and position arguments are
 * not used.
 */
package com.gh.esp.webview.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.gh.esp.util2.ImageLoader2;
import com.gh.esp.webview.R2;

import java.util.List;

/**
 * 报告预览的一页图片
 */
public class TbsDocImgHolder extends BaseHolder<String> {

    @BindView(R2.id.iv_doc_page)
    ImageView mIvDocPage;

    public TbsDocImgHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(@NonNull List<String> datas, @NonNull String url, int position) {
        ImageLoader2.loadImage(itemView.getContext(), mIvDocPage, url);
    }

    @Override
    protected void releaseViews() {
        // Clearing the field lets the ImageView be collected once the holder is released.
        mIvDocPage = null;
    }
}
