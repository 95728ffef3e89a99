/*
 * Holds the configuration carried by MineConfigBean: a banner, an info entry, a setting entry and
 * a topbg string. Each route is stored as raw JSON text and is turned into an EbizRoute by
 * fastjson only when it is read. A bad route string therefore surfaces at the getter, not when the
 * configuration is loaded.
 */
package com.gh.esp.mine.mvp.model.entity;

import com.alibaba.fastjson.JSON;
import com.gh.esp.commonsdk.route.EbizRoute;

public class MineConfig {
    private MineBanner banner;
    private MineInfo info;
    private MineSetting setting;
    /**
     * topbg is kept as a plain string and is never parsed.
     */
    private String topbg;

    public static class MineBanner {
        private String img;
        private String route;

        public String getImg() {
            return img;
        }

        /**
         * Parses on every call, so each call returns a new EbizRoute; null text gives null and
         * malformed text throws.
         */
        public EbizRoute getRoute() {
            return JSON.parseObject(route, EbizRoute.class);
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setRoute(String route) {
            this.route = route;
        }
    }

    public static class MineInfo {
        private String route;

        public EbizRoute getRoute() {
            return JSON.parseObject(route, EbizRoute.class);
        }

        public void setRoute(String route) {
            this.route = route;
        }
    }

    public static class MineSetting {
        private String route;

        public EbizRoute getRoute() {
            return JSON.parseObject(route, EbizRoute.class);
        }

        public void setRoute(String route) {
            this.route = route;
        }
    }

    public MineBanner getBanner() {
        return banner;
    }

    public MineInfo getInfo() {
        return info;
    }

    public MineSetting getSetting() {
        return setting;
    }

    public String getTopbg() {
        return topbg;
    }

    public void setBanner(MineBanner banner) {
        this.banner = banner;
    }

    public void setInfo(MineInfo info) {
        this.info = info;
    }

    public void setSetting(MineSetting setting) {
        this.setting = setting;
    }

    public void setTopbg(String topbg) {
        this.topbg = topbg;
    }
}
