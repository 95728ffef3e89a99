/*
 * Shows one search entry's text in a single TextView.
 */
package com.gh.esp.home.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.gh.esp.home.mvp.model.entity.SearchBean;

import java.util.List;

public class SearchHolder extends BaseHolder<SearchBean> {
    @BindView(4063)
    TextView tv_content;

    public SearchHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull List<SearchBean> data, @NonNull SearchBean bean, int position) {
        // Takes the text from data at position instead of from the bean argument.
        tv_content.setText(data.get(position).getContent());
    }
}
