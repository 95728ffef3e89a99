/*
 * Holds a nested RecyclerView and, on each bind, gives it a four-column grid layout and a grid
 * divider. The view field is filled by ProductionIconAddHolder_ViewBinding before setData runs.
 */
package com.gh.esp.home.mvp.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.home.mvp.ui.widget.product.GridDividerDecoration;

import java.util.List;

public class ProductionIconAddHolder extends BaseHolder<RouteItemModel> {
    @BindView(3969)
    RecyclerView mRvList;

    @Override
    public void setData(@NonNull List<RouteItemModel> data, @NonNull RouteItemModel bean, int position) {
        // The GridDividerDecoration is added only once, so binding the same holder
        // repeatedly keeps a single set of dividers.
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 4);
        // Auto-measure lets the layout manager size the list from its children.
        layoutManager.setAutoMeasureEnabled(true);
        if (mRvList.getItemDecorationCount() == 0) {
            mRvList.addItemDecoration(new GridDividerDecoration(itemView.getContext()));
        }
        // Replaces whatever layout manager the list had before, so each bind starts from a new
        // four-span grid while the decoration stays the same.
        mRvList.setLayoutManager(layoutManager);
    }

    public ProductionIconAddHolder(View itemView) {
        super(itemView);
    }
}
