/*
 * Binds ShareCommon entries to share_common_item rows, with one layout and one holder type for
 * every viewType.
 */
package com.gh.esp.commonsdk.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.gh.esp.commonsdk.mvp.model.entity.ShareCommon;
import com.gh.esp.commonsdk.mvp.ui.holder.ShareCommonHolder;
import com.cytelor.esp.commonsdk.R;

import java.util.List;

public class ShareCommonAdapter extends DefaultAdapter<ShareCommon> {

    public ShareCommonAdapter(List<ShareCommon> list) {
        super(list);
    }

    @NonNull
    @Override
    public BaseHolder<ShareCommon> getHolder(@NonNull View view, int viewType) {
        // Unlike DialogBottomAdapter and PopMenuAdapter, this holder is built from the row view
        // alone, without the adapter's mInfos list.
        return new ShareCommonHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.share_common_item;
    }
}
