/*
 * Response wrapper that adds the tab configuration, under data, to the fields inherited from
 * BaseResp.
 */
package com.gh.esp.splash.mvp.model.entity;

import com.gh.esp.commonsdk.model.BaseResp;
import com.gh.esp.commonsdk.model.tab.TabConfig;

/**
 * description: Tab Bean 实体
 *
 */
public class TabBean extends BaseResp {

    private TabConfig data;

    public TabConfig getData() {
        return data;
    }

    public void setData(TabConfig data) {
        this.data = data;
    }
}
