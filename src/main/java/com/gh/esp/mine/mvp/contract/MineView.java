/*
 * Receives the mine page's config and profile data through separate callbacks, so each can arrive
 * on its own.
 */
package com.gh.esp.mine.mvp.contract;

import com.gh.esp.commonsdk.base.RefreshView;
import com.gh.esp.commonsdk.model.MineBean;
import com.gh.esp.mine.mvp.model.entity.MineConfigBean;

public interface MineView extends RefreshView {
    void showMineConfig(MineConfigBean result);
    void showMine(MineBean result);
}
