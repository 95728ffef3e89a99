/*
 * Shows RouteItemModel entries through DefaultAdapter. Every row, whatever its view type, is
 * inflated from the home function item layout and bound by a HomeFunctionHolder built around the
 * inflated view.
 */
package com.gh.esp.home.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.home.mvp.ui.holder.HomeFunctionHolder;
import com.cytelor.esp.home.R;

import java.util.List;

public class HomeFunctionAdapter extends DefaultAdapter<RouteItemModel> {

    public HomeFunctionAdapter(List<RouteItemModel> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_recycle_item_function;
    }

    @NonNull
    @Override
    public BaseHolder<RouteItemModel> getHolder(@NonNull View v, int viewType) {
        // mInfos is the field inherited from DefaultAdapter and is passed to the holder as it stands.
        return new HomeFunctionHolder(v,mInfos);
    }
}
