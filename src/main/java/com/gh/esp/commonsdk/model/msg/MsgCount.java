/*
 * Serializable per-type summary read from MsgDTO's messageCountList. The JSON keys
 * firstMessageDetail, count and messageType become content, msgNum and type.
 */
package com.gh.esp.commonsdk.model.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MsgCount implements Serializable {

    //首条消息内容
    @SerializedName("firstMessageDetail")
    private String content;
    //子消息数量
    @SerializedName("count")
    private int msgNum;
    //子消息类型
    @SerializedName("messageType")
    private String type;

    public String getContent() {
        return content;
    }

    /**
     * msgNum is a primitive int, so a missing count key leaves it at 0 rather than null.
     */
    public int getMsgNum() {
        return msgNum;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public void setType(String type) {
        this.type = type;
    }
}
