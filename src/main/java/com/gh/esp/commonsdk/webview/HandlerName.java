/*
 * Holds the string names that the web view bridge uses to identify handlers and events; each name
 * must match exactly on both the native and the web side. The trigger names for the left, right
 * and set buttons have the same strings as WEBVIEW_LEFT_BUTTON, WEBVIEW_RIGHT_BUTTON and
 * WEBVIEW_SET_BUTTON. Either constant of such a pair therefore names the same handler. Names mix
 * snake_case and camelCase, and each value is matched as written.
 */
package com.gh.esp.commonsdk.webview;

/**
 * handler name
 *
 */
public class HandlerName {
    /** 关闭webview */
    public static final String TRIGGER_WEBVIEW_CLOSE = "webview_close";

    /** 获取token  web--->native */
    public static final String GET_TOKEN = "getToken";

    /*** buridge */
    public static final String BRIDGE = "bridge";

    /**
     * Like the other TRIGGER_ names, this is only an identifier string; renaming the value breaks
     * any page code that uses "part_reload".
     */
    public static final String TRIGGER_PART_RELOAD = "part_reload";

    /**
     * 切换title透明度
     */
    public static final String NAVIGATION = "navigation";

    /** 获取设备品牌 */
    public static final String DEVICE_MODEL = "getDeviceModel";

    /**
     *  切换顶部背景颜色  native--->web
     */
    public static final String NAVIGATION_COLOR = "navigation_color";

    /**
     *  web端更新用户信息    web--->native
     */
    public static final String UPDATE_USER_INFO = "updateUserInfo";

    /**
     * The value is camelCase, unlike its snake_case neighbours, and must keep its exact casing to
     * match.
     */
    public static final String UPLOAD_IMG = "uploadImg";

    /**
     * Distinct from WEBVIEW_LEFT_BUTTON and WEBVIEW_RIGHT_BUTTON; title updates have their own
     * name.
     */
    public static final String WEBVIEW_TITLE = "webview_title";

    /** 设置webview左上角按钮的图文  webview按钮显示隐藏 */
    public static final String WEBVIEW_LEFT_BUTTON = "webview_left_button";

    /** 设置webview右上角设置按钮 */
    public static final String WEBVIEW_SET_BUTTON = "webview_set_button";

    /** 清空设置的图片Url */
    public static final String WEBVIEW_SET_BUTTON_CLEAR = "webview_set_button_clear";
    /** 设置webview右上角按钮图文  webview按钮显示隐藏 */
    public static final String WEBVIEW_RIGHT_BUTTON = "webview_right_button";

    /**
     * SHARE, SHARE2, SHARE_WX, SHARE_COMMON and SHARE_CARD are all different strings, so each one
     * identifies a separate handler.
     */
    public static final String SHARE = "share";

    /** 新分享模式 */
    public static final String SHARE2 = "share2";

    /** 只分享微信 */
    public static final String SHARE_WX = "share_wx";

    /** 通用分享 */
    public static final String SHARE_COMMON = "share_common";

    /** 分享到微信成功 */
    public static final String TRIGGER_WEIXIN_SHARE = "weixin_share";

    /**
     * Paired by name with WEBVIEW_SET_BUTTON_CLEAR, but it is a separate string.
     */
    public static final String WEBVIEW_RIGHT_BUTTON_CLEAR = "webview_right_button_clear";

    /** 设置webview左上角按钮返回 */
    public static final String GO_BACK = "goBack";

    public static final String SHARE_CARD = "share_card";

    /** 点击webview左上角按钮 */
    public static final String TRIGGER_LEFT_BUTTON_CLICK = "webview_left_button";

    /**
     * Plain lowercase value; bridge lookup is an exact string match, so "Track" would not match.
     */
    public static final String TRACK = "track";

    /** 点击webview右上角按钮 */
    public static final String TRIGGER_RIGHT_BUTTON_CLICK = "webview_right_button";

    /** 点击webview右上角设置按钮 */
    public static final String TRIGGER_RIGHT_SET_BUTTON_CLICK = "webview_set_button";

    /** 并不知道在干啥-- 上传通讯录 */
    public static final String CONTACT_LIST = "contactList";

    /** 关闭提示框 */
    public static final String HIDE_PLACE_HOLDER = "placeholder_hide";

    /**
     * Its value starts with "contactList", the value of CONTACT_LIST, but it is a different,
     * longer string and does not collide with it.
     */
    public static final String TRIGGER_CONTACTLIST_SELECTED = "contactList_selected";

    /** 并不知道在干啥-- 下载文件 */
    public static final String DOWNLOAD = "download";

    /** 并不知道在干啥-- 图片保存 */
    public static final String IMAGE_SAVE = "image_save";

    /** 并不知道在干啥-- 图片保存 */
    public static final String IMAGE_SAVES = "image_saves";

    /** 打开图片浏览 */
    public static final String OPEN_IMG = "open_img";

    public static final String VIDEO_ENTER = "video_enter";

    public static final String LIVE_ENTER = "live_enter";

    /** 跳转到登录页 */
    public static final String LOGIN = "login";

    public static final String LOGOUT = "logout";

    public static final String SET_PWD = "setPassword";

    public static final String WEBVIEW_TOAST = "webview_toast";

    public static final String APP_UPDATE = "app_update";

    /**
     * Spelled camelCase with "Js" as written; the value must not be normalised.
     */
    public static final String APP_CALL_WEB_IN_JS = "appCallWebInJs";
    /** 腾讯文档查看 */
    public static final String TBS_READER = "view_report";

    /** 扫一扫回调 */
    public static final String SCAN_CALLBACK = "scanCallback";

    /** 获取位置 */
    public static final String LOCATION = "getLocation";

    /** 对外或对内跳转 */
    public static final String CALL_SYSTEM = "callSystem";

    /** 复制到剪贴板 */
    public static final String COPY_CLIPBOARD = "copyToClipboard";

    /** 刷新地理位置 */
    public static final String REFRESH_LOCATION = "refreshLocation";

    /** 打开第三方App */
    public static final String OPEN_OTHER_APP = "openOtherApp";

}
