/*
 * Holds one launch flash entry. The route arrives as raw JSON text and is parsed with fastjson on
 * every getRoute call. The display time arrives as a string and is turned into an int on read.
 */
package com.gh.esp.commonsdk.model.launch;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gh.esp.commonsdk.route.EbizRoute;

public class FlashBean {

    private String img;
    private String route;
    private String showTime;
    private String ximg;

    public String getImg() {
        return img;
    }

    /**
     * The route is parsed again on each call, so every call builds a separate EbizRoute from the
     * string stored by setRoute.
     */
    public EbizRoute getRoute() {
        return JSON.parseObject(route, EbizRoute.class);
    }

    public int getShowTime() {
        try {
            if (!TextUtils.isEmpty(showTime)) {
                // For example, "3000" gives 3000. A value such as "3s" throws
                // NumberFormatException, which is caught and logged, and the 4000 fallback below
                // is returned.
                return Integer.valueOf(showTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This default is also returned when showTime is null or empty.
        return 4000;
    }

    public String getXimg() {
        return ximg;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setXimg(String ximg) {
        this.ximg = ximg;
    }
}
