/*
 * Gson model of a tab-bar configuration. It holds URL strings under PRD_url, DAT_url, STG_url,
 * UAT_url and zip_url, a selectedKey, a version, a Theme, and a TabBar read from the key tabbar.
 * TabBar has five fixed slots, home, left, mid, right and mine, whose names match the constants in
 * TabKey. Each slot is a TabBarBean with a default image, flag, label, skeleton layout id and url.
 * No getter supplies defaults, so any absent part reads as null, or as 0 for skeletonLayoutId.
 */
package com.gh.esp.commonsdk.model.tab;

import androidx.annotation.LayoutRes;

import com.google.gson.annotations.SerializedName;

public class TabConfig {

    //正式环境
    @SerializedName("PRD_url") private String prdUrl;
    //环境地址
    @SerializedName("DAT_url") private String datUrl;
    //环境地址
    @SerializedName("STG_url") private String stgUrl;
    //环境地址
    @SerializedName("UAT_url") private String uatUrl;
    //压缩包地址
    @SerializedName("zip_url") private String zipUrl;
    //选中的tab标识
    private String selectedKey;
    //版本
    private String version;
    //主题
    private Theme theme;
    /**
     * The JSON key is the lowercase tabbar while the field is tabBar. Without this annotation Gson
     * would look for tabBar and leave the field null.
     */
    @SerializedName("tabbar")
    private TabBar tabBar;

    public String getDatUrl() {
        return datUrl;
    }

    public String getPrdUrl() {
        return prdUrl;
    }

    public String getSelectedKey() {
        // Nothing here checks that selectedKey names one of the five TabBar slots. A value such as
        // "mine" has to be matched to getMine() by the code that reads it.
        return selectedKey;
    }

    public String getStgUrl() {
        return stgUrl;
    }

    public TabBar getTabBar() {
        return tabBar;
    }

    public Theme getTheme() {
        return theme;
    }

    public String getUatUrl() {
        return uatUrl;
    }

    public String getVersion() {
        return version;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setDatUrl(String datUrl) {
        this.datUrl = datUrl;
    }

    public void setPrdUrl(String prdUrl) {
        this.prdUrl = prdUrl;
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }

    public void setStgUrl(String stgUrl) {
        this.stgUrl = stgUrl;
    }

    public void setTabBar(TabBar tabBar) {
        this.tabBar = tabBar;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public void setUatUrl(String uatUrl) {
        this.uatUrl = uatUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    /**
     * Uses five named fields rather than a list, so the number and names of the slots are fixed by
     * this class. A slot missing from the JSON stays null, and its getter returns null.
     */
    public static class TabBar {

        private TabBarBean home;
        private TabBarBean left;
        private TabBarBean mid;
        private TabBarBean right;
        private TabBarBean mine;

        public TabBarBean getHome() {
            return home;
        }

        public TabBarBean getLeft() {
            return left;
        }

        public TabBarBean getMid() {
            return mid;
        }

        public TabBarBean getMine() {
            return mine;
        }

        public TabBarBean getRight() {
            return right;
        }

        public void setHome(TabBarBean home) {
            this.home = home;
        }

        public void setLeft(TabBarBean left) {
            this.left = left;
        }

        public void setMid(TabBarBean mid) {
            this.mid = mid;
        }

        public void setMine(TabBarBean mine) {
            this.mine = mine;
        }

        public void setRight(TabBarBean right) {
            this.right = right;
        }
    }

    /**
     * Data for one tab slot. flag, label, url and defaultImage are kept as plain strings with no
     * checks.
     */
    public static class TabBarBean {

        //默认图标地址
        private String defaultImage;
        //唯一标识
        private String flag;
        //文字
        private String label;
        //模板布局
        @LayoutRes
        private int skeletonLayoutId;
        //链接
        private String url;

        public String getDefaultImage() {
            return defaultImage;
        }

        public String getFlag() {
            return flag;
        }

        public String getLabel() {
            return label;
        }

        public int getSkeletonLayoutId() {
            return skeletonLayoutId;
        }

        public String getUrl() {
            return url;
        }

        public void setDefaultImage(String defaultImage) {
            this.defaultImage = defaultImage;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setSkeletonLayoutId(@LayoutRes int skeletonLayoutId) {
            this.skeletonLayoutId = skeletonLayoutId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The navigation image and both colors are kept as unparsed strings, and no color format is
     * enforced here.
     */
    public static class Theme {

        //导航栏图片地址
        private String navigation;
        //选中颜色
        private String selectedColor;
        //未选中颜色
        private String unselectedColor;

        public String getNavigation() {
            return navigation;
        }

        public String getSelectedColor() {
            return selectedColor;
        }

        public String getUnselectedColor() {
            return unselectedColor;
        }

        public void setNavigation(String navigation) {
            this.navigation = navigation;
        }

        public void setSelectedColor(String selectedColor) {
            this.selectedColor = selectedColor;
        }

        public void setUnselectedColor(String unselectedColor) {
            this.unselectedColor = unselectedColor;
        }
    }
}
