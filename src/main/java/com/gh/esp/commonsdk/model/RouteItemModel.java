/*
 * One button entry with display fields and a route kept as JSON text, which is parsed into an
 * EbizRoute only when getRoute is called. Identity rests on key alone, so two items with the same
 * key but different titles count as equal. Sets treat them as one item, and list lookups match
 * either. ToolBarModel holds lists of these entries.
 */
package com.gh.esp.commonsdk.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.gh.esp.commonsdk.route.EbizRoute;

public class RouteItemModel {
    private String bg;
    private String img;
    private String key;
    private String title;
    private int resId;
    private String route;

    /**
     * The accessor pair for this field is isShowIcon/setShowIcon.
     */
    private boolean isShowIcon;

    public String getBg() {
        return bg;
    }

    public String getImg() {
        return img;
    }

    public String getKey() {
        return key;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Parses again on every call, returning a new object each time. It returns null when route is
     * empty or parsing throws (the stack trace is printed), so callers must handle null.
     */
    public EbizRoute getRoute(){
        if(!TextUtils.isEmpty(route)) {
            try {
                return JSON.parseObject(route, EbizRoute.class);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return null;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowIcon() {
        return isShowIcon;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setShowIcon(boolean showIcon) {
        isShowIcon = showIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // instanceof also returns false for null, so no separate null check is needed.
        if (!(obj instanceof RouteItemModel)) {
            return false;
        }
        RouteItemModel model = (RouteItemModel) obj;
        // TextUtils.equals counts two null keys as equal, so two items without keys are equal.
        return TextUtils.equals(key, model.key);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: a null key hashes to 0, and equal keys give equal hashes.
        return key == null ? 0 : key.hashCode();
    }
}
