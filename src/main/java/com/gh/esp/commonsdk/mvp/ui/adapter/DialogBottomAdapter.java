/*
 * Binds a list of strings to rows inflated from dialog_bottom_item, using one holder type for
 * every viewType.
 */
package com.gh.esp.commonsdk.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.gh.esp.commonsdk.mvp.ui.holder.DialogBottomHolder;
import com.cytelor.esp.commonsdk.R;

import java.util.List;

public class DialogBottomAdapter extends DefaultAdapter<String> {

    public DialogBottomAdapter(List<String> list) {
        super(list);
    }

    @NonNull
    @Override
    public BaseHolder<String> getHolder(@NonNull View view, int viewType) {
        // Each holder gets the adapter's whole mInfos list along with its row view.
        return new DialogBottomHolder(view, mInfos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.dialog_bottom_item;
    }
}
