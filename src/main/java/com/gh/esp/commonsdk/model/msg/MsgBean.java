/*
 * Serializable message item that Gson fills from the keys mailMessageDetail, createdTime,
 * mailMessageId, mailMessageType and otherRemark, stored as content, date, msgId, msgType and
 * route. Next to these server fields it keeps five boolean UI-state flags with fixed defaults.
 * MsgDTO.MessagePage holds lists of these items.
 */
package com.gh.esp.commonsdk.model.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so the UI flags are written along with the
 * server fields whenever a MsgBean is serialized.
 */
public class MsgBean implements Serializable {

    @SerializedName("mailMessageDetail")
    private String content;
    @SerializedName("createdTime")
    private String date;
    @SerializedName("mailMessageId")
    private String msgId;
    @SerializedName("mailMessageType")
    private String msgType;
    /**
     * The otherRemark value is kept as a plain string named route. Nothing in this class parses
     * it.
     */
    @SerializedName("otherRemark")
    private String route;
    private String subType;

    /***用于创建ui对象**/
    //是否是第一次加载数据
    private boolean isFirstLoad = true;
    //是否显示switch
    private boolean isShowSwitch = false;
    //是否开启了switch
    private boolean isOpenSwitch = false;
    //是否是编辑模式
    private boolean isEdit = false;
    //是否被选中
    private boolean isCheck = false;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getRoute() {
        return route;
    }

    public String getSubType() {
        return subType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * isFirstLoad starts as true, while the other four UI flags start as false.
     */
    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public boolean isOpenSwitch() {
        return isOpenSwitch;
    }

    public boolean isShowSwitch() {
        return isShowSwitch;
    }

    /**
     * The parameter is named isCheck like the field, so this. is needed here. The other boolean
     * setters use different parameter names and assign without it.
     */
    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setFirstLoad(boolean firstLoad) {
        isFirstLoad = firstLoad;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setOpenSwitch(boolean openSwitch) {
        isOpenSwitch = openSwitch;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setShowSwitch(boolean showSwitch) {
        isShowSwitch = showSwitch;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }
}
