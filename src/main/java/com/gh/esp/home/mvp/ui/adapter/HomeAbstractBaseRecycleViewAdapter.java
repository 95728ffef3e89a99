/*
 * Base RecyclerView adapter that keeps a Context and a list of RouteItemModel items for its
 * subclasses. The subclasses bind rows from that list and refill it through updateItems.
 */
package com.gh.esp.home.mvp.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.esp.commonsdk.model.RouteItemModel;

import java.util.ArrayList;
import java.util.List;

public abstract class HomeAbstractBaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context context;
    ArrayList<RouteItemModel> items;

    HomeAbstractBaseRecycleViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    Context getContext(){
        return context;
    }

    /**
     * Refills the list in place and creates it on first use. A null argument leaves the list
     * empty. Until this runs, items is null, so getItemCount needs at least one call to it first.
     */
    void updateItems(List<RouteItemModel> data){
        if(items == null){
            items = new ArrayList<>();
        }
        items.clear();
        if(data != null){
            items.addAll(data);
        }
    }
}
