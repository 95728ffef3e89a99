/*
 * Plain bean serialized with fastjson, which takes its keys from the getters and setters; only the
 * int setter is renamed, by annotation.
 */
package com.gh.esp.commonsdk.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A message from the app to the H5 page (JS handler "appCallWebInJs"): type names what happened,
 * the other fields carry its details. A tab keeps one until its page has loaded (used).
 */
public class AppJsModel {
    private String type;
    private int index;
    private Object data;
    private int shareType;
    private String pos;
    private boolean used;

    public AppJsModel() {
    }

    /**
     * Sets only type; index stays 0, data and pos stay null, and used stays false.
     */
    public AppJsModel(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getShareType() {
        return shareType;
    }

    /**
     * The share channel the user picked (weixin_share).
     */
    @JSONField(name = "shareType")
    public void setType(int shareType) {
        this.shareType = shareType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
