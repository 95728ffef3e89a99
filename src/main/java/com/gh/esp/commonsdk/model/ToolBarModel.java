/*
 * Toolbar settings: a title, an image, colors, a route, and two lists of RouteItemModel buttons.
 * The color getters pass the stored strings through ColorUtils.formatColor, while the setters
 * store raw strings, so a value read back can differ from the one set.
 */
package com.gh.esp.commonsdk.model;

import com.alibaba.fastjson.JSON;
import com.gh.esp.util2.ColorUtils;
import com.gh.esp.commonsdk.route.EbizRoute;

import java.util.List;

public class ToolBarModel {
    private String route;
    private String title;
    private String title_color;
    private String bar_color;
    private String img;

    /**
     * btns and subBtns are returned as stored, and they stay null until set.
     */
    private List<RouteItemModel> btns;
    private List<RouteItemModel> subBtns;

    public String getBar_color() {
        // Formatting runs on every read; the raw bar_color is never changed.
        return ColorUtils.formatColor(bar_color);
    }

    public List<RouteItemModel> getBtns() {
        return btns;
    }

    public String getImg() {
        return img;
    }

    /**
     * Unlike RouteItemModel.getRoute, this method has no empty check and no catch, so any parse
     * exception reaches the caller.
     */
    public EbizRoute getRoute() {
        return JSON.parseObject(route, EbizRoute.class);
    }

    public List<RouteItemModel> getSubBtns() {
        return subBtns;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_color() {
        return ColorUtils.formatColor(title_color);
    }

    public void setBar_color(String bar_color) {
        this.bar_color = bar_color;
    }

    public void setBtns(List<RouteItemModel> btns) {
        this.btns = btns;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setSubBtns(List<RouteItemModel> subBtns) {
        this.subBtns = subBtns;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }
}
