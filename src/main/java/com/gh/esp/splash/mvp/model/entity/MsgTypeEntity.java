/*
 * Only stores and returns a Msg payload next to BaseResp's fields; nothing is parsed here.
 */
package com.gh.esp.splash.mvp.model.entity;

import com.gh.esp.commonsdk.model.BaseResp;
import com.gh.esp.commonservice.msg.bean.Msg;

/**
 * Response wrapper of the "message" property: data holds the business message types and
 * subtypes; data may be null when the response omits it.
 */
public class MsgTypeEntity extends BaseResp {

    private Msg data;

    public Msg getData() {
        return data;
    }

    public void setData(Msg data) {
        this.data = data;
    }
}
