/*
 * Serializable request body for a message query. The only constructor takes a user id, a search
 * type and a list of MsgTypeReq filters, and fills platformType and systemType with fixed
 * constants. Setters can replace any field after construction.
 */
package com.gh.esp.commonsdk.model.msg;

import java.io.Serializable;
import java.util.List;

public class MsgReq implements Serializable {

    private String userId;
    private String searchType;
    private List<MsgTypeReq> messageTypeList;
    private String platformType;
    private String systemType;

    public MsgReq(String userId, String searchType, List<MsgTypeReq> list) {
        this.userId = userId;
        this.searchType = searchType;
        // The list is stored by reference, so later changes to the caller's list also show up in
        // this request.
        this.messageTypeList = list;
        // These two constants are set on every instance built by this constructor, and they stay
        // unless setPlatformType or setSystemType replace them.
        this.platformType = "GHEB-App";
        this.systemType = "GH";
    }

    public List<MsgTypeReq> getMessageTypeList() {
        return messageTypeList;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getSystemType() {
        return systemType;
    }

    public String getUserId() {
        return userId;
    }

    public void setMessageTypeList(List<MsgTypeReq> messageTypeList) {
        this.messageTypeList = messageTypeList;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
