package com.gh.esp.mine.mvp.contract;

import com.gh.esp.commonsdk.base.RefreshView;
import com.gh.esp.mine.mvp.model.entity.AppInfo;

import java.util.List;

public interface AppListView extends RefreshView {
    /**
     * Cache cleared, cache size, logout done and the store list are separate callbacks, so the
     * view chooses what each one shows.
     */
    void onClearCacheSuccess();
    void showCacheSize(String msg);
    void onLogoutSuccess();
    void showApps(List<AppInfo> result);
}
