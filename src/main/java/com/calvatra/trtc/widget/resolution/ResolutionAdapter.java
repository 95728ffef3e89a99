/*
 * List adapter that shows ResolutionBean items as text rows and highlights the default one through
 * the row's selected state. The item list and count come straight from the given list, with null
 * treated as empty. getView reuses recycled rows through a ViewHolder kept in the view's tag.
 */
package com.calvatra.trtc.widget.resolution;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvatra.trtc.R;
import com.calvatra.trtc.bean.ResolutionBean;

import java.util.List;

public class ResolutionAdapter extends BaseAdapter {
    private List<ResolutionBean> items;
    private Context context;

    public ResolutionAdapter(Context context, List<ResolutionBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ResolutionBean getItem(int i) {
        return items == null ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids change whenever the list is reordered.
        return i;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public View getView(int i, @Nullable View view, @NonNull ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the root's layout_ attributes from the item XML are
            // not applied.
            view = LayoutInflater.from(context).inflate(R.layout.trtc_item_resolution, null);
            holder.nameView = view.findViewById(R.id.tvItemResolution);
            // The holder rides on the tag so a recycled row skips findViewById.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ResolutionBean bean = getItem(i);
        if (bean != null) {
            holder.nameView.setText(bean.getName());
            // The selected flag is set for both true and false, so a recycled row never keeps the
            // previous item's highlight; a default bean reads as selected.
            holder.nameView.setSelected(bean.getIsDefault());
        }
        return view;
    }

    private static class ViewHolder {
        TextView nameView;
    }
}
