/*
 * Binds a list of AppInfo entries to rows that all share one layout. Each row gets an
 * AppStoreHolder, which receives the row view and the adapter's current list (mInfos).
 */
package com.gh.esp.mine.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.gh.esp.mine.mvp.model.entity.AppInfo;
import com.gh.esp.mine.mvp.ui.holder.AppStoreHolder;
import com.cytelor.esp.mine.R;

import java.util.List;

/**
 * 应用商店列表适配器
 */
public class AppStoreAdapter extends DefaultAdapter<AppInfo> {

    public AppStoreAdapter(List<AppInfo> list) {
        super(list);
    }

    @NonNull
    @Override
    public BaseHolder<AppInfo> getHolder(@NonNull View view, int viewType) {
        // The holder type is the same for every viewType, matching getLayoutId, which also ignores
        // viewType.
        return new AppStoreHolder(view, mInfos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_dialog_recycler_item_app_store;
    }
}
