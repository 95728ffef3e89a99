package com.gh.esp.mine.mvp.contract;

import com.gh.esp.commonsdk.base.RefreshView;
import com.gh.esp.mine.mvp.model.entity.AppInfo;

import java.util.List;

public interface AppListView extends RefreshView {
    /**
     * Empty, error and data states are separate callbacks, so the view chooses what each one
     * shows.
     */
    void showEmpty();
    void showError(String msg);
    void hideLoading();
    void showApps(List<AppInfo> result);
}
