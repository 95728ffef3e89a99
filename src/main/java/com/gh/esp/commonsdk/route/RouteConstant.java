package com.gh.esp.commonsdk.route;

/**
 * 与路由跳转相关的变量
 */
public class RouteConstant {

    /**
     * 路由表文件名
     */
    public static final String ROUTER_TABLE_FILE_NAME = "router_table.json";

    /**
     * 路由1
     */
    public static final String ROUTER_FLAG_HOME = "home";
    /**
     * 路由1
     */
    public static final String ROUTER_FLAG_MINE = "mine";
    /**
     * 路由1
     */
    public static final String ROUTER_FLAG_MORE = "more";
    /**
     * 路由1
     */
    public static final String ROUTER_FLAG_TAB_BAR = "tabbar";
    /**
     * 路由1
     */
    public static final String ROUTER_FLAG_TOAST = "webview_toast";

    /**
     * 路由2
     */
    public static final String ROUTER_FLAG_H5 = "h5";
    /**
     * 路由2
     */
    public static final String ROUTER_FLAG_FULL_H5 = "full_h5";
    /**
     * 路由2
     */
    public static final String ROUTER_FLAG_STATIC_H5 = "static_h5";
    /**
     * 路由2
     */
    public static final String ROUTER_FLAG_FRIEND_H5 = "friend_h5";
    /**
     * 路由2
     */
    public static final String ROUTER_FLAG_TERMS_H5 = "terms_h5";
    /**
     * 路由2
     */
    public static final String ROUTER_FLAG_FINAL_H5 = "final_h5";
    /**
     * 路由2
     */
    public static final String ROUTER_FLAG_XXPL_H5 = "xxpl_h5";

    /**
     * 路由3
     * 密码修改
     */
    public static final String ROUTER_FLAG_PWD_H5 = "pwd_h5";


    /**
     * 路由4
     */
    public static final String ROUTER_FLAG_SCAN = "scan";
    /**
     * 路由4
     */
    public static final String ROUTER_FLAG_SHARE = "share";
    /**
     * 路由4
     */
    public static final String ROUTER_FLAG_SHARE2 = "share2";
    /**
     * 路由4
     */
    public static final String ROUTER_FLAG_SHARE_CARD = "share_card";
    /**
     * 路由4
     */
    public static final String ROUTER_FLAG_SHARE_WX = "share_wx";
    /**
     * 路由4
     */
    public static final String ROUTER_FLAG_SHARE_COMMON = "share_common";

    /**
     * 搜索页面的搜索关键字
     */
    public static final String KEY_ROUTER_SEARCH = "search";

    /**
     * webview界面的 extra 字段名称
     */
    public static final String KEY_ROUTER_EXTRA = "extra";

}
