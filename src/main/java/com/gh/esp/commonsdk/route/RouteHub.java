/*
 * Collects the path strings that pages and services register under with the routing framework, so
 * callers navigate to a screen or look up a service through these constants instead of the class.
 * Page paths take the form /module/ClassName. The SERVICE_ constants name service providers, and
 * SERVICE_PATH_JSON is the path JsonServiceImpl's @Route annotation refers to. The first segment
 * of each path acts as its group, so a module's pages and services share a group.
 */
package com.gh.esp.commonsdk.route;

/**
 * 组件间通信
 */
public class RouteHub {

    /**
     * tel is a two-segment path under the sdk group, like share_poster_card and share; the value
     * does not name an Activity class.
     */
    public static final String tel = "/sdk/tel";
    /**
     * debug and check_update point at Activities in the debug and mine groups, following the
     * /module/ClassName pattern.
     */
    public static final String debug = "/debug/DebugActivity";
    public static final String share_poster_card = "/sdk/ShareActivity";
    public static final String check_update = "/mine/CheckVersionActivity";

    /**
     * 分享弹窗
     */
    public static final String share = "/sdk/ShareDialog";

    /**
     * 主界面
     */
    public static final String main = "/main/MainActivity";

    /**
     * 首页
     */
    public static final String home = "/home/HomeFragment";

    /**
     * 功能管理界面
     */
    public static final String function = "/home/FunctionsManagementActivity";

    /**
     * 搜索界面
     */
    public static final String search = "/home/SearchActivity";

    /**
     * 个人界面
     */
    public static final String mine = "/mine/MineFragment";

    /**
     * 消息界面
     */
    public static final String msg = "/mine/MsgActivity";

    /**
     * 注销界面
     */
    public static final String logout = "/mine/LogOutActivity";

    /**
     * 登录界面
     */
    public static final String login = "/login/LoginActivity";

    /**
     * 忘记密码界面
     */
    public static final String forget_pwd = "/login/ForgetActivity";

    /**
     * 修改密码界面
     */
    public static final String pwd_setting = "/login/PwdActivity";

    /**
     * 启动页
     */
    public static final String splash = "/splash/SplashActivity";

    /**
     * 设置页面
     */
    public static final String setting = "/mine/SettingActivity";

    /**
     * 扫码界面
     */
    public static final String scan = "/home/QrCodeScanActivity";

    /**
     * 带 toolbar 的界面
     */
    public static final String h5 = "/webview/WebViewActivity";

    /**
     * 无 toolbar 的界面
     */
    public static final String full_h5 = "/webview/WebViewNoToolBarActivity";

    /**
     * 直播界面
     */
    public static final String live_enter = "/trtc/LiveActivity";

    /**
     * 视频界面
     */
    public static final String video_enter = "/trtc/VideoActivity";

    /**
     * 静态 title 界面显示
     */
    public static final String static_h5 = "/webview/WebViewStaticTitleActivity";

    /**
     * tbs 加载本地界面数据
     */
    public static final String tbs_reader = "/webview/TbsReaderActivity";

    /**
     * webview fragment
     */
    public static final String webview = "/webview/WebViewFragment";

    /**
     * webview 默认 fragment
     */
    public static final String webview_default = "/webview/DefaultFragment";

    /**
     * 许可证、使用条款 界面跳转
     */
    public static final String terms_h5 = "/webview/WebViewTermsActivity";

    /**
     * 消息列表界面
     */
    public static final String msg_list = "/mine/MsgListActivity";

    /**
     * Target page for the final_h5 route flag, grouped with the other webview Activities.
     */
    public static final String final_h5 = "/webview/WebViewFinalActivity";

    /**
     * Services keep their module as the first segment, so MsgService falls in the mine group and
     * UserInfoService in the login group.
     */
    public static final String SERVICE_MSG = "/mine/service/MsgService";
    public static final String SERVICE_APP_CONFIG = "/debug/service/AppConfigService";
    public static final String SERVICE_USER_INFO = "/login/service/UserInfoService";
    public static final String SERVICE_PATH_JSON = "/service/json";
    public static final String SERVICE_PUSH = "/push/service/PushService";
    /**
     * Sits in the splash group, next to the splash page.
     */
    public static final String SERVICE_SWITCH_ENVIRONMENT = "/splash/service/EnvironmentService";

}
