/*
 * Response to a send-SMS-code request; on top of BaseResp it carries only the id of the sent code.
 */
package com.gh.esp.login.mvp.model.entity;

import com.gh.esp.commonsdk.model.BaseResp;

/**
 * @description 发送短信验证码返回的Resp
 */
public class SmsIdResp extends BaseResp {
    private String smsId;//短信验证码ID

    public String getSmsId() {
        return smsId;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }
}
