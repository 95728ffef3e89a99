/*
 * Describes the home page's content as delivered in the home response. It holds the theme color,
 * an activity entry, product cards, a search entry, courses, icons, notices and banners, with
 * static nested holders for several sections. Every list getter returns a new empty list instead
 * of null when the field is unset, so callers can iterate without checks, but items added to that
 * empty list are not kept. getThemeColor normalises the stored color and falls back to #F33C2A
 * when it is empty or judged invalid.
 */
package com.gh.esp.home.mvp.model.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gh.esp.util2.ColorUtils;
import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.commonsdk.route.EbizRoute;

import java.util.ArrayList;

public class HomeData {

    private String themeColor;
    private Activity activity;
    private Product card;
    private RouteItemModel search;
    private Course course;
    private HomeIconBean icon;
    private Notice notice;
    private ArrayList<RouteItemModel> banner;

    public Activity getActivity() {
        return activity;
    }

    public ArrayList<RouteItemModel> getBanner() {
        // When banner is null a fresh empty list comes back on each call, so two calls do not
        // return the same object.
        return banner==null?new ArrayList<>():banner;
    }

    public Product getCard() {
        return card;
    }

    public Course getCourse() {
        return course;
    }

    public HomeIconBean getIcon() {
        return icon;
    }

    public Notice getNotice() {
        return notice;
    }

    public RouteItemModel getSearch() {
        return search;
    }

    public String getThemeColor() {
        // Null or empty returns the default without touching the field.
        if(TextUtils.isEmpty(themeColor)){
            return "#F33C2A";
        }
        // The formatted value is written back into the field, so later calls format text that is
        // already formatted, and getters have a side effect.
        themeColor = ColorUtils.formatColor(themeColor);

        // fall back to the default color when the configured one is not usable
        return ColorUtils.isInvalidColor(themeColor)?"#F33C2A":themeColor;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setBanner(ArrayList<RouteItemModel> banner) {
        this.banner = banner;
    }

    public void setCard(Product card) {
        this.card = card;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public void setIcon(HomeIconBean icon) {
        this.icon = icon;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
    }

    public void setSearch(RouteItemModel search) {
        this.search = search;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    /**
     * Image and route of the home activity entry. The route stays as JSON text until getRoute
     * parses it.
     */
    public static class Activity {

        private String img;
        private String route;

        public String getImg() {
            return img;
        }

        public EbizRoute getRoute() {
            // Parses with fastjson on each call, while CourseBean uses Gson for the same kind of
            // route text.
            return JSON.parseObject(route,EbizRoute.class);
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setRoute(String route) {
            this.route = route;
        }
    }

    public static class Product {

        private String title;
        private ArrayList<RouteItemModel> list;

        public ArrayList<RouteItemModel> getList() {
            // Null-safe like the other list getters: a missing product list reads as empty.
            return list==null?new ArrayList<>():list;
        }

        public String getTitle() {
            return title;
        }

        public void setList(ArrayList<RouteItemModel> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class Course {

        private String title;
        private String more;
        private ArrayList<CourseBean> list;

        public ArrayList<CourseBean> getList() {
            // A missing course list reads as an empty list of CourseBean.
            return list==null?new ArrayList<>():list;
        }

        public String getMore() {
            return more;
        }

        public String getTitle() {
            return title;
        }

        public void setList(ArrayList<CourseBean> list) {
            this.list = list;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class Notice {

        private String title;
        private ArrayList<RouteItemModel> list;

        public ArrayList<RouteItemModel> getList() {
            // A missing notice list reads as an empty list.
            return list==null?new ArrayList<>():list;
        }

        public String getTitle() {
            return title;
        }

        public void setList(ArrayList<RouteItemModel> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
