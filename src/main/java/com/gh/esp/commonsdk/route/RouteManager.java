/*
 * Turns navigation requests into screen launches, dialogs, shares and events through one lazily
 * created instance. navigation(Context, EbizRoute) checks the route's flag against a fixed series
 * of special cases: scan, the share dialogs, WeChat share, share card, toast, external H5 and tab
 * bar. Any other flag is looked up in the router table that initRouterConfig loads from assets,
 * and the resulting path goes to ARouter with the extra model under the key "extra". Camera, image
 * picker, SMS, phone and contacts launches first pass through PermissionHelper with RxPermissions
 * and the app component's error handler. The service getters look each service up in ARouter on
 * every call.
 */
package com.gh.esp.commonsdk.route;

import timber.log.Timber;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.utils.ActivityUtil;
import com.calvatra.arms.utils.PermissionHelper;
import com.calvatra.arms.integration.EventBusHub;
import com.calvatra.imagepicker.bean.ImageItem;
import com.calvatra.imagepicker.ui.ImageGridActivity;
import com.calvatra.imagepicker.ui.ImagePreviewActivity;
import com.calvatra.tencentkit.share.ShareContent;
import com.calvatra.tencentkit.share.sender.WeChatSharer;
import com.calvatra.tencentkit.wechat.ui.ShareDialog;
import com.gh.esp.util.dialog.CommonDialog;
import com.gh.esp.model.EventMessage;
import com.gh.esp.util2.AppConfigUtils;
import com.gh.esp.util2.ClipboardUtils;
import com.gh.esp.util2.FileUtils;
import com.gh.esp.util2.CommonUtils;
import com.gh.esp.commonsdk.core.AppUpdateHelper;
import com.gh.esp.commonsdk.core.LaunchCache;
import com.gh.esp.commonsdk.core.TabConfigHelper;
import com.gh.esp.commonsdk.model.tab.TabCallJs;
import com.gh.esp.commonsdk.mvp.model.AppUpdateModel;
import com.gh.esp.commonsdk.mvp.model.entity.ShareEntity;
import com.gh.esp.commonsdk.mvp.ui.dialog.Share2Dialog;
import com.gh.esp.commonsdk.mvp.ui.dialog.ShareCommonDialog;
import com.gh.esp.commonservice.appconfig.service.AppConfigService;
import com.gh.esp.commonservice.appparameter.service.EnvironmentService;
import com.gh.esp.commonservice.login.service.UserInfoService;
import com.gh.esp.commonservice.msg.service.MsgService;
import com.gh.esp.commonservice.push.PushService;
import com.cytelor.esp.commonsdk.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 路由跳转管理类
 */
public class RouteManager {
    /**
     * Route flags treated as web-page routes; checkH5Flag uses them only to send URLs on
     * m.app.so.com to CommonUtils.openUrl instead of the router table.
     */
    private static String[] H5_FLAGS = {RouteConstant.ROUTER_FLAG_H5,
            RouteConstant.ROUTER_FLAG_STATIC_H5, RouteConstant.ROUTER_FLAG_FRIEND_H5,
            RouteConstant.ROUTER_FLAG_FINAL_H5, RouteConstant.ROUTER_FLAG_TERMS_H5,
            RouteConstant.ROUTER_FLAG_XXPL_H5, RouteConstant.ROUTER_FLAG_PWD_H5,
            RouteConstant.ROUTER_FLAG_FULL_H5};

