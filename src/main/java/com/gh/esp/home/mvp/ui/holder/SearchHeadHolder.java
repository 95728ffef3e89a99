/*
 * Shows a section title in a search list and forwards taps on its clear control to a listener
 * given at construction.
 */
package com.gh.esp.home.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.gh.esp.home.mvp.model.entity.SearchBean;
import com.cytelor.esp.home.R;

import java.util.List;

/**
 * 搜索界面的头部item
 */
public class SearchHeadHolder extends BaseHolder<SearchBean> {
    @BindView(4108)
    TextView mHeadTitle;
    /**
     * May be null, in which case taps on the clear control do nothing.
     */
    private View.OnClickListener clickListener;

    public SearchHeadHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        clickListener = listener;
    }

    @Override
    public void setData(@NonNull List<SearchBean> data, @NonNull SearchBean bean, int position) {
        // Reads the title through data and position rather than through the bean argument.
        mHeadTitle.setText(data.get(position).getContent());
        // The listener is set again on each bind, replacing the previous one. The callback
        // receives the clear control's view, not the whole row.
        itemView.findViewById(R.id.ll_clear).setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        });
    }
}
