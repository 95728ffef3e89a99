/*
 * Extends the JS bridge web view into the app's hybrid page host: it configures the browser,
 * registers every named handler that page scripts may call, and owns the location and teardown
 * work those handlers start. initWebClient must run first, because every handler reaches the
 * hosting page through mWebPage to get its Activity. Most handlers parse the JSON payload with
 * fastjson into an EbizRoute or RouteExtraModel and pass it to RouteManager. Others ask for a
 * runtime permission and then download, save or locate. Results go back to the page through the
 * CallBackFunction passed with each call. release() undoes the view setup and stops any running
 * locator.
 */
package com.gh.esp.commonsdk.webview.x5_core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.EventBusHub;
import com.calvatra.arms.mvp.IView;
import com.calvatra.arms.utils.ActivityUtil;
import com.calvatra.arms.utils.PermissionHelper;
import com.gh.amap.AMapConfig;
import com.gh.amap.lbs.AMapLocator;
import com.gh.amap.lbs.LBSBean;
import com.gh.amap.lbs.LocationCallback;
import com.gh.amap.lbs.LocationUtils;
import com.gh.esp.model.EventMessage;
import com.gh.esp.util2.ClipboardUtils;
import com.gh.esp.util2.FileUtils;
import com.gh.esp.util2.ImageLoader2;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.commonsdk.base.EbizBaseFragment;
import com.gh.esp.commonsdk.core.ImageDownloadManager;
import com.gh.esp.commonsdk.core.TabConfigHelper;
import com.gh.esp.commonsdk.core.TokenHelper;
import com.gh.esp.commonsdk.http.CommonApi;
import com.gh.esp.commonsdk.model.BaseResp;
import com.gh.esp.commonsdk.model.WebJsModel;
import com.gh.esp.commonsdk.route.EbizRoute;
import com.gh.esp.commonsdk.route.RouteConstant;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonsdk.service.DownloadFileService;
import com.gh.esp.commonsdk.webview.HandlerName;
import com.gh.esp.commonsdk.webview.IWebViewPage;
import com.gh.esp.commonservice.appconfig.service.AppConfigService;
import com.gh.esp.commonservice.login.service.LoginCallback;
import com.gh.esp.commonservice.login.service.UserInfoService;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.cytelor.esp.commonsdk.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.crashreport.crash.h5.H5JavaScriptInterface;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;
import java.util.Map;

