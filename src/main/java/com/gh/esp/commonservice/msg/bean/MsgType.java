/*
 * Plain data holder with a getter and setter per field and no other logic. Until set, the strings
 * are null and msgNum is 0.
 */
package com.gh.esp.commonservice.msg.bean;

/**
 * A kind of in-app message (or a sub-kind): its key, display name and icon, with the count and
 * latest text shown on the message page.
 */
public class MsgType {
    private String type;
    private String name;
    private String img;
    private String content;
    /**
     * No range is checked here; the setter stores any int it gets, negatives included.
     */
    private int msgNum;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }
}
