/*
 * Shows icon tiles for a list of RouteItemModel items, each with a title, an image and an add
 * badge. The list is filled through the base class's updateItems. Each bind shows the item's title
 * and image and applies one shared visibility value to the badge and its touch area. Clicks go by
 * position to an OnRemainItemViewClickListener: the touch area reports onRemainAddClick, the tile
 * reports onRemainItemClick, and a long press on the tile reports onRemainLongClick.
 */
package com.gh.esp.home.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.esp.util2.ImageLoader2;
import com.cytelor.esp.home.R;

public class ProductAdditionIconAdapter extends HomeAbstractBaseRecycleViewAdapter<String> {

    /**
     * Starts as GONE, so the badges stay hidden until setItemVisibility passes another value.
     */
    private int visibility = View.GONE;

    private OnRemainItemViewClickListener listener;

    public ProductAdditionIconAdapter(Context context) {
        super(context);
    }

    private View createItemView(ViewGroup parent, int resource) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(resource, parent, false);
    }

    public void setItemVisibility(int visibility) {
        this.visibility = visibility;
        // Rebinds every row, because the value is only applied inside onBindViewHolder.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RemainDetailViewHolder viewHolder = (RemainDetailViewHolder) holder;
        viewHolder.titleView.setText(items.get(position).getTitle());
        ImageLoader2.displayImage(getContext(), viewHolder.iconView, items.get(position)
                .getImg(), false);
        viewHolder.addRemainView.setVisibility(visibility);
        viewHolder.addTouchView.setVisibility(visibility);
        // The lambda captures the position from this bind. The listeners are replaced on every
        // bind, so each rebind refreshes the position they report.
        viewHolder.addTouchView.setOnClickListener((v) -> {
            if (listener != null)
                listener.onRemainAddClick(position);
        });

        viewHolder.container.setOnClickListener((v) -> {
            if (listener != null)
                listener.onRemainItemClick(position);
        });

        viewHolder.container.setOnLongClickListener((v) -> {
            if (listener != null)
                listener.onRemainLongClick();
            // Returning true consumes the long click, so a normal click does not also fire.
            return true;
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RemainDetailViewHolder(createItemView(parent, R.layout.home_product_item_detail_add));
    }

    /**
     * Looks up the tile's child views once, so each bind only sets values on them.
     */
    public class RemainDetailViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout container;
        TextView titleView;
        ImageView addRemainView;
        ImageView addTouchView;
        ImageView iconView;

        RemainDetailViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_remain);
            addRemainView = itemView.findViewById(R.id.iv_item_add_remain);
            iconView = itemView.findViewById(R.id.iv_item_remain);
            addTouchView = itemView.findViewById(R.id.iv_item_add_remain_touche);
            container = itemView.findViewById(R.id.cl_remain);
        }
    }

    /**
     * Until this is called the listener is null, and the click handlers do nothing.
     */
    public void setOnRemainItemViewClickListener(OnRemainItemViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnRemainItemViewClickListener {
        void onRemainAddClick(int position);

        void onRemainItemClick(int position);

        void onRemainLongClick();
    }

}
