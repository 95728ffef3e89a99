/*
 * Serializable data holder for one live session: title, count, lecturer, content, icon and a
 * script-function string, plus the list of ResolutionBean stream choices. Plain getters and
 * setters with no checks or defaults, so each field is null until set.
 */
package com.calvatra.trtc.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveBean implements Serializable {

    public static final String ICON_TYPE_OK = "ok";

    private String title;
    private String count;
    private String lecturer;
    /**
     * The getter and setter share this list by reference, so a caller's later edits show up here.
     * Its ResolutionBean elements are Serializable as well.
     */
    private ArrayList<ResolutionBean> playList;
    private String content;
    private String jsFunction;
    private String icon;

    public String getContent() {
        return content;
    }

    public String getCount() {
        return count;
    }

    public String getIcon() {
        return icon;
    }

    public String getJsFunction() {
        return jsFunction;
    }

    public String getLecturer() {
        return lecturer;
    }

    public ArrayList<ResolutionBean> getPlayList() {
        return playList;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setJsFunction(String jsFunction) {
        this.jsFunction = jsFunction;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public void setPlayList(ArrayList<ResolutionBean> playList) {
        this.playList = playList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
