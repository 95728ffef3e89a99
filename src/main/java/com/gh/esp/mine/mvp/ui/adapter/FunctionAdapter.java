/*
 * Shows a mixed list of FunctionItem entries in which section headers and ordinary items use
 * different layouts and holders. getItemViewType tags each item 1001 when isSection() is true and
 * 1002 otherwise. getHolder and getLayoutId both branch on that tag, so all three methods must
 * agree on it.
 */
package com.gh.esp.mine.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.gh.esp.mine.mvp.model.entity.FunctionItem;
import com.gh.esp.mine.mvp.ui.holder.FunctionItemHolder;
import com.gh.esp.mine.mvp.ui.holder.FunctionSectionHolder;
import com.cytelor.esp.mine.R;

public class FunctionAdapter extends DefaultAdapter<FunctionItem> {
    @NonNull
    @Override
    public BaseHolder<FunctionItem> getHolder(@NonNull View view, int viewType) {
        if (1001 == viewType) {
            return new FunctionSectionHolder(view, mInfos);
        } else {
            return new FunctionItemHolder(view, mInfos);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (1001 == viewType) {
            return R.layout.mine_recycle_item_function_section;
        } else {
            return R.layout.mine_recycle_item_function;
        }
    }

    /**
     * It is protected and hands the base adapter no list.
     */
    protected FunctionAdapter() {
        super(null);
    }

    @Override
    public int getItemViewType(int position) {
        // The other methods only test for 1001, so any other value takes the item branch.
        return mInfos.get(position).isSection() ? 1001 : 1002;
    }
}
