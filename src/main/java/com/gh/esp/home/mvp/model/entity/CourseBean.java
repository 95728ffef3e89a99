/*
 * Holds one course entry of the home page. The comment and study counts read as "0" when null or
 * empty. The route is kept as JSON text and parsed into an EbizRoute with Gson each time getRoute
 * is called.
 */
package com.gh.esp.home.mvp.model.entity;

import android.text.TextUtils;

import com.gh.esp.commonsdk.route.EbizRoute;
import com.google.gson.Gson;

public class CourseBean {

    private String img;
    private String comments;
    private String studys;
    private String route;
    private String tag;
    private String title;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getComments() {
        return TextUtils.isEmpty(comments)?"0":comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getStudys() {
        return TextUtils.isEmpty(studys)?"0":studys;
    }

    public void setStudys(String studys) {
        this.studys = studys;
    }

    public EbizRoute getRoute() {
        // A new Gson parse runs on every call, so each call yields a separate EbizRoute, and a
        // null route field yields null.
        return new Gson().fromJson(route,EbizRoute.class);
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
