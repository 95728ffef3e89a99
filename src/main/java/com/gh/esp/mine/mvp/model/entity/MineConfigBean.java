/*
 * Pairs the BaseResp fields with the MineConfig payload under data, which stays null when the
 * response has none.
 */
package com.gh.esp.mine.mvp.model.entity;

import com.gh.esp.commonsdk.model.BaseResp;

public class MineConfigBean extends BaseResp {
    private MineConfig data;

    public MineConfig getData() {
        return data;
    }

    public void setData(MineConfig data) {
        this.data = data;
    }
}
