/*
 * Displays SearchBean items with two row kinds: items whose isHead is true get view type 0, the
 * head layout and a SearchHeadHolder that carries the shared click listener, while all other items
 * get view type 1 with a plain SearchHolder.
 */
package com.gh.esp.home.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.gh.esp.home.mvp.model.entity.SearchBean;
import com.gh.esp.home.mvp.ui.holder.SearchHeadHolder;
import com.gh.esp.home.mvp.ui.holder.SearchHolder;
import com.cytelor.esp.home.R;

import java.util.List;

public class SearchAdapter extends DefaultAdapter<SearchBean> {

    private View.OnClickListener clickListener;

    public SearchAdapter(List<SearchBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<SearchBean> getHolder(@NonNull View view, int viewType) {
        // The listener is passed in when a head holder is created, so setOnClickListener must be
        // called before head rows are first built.
        return viewType==0?new SearchHeadHolder(view,clickListener):new SearchHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType==0? R.layout.home_recycle_item_search_head:R.layout.home_recycle_item_search;
    }

    // Head items use view type 0, all others view type 1
    @Override
    public int getItemViewType(int position) {
        if(mInfos.get(position).isHead()){
            return 0;
        }
        return 1;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