import timber.log.Timber;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class EbizWebView extends BridgeWebView {

    /**
     * Hosting page, set only by initWebClient; the handlers, location, logout and image-save code
     * all dereference it, so a page script must not reach a handler before initWebClient has run.
     */
    private IWebViewPage mWebPage;
    /**
     * Locator from the most recent getLocation call; each call replaces it, so release() destroys
     * only the latest one.
     */
    private AMapLocator aMapLBS;
    /**
     * Adapter built in initWebSettings; it stays null until the settings have been initialised.
     */
    private CrashReport.a mX5WebViewInterface;

    public EbizWebView(Context context) {
        super(context);
    }

    public EbizWebView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Gives the crash-report SDK the adapter that links it to this view; it returns null if
     * initWebSettings has not run yet.
     */
    public CrashReport.a getX5CrashReportInterface() {
        return mX5WebViewInterface;
    }

    /**
     * Must be called before the page loads anything that uses the bridge. The view client gets
     * both this view and the page, and the page is kept for the handlers below.
     */
    public void initWebClient(IWebViewPage iWebViewPage, EbizWebChromeClient webChromeClient) {
        this.mWebPage = iWebViewPage;
        setWebChromeClient(webChromeClient);
        setWebViewClient(new EbizWebViewClient(this, iWebViewPage));
    }


    @Override
    public void initWebSettings(WebSettings settings) {
        // The parent's settings are applied first, so every value set below overrides them.
        super.initWebSettings(settings);
        settings.setLoadWithOverviewMode(false);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        // App cache and DOM storage are enabled, the cache lives in the application cache
        // directory, and its size is unbounded, so storage is limited only by the device.
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCachePath(BaseApplication.getInstance().getCacheDir().getAbsolutePath());
        // LOAD_DEFAULT：根据cache-control决定是否从网络上取数据
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Local file access, zoom with built-in controls, wide viewport and geolocation are turned
        // on; multiple windows are off, so links that ask for a new window are not opened in a
        // separate one.
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setBlockNetworkImage(false);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 兼容模式处理混合内容
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // createInstance has to come before getInstance; the sync pushes the cookies held in
        // memory to storage before pages load.
        CookieSyncManager.createInstance(getContext());
        CookieSyncManager.getInstance().sync();

        // The app marker is appended to the engine's own agent string, so pages can detect the app
        // and its version. For version name "3.2.0" the agent ends with " GHAPP_Android_V2_3.2.0".
        final String userAgent = settings.getUserAgentString();
        settings.setUserAgentString(userAgent + " GHAPP_Android_V2_" + AppUtils.getAppVersionName());

        // Lets the crash-report SDK act on this view. The two-argument a registers a JavaScript
        // interface, c returns the content description, the no-argument a returns the current URL,
        // a(String) loads a URL, and b turns on JavaScript in the settings object captured here.
        mX5WebViewInterface = new CrashReport.a() {
            @Override
            public void a(H5JavaScriptInterface h5JavaScriptInterface, String s) {
                EbizWebView.this.addJavascriptInterface(h5JavaScriptInterface, s);
            }

            @Override
            public CharSequence c() {
                return EbizWebView.this.getContentDescription();
            }

            @Override
            public String a() {
                return EbizWebView.this.getUrl();
            }

            @Override
            public void a(String s) {
                EbizWebView.this.loadUrl(s);
            }

            @Override
            public void b() {
                settings.setJavaScriptEnabled(true);
            }
        };

    }

    @Override
    public void registerCustomHandlers() {
        // The library's DefaultHandler receives any message that is sent without a handler name.
        setDefaultHandler(new DefaultHandler());
        //获取Token
        registerHandler(HandlerName.GET_TOKEN, (data, function) -> {
            Timber.d("WebView----registerHandler---GET_TOKEN--->data=%s", data);
            // The token flow runs first, but the reply takes the session id from UserInfoService,
            // not the string handed to onSuccess. That id is wrapped in a WebJsModel and
            // serialised to JSON.
            TokenHelper.requestToken(mWebPage.getActivity(), new LoginCallback() {
                @Override
                public void onSuccess(String s) {
                    WebJsModel model = new WebJsModel();
                    model.setToken(RouteManager.getInstance().getUserInfoService().getSessionId());
                    function.onCallBack(JSON.toJSONString(model));
                }

                @Override
                public void onFailure(Throwable e) {
                }
            });
        });

        //类路由
        registerHandler(HandlerName.BRIDGE, (data, function) -> {
            // The payload is a whole EbizRoute. Before navigation, its extra is stamped with the
            // page's main tab tag, or with TabConfigHelper's tag when the page has none, so the
            // destination knows which tab it came from.
            Timber.d("WebView----registerHandler---BRIDGE--->data=%s", data);
            if (!TextUtils.isEmpty(data)) {
                EbizRoute model = JSON.parseObject(data, EbizRoute.class);
                String tabTag = mWebPage.getMainTabTag();
                if (TextUtils.isEmpty(tabTag)) {
                    tabTag = TabConfigHelper.getTabTag();
                } else {
                    tabTag = mWebPage.getMainTabTag();
                }
                if (model != null && model.getExtra() != null) {
                    model.getExtra().setTabTag(tabTag);
                }
                Timber.d("WebView----registerHandler---BRIDGE--->mainTabTag=%s", tabTag);
                RouteManager.getInstance().navigation(mWebPage.getActivity(), model);
            }
        });

        //分享
        registerHandler(HandlerName.SHARE, (data, function) -> {
            // The JS callback is stored in the extra, so the share flow can report its result to
            // the page later. SHARE2 and SHARE_WX below do the same and differ only in the route
            // flag.
            Timber.d("WebView----registerHandler---SHARE--->data=%s", data);
            if (TextUtils.isEmpty(data))
                return;
            RouteExtraModel shareModel = JSON.parseObject(data, RouteExtraModel.class);
            shareModel.setCallBackFun(function);
            EbizRoute model = new EbizRoute();
            model.setFlag(RouteConstant.ROUTER_FLAG_SHARE);
            model.setExtra(shareModel);
            RouteManager.getInstance().navigation(mWebPage.getActivity(), model);
        });

        //分享2
        registerHandler(HandlerName.SHARE2, (data, function) -> {
            Timber.d("WebView----registerHandler---SHARE2--->data=%s", data);
            if (TextUtils.isEmpty(data))
                return;
            RouteExtraModel shareModel2 = JSON.parseObject(data, RouteExtraModel.class);
            shareModel2.setCallBackFun(function);

            EbizRoute model = new EbizRoute();
            model.setFlag(RouteConstant.ROUTER_FLAG_SHARE2);
            model.setExtra(shareModel2);
            RouteManager.getInstance().navigation(mWebPage.getActivity(), model);
        });

        //名片分享
        registerHandler(HandlerName.SHARE_CARD, (data, function) -> {
            // Unlike the other share handlers, this one stores no callback in the extra, so the
            // page gets no reply through this route.
            Timber.d("WebView----registerHandler---SHARE_CARD--->data=%s", data);
            if (TextUtils.isEmpty(data))
                return;
            EbizRoute model = new EbizRoute();
            model.setFlag(RouteConstant.ROUTER_FLAG_SHARE_CARD);
            model.setExtra(JSON.parseObject(data, RouteExtraModel.class));
            RouteManager.getInstance().navigation(mWebPage.getActivity(), model);
        });

        //直接分享
        registerHandler(HandlerName.SHARE_COMMON, (data, function) -> {
            // The raw payload string is passed as content without being parsed, so the share
            // target receives exactly what the page sent.
            Timber.d("WebView----registerHandler---SHARE_COMMON--->data=%s", data);
            if (TextUtils.isEmpty(data))
                return;
            RouteExtraModel extraModel = new RouteExtraModel();
            extraModel.setCallBackFun(function);
            extraModel.setContent(data);
            EbizRoute model = new EbizRoute();
            model.setFlag(RouteConstant.ROUTER_FLAG_SHARE_COMMON);
            model.setExtra(extraModel);
            RouteManager.getInstance().navigation(mWebPage.getActivity(), model);
        });

        //分享到微信
        registerHandler(HandlerName.SHARE_WX, (data, function) -> {
            Timber.d("WebView----registerHandler---SHARE_WX--->data=%s", data);
            if (TextUtils.isEmpty(data))
                return;
            RouteExtraModel shareModel = JSON.parseObject(data, RouteExtraModel.class);
            shareModel.setCallBackFun(function);
            EbizRoute model = new EbizRoute();
            model.setFlag(RouteConstant.ROUTER_FLAG_SHARE_WX);
            model.setExtra(shareModel);
            RouteManager.getInstance().navigation(mWebPage.getActivity(), model);
        });

        //文件下载
        registerHandler(HandlerName.DOWNLOAD, (data, function) -> {
            // Only name and url from the parsed model are used, and only after storage permission
            // is granted.
            Timber.d("WebView----registerHandler---DOWNLOAD--->data=%s", data);
            if (TextUtils.isEmpty(data))
                return;
            RouteExtraModel model = JSON.parseObject(data, RouteExtraModel.class);
            downloadFile(model);
        });

        //TBS文件查看
        registerHandler(HandlerName.TBS_READER, (data, function) -> {
            Timber.d("WebView----registerHandler---TBS_READER--->data=%s", data);
            if (TextUtils.isEmpty(data))
                return;
            // Opens the document viewer route under the literal flag "view_report", with the
            // parsed payload as its extra.
            EbizRoute model = new EbizRoute();
            model.setFlag("view_report");
            model.setExtra(JSON.parseObject(data, RouteExtraModel.class));
            RouteManager.getInstance().navigation(mWebPage.getActivity(), model);
        });

        //退出登录
        registerHandler(HandlerName.LOGOUT, (data, function) -> {
            // The payload is ignored. The server call and the return to the login screen happen in
            // handleLogout.
            Timber.d("WebView----registerHandler---LOGOUT--->data=%s", data);
            // 调用退出登录接口
            handleLogout();

        });

        //登录，仅记录日志
        registerHandler(HandlerName.LOGIN, (data, function) -> {
            Timber.d("WebView----registerHandler---LOGIN--->data=%s", data);
        });

        //设置密码
        registerHandler(HandlerName.SET_PWD, (data, function) -> {
            // Takes no payload and always routes to the "setPassword" page.
            Timber.d("WebView----registerHandler---SET_PWD--->data=%s", data);
            //跳转到设置密码页面
            EbizRoute model = new EbizRoute("setPassword");
            RouteManager.getInstance().navigation(mWebPage.getActivity(), model);
        });

        //数据埋点
        registerHandler(HandlerName.TRACK, (data, function) -> {
            // Expects {"event":..., "label":..., "extra":{...}}. A missing "extra" gives null
            // params, so TCAgent gets only the event and the label.
            Timber.d("WebView----registerHandler---TRACK--->data=%s", data);
            if (TextUtils.isEmpty(data))
                return;
            JSONObject jsonObject = JSON.parseObject(data);
            String event = jsonObject.getString("event");
            String label = jsonObject.getString("label");
            JSONObject extra = jsonObject.getJSONObject("extra");
            Map<String, Object> params = extra == null ? null : extra.getInnerMap();
            TCAgent.onEvent(mWebPage.getActivity(), event, label, params);
        });

        //拨打电话或发送短信
        registerHandler(HandlerName.CALL_SYSTEM, (data, function) -> {
            Timber.d("WebView----registerHandler---CALL_SYSTEM--->data=%s", data);
            if (TextUtils.isEmpty(data))
                return;
            // Expects {"system":"tel"|"sms","number":...}. An empty number is dropped, and any
            // other system value does nothing.
            JSONObject jsonObject = JSON.parseObject(data);
            String type = jsonObject.getString("system");//tel:拨打电话,sms:发送短信
            String number = jsonObject.getString("number");
            if (TextUtils.isEmpty(number)) {
                return;
            }
            if ("tel".equals(type)) {
                RouteManager.getInstance().navigationCallPhone(mWebPage.getActivity(), number);
            } else if ("sms".equals(type)) {
                RouteManager.getInstance().navigationSendSms(mWebPage.getActivity(), number);
            }
        });

        //版本升级
        registerHandler(HandlerName.APP_UPDATE, (data, function) -> {
            Timber.d("WebView----registerHandler---APP_UPDATE--->data=%s", data);
            // Takes no payload; the update check and its UI are left to RouteManager.
            RouteManager.getInstance().handleAppUpdate(mWebPage.getActivity());
        });

        //Toast弹框
        registerHandler(HandlerName.WEBVIEW_TOAST, (data, function) -> {
            Timber.d("WebView----registerHandler---WEBVIEW_TOAST--->data=%s", data);
            // The parsed extra carries the toast content, and the toast is shown through the route
            // system rather than directly.
            if (TextUtils.isEmpty(data))
                return;
            RouteExtraModel extraModel = JSON.parseObject(data, RouteExtraModel.class);
            EbizRoute model = new EbizRoute();
            model.setFlag(RouteConstant.ROUTER_FLAG_TOAST);
            model.setExtra(extraModel);
            RouteManager.getInstance().navigation(mWebPage.getActivity(), model);
        });

        //定位
        registerHandler(HandlerName.LOCATION, (data, function) -> {
            // Answers from the location JSON cached by a previous getLocation when it exists. Only
            // when nothing is cached does it ask for permission and a new fix.
            Timber.d("WebView----registerHandler---LOCATION--->data=%s", data);
            // 取高德
            String locationData = AMapConfig.getLocationData();
            if (TextUtils.isEmpty(locationData)) {
                getLocation(function);
            } else {
                function.onCallBack(locationData);
            }
        });

        //重新请求定位信息
        registerHandler(HandlerName.REFRESH_LOCATION, (data, function) -> {
            // Always skips the cache and asks for a new fix, which also overwrites the cached
            // value.
            Timber.d("WebView----registerHandler---REFRESH_LOCATION--->data=%s", data);
            getLocation(function);
        });

        //获取android系统手机型号
        registerHandler(HandlerName.DEVICE_MODEL, (data, function) -> {
            Timber.d("WebView----registerHandler---DEVICE_MODEL--->data=%s|%s", data, Build.MODEL);
            // Replies synchronously with the bare model string, not JSON.
            function.onCallBack(Build.MODEL);
        });


        //直播场景的路由
        registerHandler(HandlerName.LIVE_ENTER, (data, function) -> {
            // Sends the parsed payload as the extra of a "live_enter" route. VIDEO_ENTER below
            // does the same with "video_enter".
            Timber.d("WebView----registerHandler---LIVE_ENTER--->data=%s", data);
            if (!TextUtils.isEmpty(data)) {
                RouteExtraModel extraModel2 = JSON.parseObject(data, RouteExtraModel.class);
                EbizRoute model2 = new EbizRoute();
                model2.setFlag("live_enter");
                model2.setExtra(extraModel2);
                RouteManager.getInstance().navigation(mWebPage.getActivity(), model2);
            }
        });


        //录播场景的路由
        registerHandler(HandlerName.VIDEO_ENTER, (data, function) -> {
            Timber.d("WebView----registerHandler---VIDEO_ENTER--->data=%s", data);
            if (!TextUtils.isEmpty(data)) {
                RouteExtraModel extraModel2 = JSON.parseObject(data, RouteExtraModel.class);
                EbizRoute model2 = new EbizRoute();
                model2.setFlag("video_enter");
                model2.setExtra(extraModel2);
                RouteManager.getInstance().navigation(mWebPage.getActivity(), model2);
            }
        });

        //发送更新用户信息事件
        registerHandler(HandlerName.UPDATE_USER_INFO, (data, function) -> {
            Timber.d("WebView----registerHandler---UPDATE_USER_INFO--->data=%s", data);
            // Takes no payload; it only posts the event code, and subscribers of that code refresh
            // the user info themselves.
            EventBusHub.getInstance().post(new EventMessage<>(10021));
        });

        //隐藏占位图
        registerHandler(HandlerName.HIDE_PLACE_HOLDER, (data, function) -> {
            Timber.d("WebView----registerHandler---HIDE_PLACE_HOLDER--->data=%s", data);
            // A fragment host hides its skeleton screen and an activity host shows its content
            // view. Any other IWebViewPage type ignores the call.
            if (mWebPage instanceof EbizBaseFragment) {
                ((EbizBaseFragment)mWebPage).hideSkeletonScreen();
            }else if (mWebPage instanceof EbizBaseActivity) {
                ((EbizBaseActivity)mWebPage).showContentView();
            }
        });

        //保存图片
        registerHandler(HandlerName.IMAGE_SAVE, (data, function) -> {
            // Needs a non-empty url in the payload. After storage permission is granted, saveImage
            // replies {"imgSuccess":"1"} or {"imgSuccess":"0"}. On a denial the user sees a toast
            // and the page gets no reply.
            Timber.d("WebView----registerHandler---IMAGE_SAVE--->data=%s", data);
            if (TextUtils.isEmpty(data))
                return;
            final RouteExtraModel info = JSON.parseObject(data, RouteExtraModel.class);
            if (info != null && !TextUtils.isEmpty(info.getUrl())) {
                //保存图片,请求权限
                PermissionHelper.requestStoragePermission(new PermissionHelper.PermissionCallback() {
                                           @Override
                                           public void onRequestPermissionFailure(List<String> list) {
                                               Timber.d("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(list));
                                               ToastUtils.showShort("获取存储权限失败，请开启权限后再试");
                                           }

                                           @Override
                                           public void onRequestPermissionFailureWithAskNeverAgain(List<String> list) {
                                               Timber.d("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(list));
                                               ToastUtils.showShort("获取存储权限失败，请开启权限后再试");
                                           }

                                           @Override
                                           public void onRequestPermissionSuccess() {
                                               saveImage(info.getUrl(), function);
                                           }
                                       }, new RxPermissions((FragmentActivity) getContext()),
                        ActivityUtil.obtainAppComponent(getContext()).rxErrorHandler());
            }
        });

        //批量保存图片
        registerHandler(HandlerName.IMAGE_SAVES, (data, function) -> {
            // Needs an images list in the payload. The whole list goes to one
            // ImageDownloadManager, and its completion callback sends {"imgSuccess":"1"} once for
            // the batch.
            Timber.d("WebView----registerHandler---IMAGE_SAVES--->data=%s", data);
            if (TextUtils.isEmpty(data))
                return;
            final RouteExtraModel info = JSON.parseObject(data, RouteExtraModel.class);
            if (info != null && info.getImages() != null) {
                //保存图片,请求权限
                PermissionHelper.requestStoragePermission(new PermissionHelper.PermissionCallback() {
                                           @Override
                                           public void onRequestPermissionFailure(List<String> list) {
                                               Timber.d("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(list));
                                               ToastUtils.showShort("获取存储权限失败，请开启权限后再试");
                                           }

                                           @Override
                                           public void onRequestPermissionFailureWithAskNeverAgain(List<String> list) {
                                               Timber.d("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(list));
                                               ToastUtils.showShort("获取存储权限失败，请开启权限后再试");
                                           }

                                           @Override
                                           public void onRequestPermissionSuccess() {
                                               ImageDownloadManager manager = new ImageDownloadManager(() -> {
                                                   if (function != null) {
                                                       function.onCallBack("{\"imgSuccess\":\"1\"}");
                                                   }
                                               });
                                               manager.startDownload(info.getImages());
                                           }
                                       }, new RxPermissions((FragmentActivity) getContext()),
                        ActivityUtil.obtainAppComponent(getContext()).rxErrorHandler());
            }
        });

        //打开第三方应用
        registerHandler(HandlerName.OPEN_OTHER_APP, (data, function) -> {
            // Expects the package name in aPackageName. An installed app is launched. Otherwise a
            // toast names appName, and nothing happens if appName is empty too.
            Timber.d("WebView----registerHandler---OPEN_OTHER_APP--->data=%s", data);
            if (TextUtils.isEmpty(data))
                return;
            final RouteExtraModel info = JSON.parseObject(data, RouteExtraModel.class);
            if (info != null && !TextUtils.isEmpty(info.getaPackageName())) {
                if (AppUtils.isAppInstalled(info.getaPackageName())) {
                    AppUtils.launchApp(info.getaPackageName());
                } else {
                    if (!TextUtils.isEmpty(info.getAppName())) {
                        ToastUtils.showShort(String.format("请先安装%s", info.getAppName()));
                    }
                }

            }
        });


        //复制到剪切板
        registerHandler(HandlerName.COPY_CLIPBOARD, (data, function) -> {
            // Copies only the content field of the parsed payload; an empty field copies nothing.
            Timber.d("WebView----registerHandler---COPY_CLIPBOARD--->data=%s", data);
            if (TextUtils.isEmpty(data)) {
                return;
            }
            final RouteExtraModel model = JSON.parseObject(data, RouteExtraModel.class);
            if (model != null && !TextUtils.isEmpty(model.getContent())) {
                ClipboardUtils.copyText(model.getContent());
            }
        });

    }

    /**
     * 下载文件
     */
    private void downloadFile(RouteExtraModel data) {
        // Storage permission is checked first. Only on success does DownloadFileService start,
        // with the file name and URL from the page; either kind of denial just shows a toast.
        PermissionHelper.requestStoragePermission(new PermissionHelper.PermissionCallback() {

                               @Override
                               public void onRequestPermissionFailure(List<String> deniedPermissions) {
                                   Timber.d("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(deniedPermissions));
                                   ToastUtils.showShort("获取存储权限失败，请开启权限后再试");
                               }

                               @Override
                               public void onRequestPermissionFailureWithAskNeverAgain(List<String> neverAskAgainPermissions) {
                                   Timber.d("权限校验  onRequestPermissionFailureWithAskNeverAgain=%s", JSON.toJSONString(neverAskAgainPermissions));
                                   ToastUtils.showShort("获取存储权限失败，请开启权限后再试");
                               }

                               @Override
                               public void onRequestPermissionSuccess() {
                                   Timber.d("权限校验  onRequestPermissionSuccess");
                                   DownloadFileService.startDownload(getContext(), data.getName(), data.getUrl());
                               }
                           }, new RxPermissions((FragmentActivity) getContext()),
                ActivityUtil.obtainAppComponent(getContext()).rxErrorHandler());
    }

    /**
     * 获取定位
     */
    private void getLocation(CallBackFunction function) {
        // Asks for location permission through the page's activity and LocationUtils. After a
        // grant it takes one fix and sends it to the page as JSON.
        PermissionHelper.requestLocationPermission(new PermissionHelper.PermissionCallback() {
            @Override
            public void onRequestPermissionFailure(List<String> list) {
                ToastUtils.showShort("获取定位权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> list) {
                ToastUtils.showShort("获取定位权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionSuccess() {
                // A new single-shot locator replaces any earlier one in aMapLBS, so a repeated
                // request starts a new fix.
                AMapLocator.Builder builder = new AMapLocator.Builder(getContext());
                builder.setDebug(true);
                builder.setOnceLocation(true);
                aMapLBS = builder.build();

                aMapLBS.startLocation(new LocationCallback() {
                    @Override
                    public void onSuccess(LBSBean data) {
                        // The reply looks like {"city":"...","longitude":116.4,"latitude":39.9}.
                        // The same string is cached in AMapConfig, so later LOCATION calls answer
                        // without locating.
                        JSONObject obj = new JSONObject();
                        obj.put("city", data.city);
                        obj.put("longitude", data.longitude);
                        obj.put("latitude", data.latitude);
                        AMapConfig.setLocationData(obj.toJSONString());
                        function.onCallBack(obj.toJSONString());
                        // The locator is stopped once the first result is sent; it is not
                        // destroyed until release().
                        if (aMapLBS != null) {
                            aMapLBS.stopLocation();
                        }
                    }

                    @Override
                    public void onFailure(LBSBean data, String error) {
                    }
                });

            }
        }, new RxPermissions(mWebPage.getActivity()), ActivityUtil.obtainAppComponent(mWebPage.getActivity()).rxErrorHandler(),
                LocationUtils.getInstance(mWebPage.getActivity()));
    }

    /**
     * 执行退出登录
     */
    private void handleLogout() {
        // The logout URL comes from the app's API config and is sent with the current session id.
        // The page's activity is cast to IView for the scheduler transform, so it must implement
        // IView.
        AppConfigService appConfigService = RouteManager.getInstance().getAppConfigService();
        UserInfoService userInfoService = RouteManager.getInstance().getUserInfoService();
        AppComponent appComponent = ActivityUtil.obtainAppComponent(mWebPage.getActivity());
        appComponent.repositoryManager().obtainRetrofitService(CommonApi.class).logout(appConfigService
                .getApiConfig().getLogoutApi(), userInfoService.getSessionId(), "")
                .compose(RxUtils.applySchedulers((IView) mWebPage.getActivity(), false))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(appComponent.rxErrorHandler()) {
                    // The response body is ignored; completion is the only signal used.
                    @Override
                    public void onNext(BaseResp baseResp) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The login page opens before the host activity finishes, so the task
                        // still has a screen while this one closes.
                        userInfoService.showLoginPage(mWebPage.getActivity(), true);
                        mWebPage.getActivity().finish();
                    }
                });
    }


    /**
     * 保存图片
     */
    final void saveImage(final String url, final CallBackFunction function) {
        // An empty URL returns at once without calling back.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Downloads the image to a Drawable, turns it into a Bitmap and writes it to FileUtils'
        // save directory. The page hears back only from the file-write step: "1" with a toast on
        // success, "0" on failure.
        ImageLoader2.downloadImage(mWebPage.getActivity(), url, new ImageLoader2.ImageSaveCallback() {
            @Override
            public void saveSuccess(boolean isSuccess, Drawable drawable) {
                if (isSuccess && drawable != null) {
                    String path = FileUtils.getSaveDir(mWebPage.getActivity());
                    Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.drawable2Bitmap(drawable);
                    FileUtils.saveBitmap(mWebPage.getActivity(), path, bitmap, new FileUtils.FileSaveCallback() {
                        @Override
                        public void onSaveFailed(Exception e) {
                            if (function != null) {
                                function.onCallBack("{\"imgSuccess\":\"0\"}");
                            }
                        }

                        @Override
                        public void onSaveSucceed(String filePath) {
                            if (function != null) {
                                function.onCallBack("{\"imgSuccess\":\"1\"}");
                            }
                            ToastUtils.showShort(R.string.saved_system_album);
                        }
                    });
                }
            }

            @Override
            public void saveError() {
            }
        });
    }

    /**
     * Teardown order: the view is detached from its parent, the page is replaced with about:blank,
     * and both clients are cleared so no further callbacks reach the page. Only then is the view
     * destroyed. The view must not be used after this call.
     */
    public void release() {
        ViewParent parent = this.getParent();
        if (parent != null) {
            ViewGroup group = (ViewGroup) parent;
            group.removeView(this);
        }
        removeAllViews();
        loadUrl("about:blank");
        this.setWebChromeClient(null);
        this.setWebViewClient(null);
        this.destroy();

        // Frees the locator from the latest getLocation call, if any ran.
        if (aMapLBS != null) {
            aMapLBS.destroy();
        }
    }
}