    /**
     * Linear scan calling equals on each constant, so a null testFlag yields false rather than
     * throwing.
     */
    private boolean checkH5Flag(String testFlag) {
        for (String flag : H5_FLAGS) {
            if (flag.equals(testFlag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holder idiom: INSTANCE is created when RouterManagerHolder is first loaded, on the first
     * getInstance call, and JVM class initialization makes that creation happen once.
     */
    public static RouteManager getInstance() {
        return RouterManagerHolder.INSTANCE;
    }

    private RouteManager() {
    }

    private static class RouterManagerHolder {
        private static RouteManager INSTANCE = new RouteManager();
    }

    /**
     * Builds WeChat share content from the extra model. When both image fields are set, getImage
     * wins over getImg: img "a.png" with image "b.png" gives "b.png", img alone gives "a.png", and
     * neither gives "". The app id is read from AppConfigService on every call.
     */
    private ShareContent buildShareContent(RouteExtraModel extra) {
        String imageUrl = "";
        if (!TextUtils.isEmpty(extra.getImg())) {
            imageUrl = extra.getImg();
        }
        if (!TextUtils.isEmpty(extra.getImage())) {
            imageUrl = extra.getImage();
        }

        ShareContent.Builder builder = new ShareContent.Builder();
        builder.setAppId(getInstance().getAppConfigService().getApiConfig().getWxAppId());   // 设置appid
        builder.setTitle(extra.getTitle());
        builder.setUrl(extra.getUrl());
        builder.setDesc(extra.getContent());
        builder.setExtraDescription(extra.getDescription());
        builder.setText(extra.getText());
        builder.setBitmap(extra.getBitmap());
        builder.setBase64Image(extra.getBase64());
        builder.setImageUrl(imageUrl);
        builder.setType(extra.getShareType());
        builder.setPoster(extra.getPoster());
        builder.setBackPoster(extra.getCard());
        return builder.build();
    }

    /**
     * 获取带有http的
     *
     * @param url 路由链接
     * @return 路由链接
     */
    private String getRouteUrl(String url) {
        String route;
        if (url.startsWith("http:") || url.startsWith("https:")) {//带http的
            route = url;
        } else {
            // A relative URL gets the base URL of the current environment from the cached splash
            // data, and a single "/" is inserted when missing. With env "STG", both "pay/index"
            // and "/pay/index" become stgUrl + "/pay/index".
            boolean isSlash = url.startsWith("/");
            String baseUrl;
            // Switching on a String throws NullPointerException if getAppEnv returns null. Any
            // environment other than DAT or STG, including unknown ones, uses the PRD base URL.
            switch (getInstance().getAppConfigService().getAppEnv()) {
                case "DAT":
                    baseUrl = LaunchCache.getSplashBean().getDatUrl();
                    break;
                case "STG":
                    baseUrl = LaunchCache.getSplashBean().getStgUrl();
                    break;
                case "PRD":
                    baseUrl = LaunchCache.getSplashBean().getPrdUrl();
                    break;
                default:
                    baseUrl = LaunchCache.getSplashBean().getPrdUrl();
                    break;
            }
            Timber.d("Route---->baseUrl=%s", baseUrl);
            if (isSlash) {
                route = baseUrl + url;
            } else {
                route = baseUrl + "/" + url;
            }
        }
        return route;
    }

    /**
     * Loads assets/router_table.json into AppConfigUtils. navigation(Context, EbizRoute) returns
     * doing nothing while getRouterTable returns null, so this has to run before routing by flag.
     */
    public void initRouterConfig() {
        AppConfigUtils.initRouterTable(ResourceUtils.readAssets2String("router_table.json"));
    }

    /**
     * 公共跳转
     *
     * @param context 上下文
     * @param route   路由信息
     */
    public void navigation(Context context, EbizRoute route) {
        // A null route, an empty flag or a missing router table makes the call a silent no-op.
        if (route == null) {
            return;
        }
        String routeFlag = route.getFlag();
        JSONObject config = AppConfigUtils.getRouterTable();
        if (TextUtils.isEmpty(routeFlag) || config == null) {
            return;
        }
        RouteExtraModel routeExtra = route.getExtra();
        // A missing extra is replaced by an empty model so the branches below can call getters
        // without null checks. A caller-supplied extra is changed in place, for example by the
        // default tab tag set just below.
        RouteExtraModel extra = routeExtra != null ? routeExtra : new RouteExtraModel();
        if (TextUtils.isEmpty(extra.getTabTag())) {
            String mainTabTag = TabConfigHelper.getTabTag();
            Timber.d("mainTabTag=%s", mainTabTag);
            extra.setTabTag(mainTabTag);
        }

        // The scan, share, share2, share-common and WeChat branches need a FragmentActivity. With
        // any other Context those flags fall through to the router-table lookup at the end.
        if (context instanceof FragmentActivity && RouteConstant.ROUTER_FLAG_SCAN.equals(routeFlag)) {
            //扫码
            startQrCodeScanner((FragmentActivity) context);
            return;
        }
        if (context instanceof FragmentActivity && RouteConstant.ROUTER_FLAG_SHARE.equals(routeFlag)) {
            //分享
            FragmentActivity activity = (FragmentActivity) context;
            ShareDialog shareDialog = new ShareDialog();
            // The dialog's send-way callback reports the chosen way with imgSuccess 0.
            shareDialog.setData(buildShareContent(extra));

            shareDialog.setCallback(sendWay -> {
                shareCallBack(extra, sendWay, false);
            });
            shareDialog.show(activity.getSupportFragmentManager(), shareDialog.getTag());
            return;
        }
        if (context instanceof FragmentActivity && RouteConstant.ROUTER_FLAG_SHARE2.equals(routeFlag)) {
            FragmentActivity activity = (FragmentActivity) context;
            Share2Dialog shareDialog = new Share2Dialog();
            shareDialog.setData(buildShareContent(extra));
            shareDialog.setSendWayListener(sendWay ->
                    shareCallBack(extra, sendWay, false)
            );
            shareDialog.show(activity.getSupportFragmentManager(), shareDialog.getTag());
            return;
        }
        if (context instanceof FragmentActivity && RouteConstant.ROUTER_FLAG_SHARE_COMMON.equals(routeFlag)) {
            FragmentActivity activity = (FragmentActivity) context;
            String content = extra.getContent();
            // share_common needs extra content holding ShareEntity JSON. Empty content returns
            // without a dialog, and a parse failure from fastjson is not caught here.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            ShareEntity model = JSON.parseObject(content, ShareEntity.class);
            ShareCommonDialog shareDialog = new ShareCommonDialog();
            shareDialog.setData(model);
            shareDialog.setShareCallback(new ShareCommonDialog.ShareCallback() {
                @Override
                public void saveSuccess() {
                    // A saved image reports shareToType -1 and imgSuccess 1 when a callback
                    // exists, giving {"shareToType":-1,"imgSuccess":1}. Without a callback the
                    // user only sees a toast.
                    if (extra.getCallBackFun() != null) {
                        shareCallBack(extra, -1, true);
                    } else {
                        ToastUtils.showLong("图片下载完成");
                    }
                }

                @Override
                public void sendWay(int way) {
                    shareCallBack(extra, way, false);
                }
            });
            shareDialog.show(activity.getSupportFragmentManager(), shareDialog.getTag());
            return;
        }
        if (context instanceof FragmentActivity && RouteConstant.ROUTER_FLAG_SHARE_WX.equals(routeFlag)) {
            // getType is dereferenced directly, so a null type throws NullPointerException.
            // "wx_friend" selects scene 0 and any other type selects scene 1.
            boolean isSessionShare = extra.getType().equals("wx_friend");
            int shareScene = isSessionShare ? 0 : 1;
            // Only a non-session share with shareType 1 shares a local image saved under the
            // pictures directory, and it reports way 1. Everything else goes through share with
            // the scene: type "wx_timeline" with shareType 0 shares to scene 1 and reports
            // {"shareToType":1,"imgSuccess":0}.
            if (!isSessionShare && extra.getShareType() == 1) {
                String directory = FileUtils.getPicturesDirectory(context);
                WeChatSharer.getInstance().shareLocalImage(context, buildShareContent(extra), directory);
                shareCallBack(extra, 1, false);
            } else {
                // Text content goes to the clipboard before the share is sent, so it can be pasted
                // in WeChat.
                if (!TextUtils.isEmpty(extra.getContent())) {//复制文字到剪切板
                    ClipboardUtils.copyText(extra.getContent());
                    ToastUtils.showLong("内容已经复制到剪切板");
                }
                WeChatSharer.getInstance().share(context, buildShareContent(extra), shareScene);
                shareCallBack(extra, shareScene, false);
            }
            return;
        }

        // Unlike the branches above, this one runs for any Context type.
        if (RouteConstant.ROUTER_FLAG_SHARE_CARD.equals(routeFlag)) {
            // An h5 card with a URL opens the web view with a new model holding only that URL, so
            // the other extra fields are dropped.
            if ("h5".equals(extra.getType()) && !TextUtils.isEmpty(extra.getUrl())) {
                navigation("/webview/WebViewActivity", new RouteExtraModel(extra.getUrl()));
            } else {
                // Width, when present, must be a numeric string. Non-numeric text throws here.
                if (!TextUtils.isEmpty(extra.getWidth())) extra.setImgWidth(Float.parseFloat(extra.getWidth()));
                // Otherwise the nested extra object is serialized into content, replacing any
                // existing content, before ShareActivity opens with the whole model.
                extra.setContent(JSON.toJSONString(extra.getExtra()));
                navigation("/sdk/ShareActivity", extra);
            }
            return;
        }

        if (RouteConstant.ROUTER_FLAG_TOAST.equals(routeFlag)) {
            if (!TextUtils.isEmpty(extra.getContent())) {
                ToastUtils.showLong(extra.getContent());
            }
            return;
        }


        // Matches on a substring, so the host text anywhere in the URL sends it to
        // CommonUtils.openUrl and skips the router table.
        if (checkH5Flag(routeFlag) && !TextUtils.isEmpty(extra.getUrl()) && extra.getUrl().contains("m.app.so.com")) {
            CommonUtils.openUrl(context, extra.getUrl());
            return;
        }

        // Needs a non-empty pos. A tab-bar flag without pos falls through to the router-table
        // lookup.
        if (RouteConstant.ROUTER_FLAG_TAB_BAR.equals(routeFlag) && !TextUtils.isEmpty(extra.getPos())) {
            // The class name of the object returned by ActivityUtils.getTopActivity() is compared with "MainActivity".
            // When it differs, the main page is opened first so the tab event has a page to
            // receive it.
            if (!"MainActivity".equals(ActivityUtils.getTopActivity().getClass().getSimpleName())) {//判断主界面是否在最上层
                navigation("/main/MainActivity");
            }

            String flag;
            // Known positions pass through unchanged, and any other value becomes "home": pos
            // "cart" gives flag "home".
            switch (extra.getPos()) {
                case "mid":
                    flag = "mid";
                    break;
                case "right":
                    flag = "right";
                    break;
                case "mine":
                    flag = "mine";
                    break;
                case "left":
                    flag = "left";
                    break;
                case "home":
                default:
                    flag = "home";
                    break;
            }

            TabCallJs tabCallJs = new TabCallJs();
            tabCallJs.setMainFlag(flag);
            tabCallJs.setJsModel(extra.getCallback());
            // MainActivity is started first and the event is posted right after, carrying the tab
            // flag and the callback model under code 10019.
            EventBusHub.getInstance().post(new EventMessage<>(10019, tabCallJs));
            return;
        }

        // The table value is cast to String, so a non-string entry would throw ClassCastException.
        // A flag missing from the table gives null, and navigation(path, extra) then does nothing.
        String path = (String) config.get(routeFlag);
        // Only the H5 flag and "search" need a URL and get a relative one resolved: H5 with url
        // "/act" in DAT becomes datUrl + "/act". An empty URL aborts the route.
        if (RouteConstant.ROUTER_FLAG_H5.equals(routeFlag) || "search".equals(routeFlag)) {
            if (TextUtils.isEmpty(extra.getUrl())) {
                return;
            }

            extra.setUrl(getRouteUrl(extra.getUrl()));
            navigation(path, extra);
        } else {
            navigation(path, extra);
        }
    }

    /**
     * 打开相机
     *
     * @param activity Activity
     */
    public void navigationCamera(Activity activity) {
        // Same camera-permission flow as the image picker, with EXTRA_TAKE true so the picker
        // opens the camera directly.
        navigationImagePicker(activity, false, true);
    }

    /**
     * 专门针对跳转,所有跳转参数为RouteExtraModel的类型
     */
    public void navigationExtraFlag(Context context, String routeFlag, RouteExtraModel extraModel) {
        // An empty flag is ignored. Otherwise the flag and model are wrapped in an EbizRoute and
        // go through the full flag dispatch.
        if (!TextUtils.isEmpty(routeFlag)) {
            EbizRoute route = new EbizRoute();
            // The flag is taken from routeFlag, and extraModel is passed on as the route extra.
            route.setFlag(routeFlag);
            route.setExtra(extraModel);
            getInstance().navigation(context, route);
        }
    }

    /**
     * 专门针对H5页面的跳转
     *
     * @param h5url URL
     */
    public void navigationH5(FragmentActivity activity, String h5url) {
        // Goes through the full dispatch, so the m.app.so.com check and base-URL resolution for
        // relative URLs both apply.
        EbizRoute route = new EbizRoute(RouteConstant.ROUTER_FLAG_H5, new RouteExtraModel(h5url));
        getInstance().navigation(activity, route);
    }

    public void navigationStaticH5(FragmentActivity activity, String h5url, String content) {
        // Like navigationH5, but uses the static-H5 flag and also carries content in the extra
        // model.
        EbizRoute route = new EbizRoute(RouteConstant.ROUTER_FLAG_STATIC_H5, new RouteExtraModel(h5url, content));
        getInstance().navigation(activity, route);
    }

    /**
     * 专门针对PWD_H5页面的跳转
     *
     * @param h5url URL
     */
    public void navigationPwdH5(FragmentActivity activity, String h5url) {
        EbizRoute route = new EbizRoute(RouteConstant.ROUTER_FLAG_PWD_H5, new RouteExtraModel(h5url));
        getInstance().navigation(activity, route);
    }

    /**
     * 专门针对TERMS_H5页面的跳转
     *
     * @param h5url URL
     */
    public void navigationTermsH5(FragmentActivity activity, String h5url) {
        // Skips the router table and opens the terms web view directly with a bottom-open
        // transition. The activity is passed to navigation so the transition can be applied.
        ARouter.getInstance().build("/webview/WebViewTermsActivity").withObject("extra", new RouteExtraModel(h5url))
                .withTransition(R.anim.bottom_open, R.anim.anim_null).navigation(activity);
    }

    public void navigation(String path, RouteExtraModel extra) {
        // An empty or null path is ignored. A null extra navigates without the "extra" key instead
        // of putting a null object.
        if (!TextUtils.isEmpty(path)) {
            if (extra != null) {
                ARouter.getInstance().build(path).withObject("extra", extra).navigation();
            } else {
                ARouter.getInstance().build(path).navigation();
            }
        }
    }

    public void navigation(String path) {
        // Navigates to the path with no extra.
        navigation(path, null);
    }

    /**
     * 跳转登录
     */
    public void navigationLogin(Context context) {
        // A context that is not an Activity is replaced with the object from ActivityUtils.getTopActivity() before
        // navigating.
        context = context instanceof Activity ? context : ActivityUtils.getTopActivity();
        // The log tag is fixed, whichever caller starts the login.
        Timber.tag("FinoChatSDKInitializer").i("navigationLogin");
        ARouter.getInstance().build("/login/LoginActivity")
                .withTransition(R.anim.bottom_open, R.anim.anim_null)
                .navigation(context);
    }

    /**
     * Unlike the one-argument variant, this passes the context as given, without the top-activity
     * fallback, and attaches the model under "extra".
     */
    public void navigationLogin(Context context, RouteExtraModel model) {
        ARouter.getInstance().build("/login/LoginActivity")
                .withTransition(R.anim.bottom_open, R.anim.anim_null)
                .withObject("extra", model).navigation(context);
    }

    /**
     * 跳转至图片选择界面
     *
     * @param activity Activity
     */
    public void navigationImagePicker(Activity activity) {
        // Opens the picker in gallery mode, neither local config nor direct camera.
        navigationImagePicker(activity, false, false);
    }


    /**
     * 跳转至图片选择界面
     *
     * @param activity             Activity
     * @param isLocalConfig        是否使用本地配置
     * @param isOpenCameraDirectly 是否直接打开相机拍照
     */
    public void navigationImagePicker(Activity activity, boolean isLocalConfig, boolean isOpenCameraDirectly) {
        // The picker starts only after camera permission is granted, and its result comes back to
        // the activity's onActivityResult with request code 100. The activity is cast to
        // FragmentActivity for RxPermissions, so any other Activity throws ClassCastException.
        PermissionHelper.requestCamera(new PermissionHelper.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                try {
                    Intent intent = new Intent(activity, ImageGridActivity.class);
                    intent.putExtra("IS_LOCAL_CONFIG", isLocalConfig);
                    intent.putExtra(ImageGridActivity.EXTRA_TAKE, isOpenCameraDirectly);
                    activity.startActivityForResult(intent, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                Timber.d("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(permissions));
                ToastUtils.showLong("获取相机失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                Timber.d("权限校验  onRequestPermissionFailureWithAskNeverAgain=%s", JSON.toJSONString(permissions));
                ToastUtils.showLong("获取相机权限失败，请开启权限后再试");
            }
        }, new RxPermissions((FragmentActivity) activity), ActivityUtil.obtainAppComponent(activity).rxErrorHandler());

    }

    /**
     * 调起扫码界面
     */
    private void startQrCodeScanner(FragmentActivity activity) {
        // The scanner opens only after camera permission is granted. Both denial callbacks show
        // the same toast.
        PermissionHelper.requestCamera(new PermissionHelper.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                navigation("/home/QrCodeScanActivity");
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                ToastUtils.showLong("获取相机权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                ToastUtils.showLong("获取相机权限失败，请开启权限后再试");
            }
        }, new RxPermissions(activity), ActivityUtil.obtainAppComponent(activity).rxErrorHandler());
    }

    public void navigationSendSms(FragmentActivity context, String phoneNum) {
        PermissionHelper.requestSendSms(new PermissionHelper.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                // The smsto: URI pre-fills the recipient in an SMS app, which sends nothing by
                // itself. The permission request still comes first.
                Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNum));
                context.startActivity(it);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                ToastUtils.showLong("获取发送短信权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                ToastUtils.showLong("获取发送短信权限失败，请开启权限后再试");
            }
        }, new RxPermissions(context), ActivityUtil.obtainAppComponent(context).rxErrorHandler());


    }


    public void navigationCallPhone(FragmentActivity context, String phoneNum) {
        PermissionHelper.requestCallPhone(new PermissionHelper.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                // After permission is granted, the number is shown for confirmation. Only the
                // positive button fires ACTION_CALL, which dials immediately without a dialer
                // screen.
                CommonDialog.Builder builder = new CommonDialog.Builder(context);
                builder.setTitle(context.getString(R.string.title_call_phone));
                builder.setMessage(phoneNum);
                builder.setNegativeButton(context.getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss());
                builder.setPositiveButton(context.getString(R.string.call_phone), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phoneNum);
                    intent.setData(data);
                    context.startActivity(intent);
                });
                builder.create().show();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                ToastUtils.showLong("获取通话权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                ToastUtils.showLong("获取通话权限失败，请开启权限后再试");
            }
        }, new RxPermissions(context), ActivityUtil.obtainAppComponent(context).rxErrorHandler());
    }


    /**
     * 进入系统通讯录页面
     *
     * @param activity activity
     */
    public void navigationSystemContacts(Activity activity) {
        // Requests READ_CONTACTS, then opens the system contact picker. The chosen contact comes
        // back under request code 103. The FragmentActivity cast has the same ClassCastException
        // rule as the image picker.
        PermissionHelper.requestPermissions(new PermissionHelper.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                activity.startActivityForResult(intent, 103);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                Timber.d("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(permissions));
                ToastUtils.showLong("获取通讯录权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                Timber.d("权限校验  onRequestPermissionFailureWithAskNeverAgain=%s", JSON.toJSONString(permissions));
                ToastUtils.showLong("获取通讯录权限失败，请开启权限后再试");
            }
        }, new RxPermissions((FragmentActivity) activity), ActivityUtil.obtainAppComponent(activity).rxErrorHandler(), Manifest.permission.READ_CONTACTS);
    }

    /**
     * Reports the result to the extra's callback as a hand-built JSON string: way 0 and no save
     * give {"shareToType":0,"imgSuccess":0}. Without a callback, only the log line runs.
     */
    private void shareCallBack(RouteExtraModel extra, int sendWay, boolean saveSuccess) {
        Timber.d("shareCallBack---sendWay=%s|saveSuccess=%s", sendWay, saveSuccess);
        if (extra.getCallBackFun() != null) {
            extra.getCallBackFun().onCallBack("{\"shareToType\":" + sendWay + ","
                    + "\"imgSuccess\":" + ((saveSuccess ? "1" : "0")) + "}");
        }
    }

    /**
     * Offers to open this app's system details settings page. A null activity shows nothing.
     */
    private void showPermissionDialog(FragmentActivity activity, String hint) {
        if (activity == null) {
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(hint);
        builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
        builder.setPositiveButton("去开启", (dialogInterface, i) -> {
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK opens the settings screen as a separate task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
            dialogInterface.dismiss();
        });
        builder.create().show();
    }

    /**
     * Opens the image list in preview-only mode, starting at the first item. The boolean extras
     * use keys the preview screen reads by name.
     */
    public void navigationImagePreview(Activity activity, ArrayList<ImageItem> imgList) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.EXTRA_SELECTED_IMAGE_POSITION, 0);
        intent.putExtra(ImagePreviewActivity.EXTRA_IMAGE_ITEMS, imgList);
        intent.putExtra("isOrigin", true);
        intent.putExtra("IsOnlyPreview", true);
        intent.putExtra("extra_from_items", true);
        activity.startActivity(intent);
    }


    public void handleAppUpdate(FragmentActivity activity) {
        // Shows the update dialog only when update info loads. The failure callback does nothing,
        // so no error is shown.
        AppUpdateHelper.requestAppUpdate(activity, new AppUpdateHelper.UpdateCallback() {
            @Override
            public void getInfoSuccess(AppUpdateModel model) {
                AppUpdateHelper.showUpdateDialog(activity, model, true);
            }

            @Override
            public void getInfoFailure(Throwable throwable) {

            }
        });
    }

    /**
     * Each getter does a fresh ARouter lookup by path and casts the result to the service
     * interface. The path must match the one the providing module registers.
     */
    public UserInfoService getUserInfoService() {
        return (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    }

    public PushService getPushService() {
        return (PushService) ARouter.getInstance().build("/push/service/PushService").navigation();
    }

    public AppConfigService getAppConfigService() {
        return (AppConfigService) ARouter.getInstance().build("/debug/service/AppConfigService").navigation();
    }

    public EnvironmentService getEnvironmentService() {
        return (EnvironmentService) ARouter.getInstance().build("/splash/service/EnvironmentService").navigation();
    }

    public MsgService getMsgService() {
        return (MsgService) ARouter.getInstance().build("/mine/service/MsgService").navigation();
    }
}
