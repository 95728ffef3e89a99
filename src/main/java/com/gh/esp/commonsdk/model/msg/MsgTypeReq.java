/*
 * One message-type filter with its search time, used as an element of MsgReq's messageTypeList.
 */
package com.gh.esp.commonsdk.model.msg;

import java.io.Serializable;

public class MsgTypeReq implements Serializable {

    //消息体数据
    private String messageType;
    private String searchTime;

    public MsgTypeReq(String messageType, String searchTime) {
        // Upper-casing makes "order" and "Order" send the same value. A null messageType throws
        // NullPointerException here.
        this.messageType = messageType.toUpperCase();
        this.searchTime = searchTime;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getSearchTime() {
        return searchTime;
    }

}
