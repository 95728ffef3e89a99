/*
 * Recycler adapter over a list of strings. For every view type it inflates
 * webview_tbs_doc_recycler_item and wraps each item view in a TbsDocImgHolder, which does the
 * per-item binding.
 */
package com.gh.esp.webview.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.gh.esp.webview.R;
import com.gh.esp.webview.mvp.ui.holder.TbsDocImgHolder;

import java.util.List;

public class TbsDocImgAdapter extends DefaultAdapter<String> {

    public TbsDocImgAdapter(List<String> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<String> getHolder(@NonNull View view, int viewType) {
        return new TbsDocImgHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.webview_tbs_doc_recycler_item;
    }

}
