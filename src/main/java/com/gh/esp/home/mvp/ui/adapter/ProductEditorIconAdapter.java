/*
 * Shows RouteItemModel items as icon tiles with a title, an image and a close badge. The list is
 * filled through the base class's updateItems. Each bind applies one shared visibility value to
 * the close badge and its touch area. Clicks go by position to an OnCloseViewClickListener:
 * onCloseClick from the touch area and onSelectedItemClick from the tile. The constructor and the
 * listener setter are package-private, so only classes in this package can create and wire it.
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

public class ProductEditorIconAdapter extends HomeAbstractBaseRecycleViewAdapter<String> {

    /**
     * Defaults to GONE, and setItemVisibility changes it for every row at once.
     */
    private int visibility = View.GONE;

    OnCloseViewClickListener closeListener;

    ProductEditorIconAdapter(Context context) {
        super(context);
    }


    private View createItemView(ViewGroup parent, int resource) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(resource, parent, false);
    }

    public void setItemVisibility(int visibility) {
        this.visibility = visibility;
        // A full refresh is needed, since each row reads the field only while it is being bound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlreadyChooseItemDetailViewHolder viewHolder = (AlreadyChooseItemDetailViewHolder) holder;
        viewHolder.titleView.setText(items.get(position).getTitle());
        ImageLoader2.displayImage(getContext(), viewHolder.iconView, items.get(position)
                .getImg(), false);
        viewHolder.closeView.setVisibility(visibility);
        viewHolder.closeTouchView.setVisibility(visibility);
        // The clickable area is a separate view from the drawn close icon. Both take the same
        // visibility, so a hidden badge cannot be tapped.
        viewHolder.closeTouchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null)
                    closeListener.onCloseClick(position);
            }
        });

        // The position is captured at bind time and the listener is re-set on every bind. Clicks
        // made before a listener is set are ignored.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null)
                    closeListener.onSelectedItemClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlreadyChooseItemDetailViewHolder(createItemView(parent, R.layout.home_product_item_detail_editor));
    }

    /**
     * Caches the tile's child views found by id, so binds only set their values.
     */
    public class AlreadyChooseItemDetailViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout container;
        TextView titleView;
        ImageView closeView;
        ImageView closeTouchView;
        ImageView iconView;

        AlreadyChooseItemDetailViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_already_select);
            closeView = itemView.findViewById(R.id.iv_item_already_close);
            iconView = itemView.findViewById(R.id.iv_item_already_select);
            closeTouchView = itemView.findViewById(R.id.iv_iv_item_already_close_touche);
            container = itemView.findViewById(R.id.cl_already_select);
        }
    }

    void setOnCloseViewClickListener(OnCloseViewClickListener listener) {
        this.closeListener = listener;
    }

    public interface OnCloseViewClickListener {
        void onCloseClick(int position);

        void onSelectedItemClick(int position);
    }

}
