/*
 * A list row holder that shows one string per row in a single TextView bound by ButterKnife
 * through R2.id.tv_item.
 */
package com.gh.esp.commonsdk.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.cytelor.esp.commonsdk.R2;

import java.util.List;

public class DialogBottomHolder extends BaseHolder<String> {

    @BindView(R2.id.tv_item)
    TextView mTvItem;

    public DialogBottomHolder(View itemView, List<String> mList) {
        super(itemView);
    }

    @Override
    protected void releaseViews() {
        // Drops the TextView reference on release; bindData must not run after this, since mTvItem
        // is then null.
        mTvItem = null;
    }

    @Override
    public void bindData(@NonNull List<String> list, @NonNull String s, int position) {
        mTvItem.setText(s);
    }
}
