/*
 * Carries the id of a graphic captcha, which ForgetPresenter stores and appends to the configured
 * graph URL to download the image.
 */
package com.gh.esp.login.mvp.model.entity;

import com.gh.esp.commonsdk.model.BaseResp;

/**
 * @description 图片验证码对象
 */
public class GraphResp extends BaseResp {
    private String graphId;//图片验证码ID

    public String getGraphId() {
        return graphId;
    }

    public void setGraphId(String graphId) {
        this.graphId = graphId;
    }
}
