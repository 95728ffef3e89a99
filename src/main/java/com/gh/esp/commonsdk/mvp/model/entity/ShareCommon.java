/*
 * Holds one share entry's button title, button image, local image and route as plain unchecked
 * fields. It also defines five string constants.
 */
package com.gh.esp.commonsdk.mvp.model.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShareCommon {

    /**
     * With SOURCE retention the compiler discards this annotation, so it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * These are compile-time constants, so they are inlined into callers. Changing a value
     * requires recompiling any code that uses it.
     */
    public static final String SAVE_IMAGE = "save_image";
    public static final String POSTER = "poster";
    public static final String CARD = "card";
    public static final String WX_FRIEND = "wx_friend";
    public static final String WX_SPACE = "wx_space";
    private String btnTitle;
    private String btnImg;
    private String localImg;
    private String route;

    public String getBtnImg() {
        return btnImg;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public String getLocalImg() {
        return localImg;
    }

    public String getRoute() {
        return route;
    }

    public void setBtnImg(String btnImg) {
        this.btnImg = btnImg;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public void setLocalImg(String localImg) {
        this.localImg = localImg;
    }

    public void setRoute(String route) {
        this.route = route;
    }
}
