/*
 * Wraps privacy or agreement content in the shared response base. When no payload arrived, getData
 * returns a fresh empty PrivacyResp rather than null.
 */
package com.gh.esp.login.mvp.model.entity;

import com.gh.esp.commonsdk.model.BaseResp;

public class ContentDataResp extends BaseResp {
    private PrivacyResp data;

    public PrivacyResp getData() {
        return data == null ? new PrivacyResp() : data;
    }

    public void setData(PrivacyResp data) {
        this.data = data;
    }
}
