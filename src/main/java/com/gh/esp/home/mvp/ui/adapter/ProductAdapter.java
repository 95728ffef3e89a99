/*
 * Shows a row of product images from a list of RouteItemModel items and reports taps by position.
 * Each row is inflated from the product item layout. Its image is loaded from the item's getImg
 * value through ImageLoader2. A tap on the image forwards the holder's current adapter position to
 * the registered OnItemClickListener, if one is set.
 */
package com.gh.esp.home.mvp.ui.adapter;

import timber.log.Timber;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.esp.util2.ImageLoader2;
import com.gh.esp.commonsdk.model.RouteItemModel;
import com.cytelor.esp.home.R;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ItemViewHolder> {

    private ArrayList<RouteItemModel> items;
    private OnItemClickListener itemClickListener;

    public ProductAdapter(ArrayList<RouteItemModel> imageList){
        // Keeps the caller's list itself, not a copy, so later changes to it appear after a notify
        // call.
        items = imageList;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Timber.tag("ProductAdapter").d("onBindViewHolder %s",position);
        ImageLoader2.loadImage(holder.imageView.getContext(),holder.imageView,items.get(position).getImg());
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.home_recycle_item_product,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        itemClickListener = listener;
    }


    class ItemViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            // The handler is set once per holder and reads getAdapterPosition at click time, so a
            // recycled holder reports the row it shows now.
            imageView.setOnClickListener((v)-> {
                Timber.tag("ProductAdapter").d("ViewHolder %s",getAdapterPosition());
                if(itemClickListener != null){
                    itemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
