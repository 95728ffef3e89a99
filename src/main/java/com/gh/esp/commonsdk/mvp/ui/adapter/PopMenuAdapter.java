/*
 * Binds RouteItemModel entries to popup_menu_item rows, with the same layout and a PopMenuHolder
 * for every viewType.
 */
package com.gh.esp.commonsdk.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.commonsdk.mvp.ui.holder.PopMenuHolder;
import com.cytelor.esp.commonsdk.R;

import java.util.List;

public class PopMenuAdapter extends DefaultAdapter<RouteItemModel> {

    public PopMenuAdapter(List<RouteItemModel> list) {
        super(list);
    }

    @NonNull
    @Override
    public BaseHolder<RouteItemModel> getHolder(@NonNull View view, int viewType) {
        // Besides the row view, each holder receives the adapter's full mInfos list, not just its
        // own item.
        return new PopMenuHolder(view, mInfos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.popup_menu_item;
    }
}
