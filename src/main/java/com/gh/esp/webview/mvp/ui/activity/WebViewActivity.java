/*
 * Hosts a JsBridge web page opened with a RouteExtraModel and lets that page drive the native
 * screen. registerHandler maps named bridge calls from JavaScript to toolbar changes, navigation,
 * phone or SMS, contacts, QR scanning and image picking, and native events go back to the page
 * through APP_CALL_WEB_IN_JS. When a request needs another screen, the handler stores the page's
 * CallBackFunction in a field and sets a flag; onActivityResult or the EventBus onEvent later
 * reads that state to answer the page. Back handling runs in a fixed order: page interception,
 * logout dialog, return-to-first, web history, then closing. Every finish posts event 10023, which
 * each subscribed instance forwards into its own page.
 */
package com.gh.esp.webview.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.EventBusHub;
import com.calvatra.arms.utils.ActivityUtil;
import com.calvatra.imagepicker.ImagePicker;
import com.calvatra.imagepicker.bean.ImageItem;
import com.calvatra.imagepicker.ui.ImageGridActivity;
import com.calvatra.tencentkit.share.sender.ShareTypeStore;
import com.gh.esp.model.EventMessage;
import com.gh.esp.util2.ColorUtils;
import com.gh.esp.util2.FileUtils;
import com.gh.esp.util2.ImageLoader2;
import com.gh.esp.common.util.ImageUploadUtils;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.util2.StatusBarUtils;
import com.gh.esp.util2.CommonUtils;
import com.gh.esp.commonres.widget.StatusBarHeightView;
import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.commonsdk.core.TabConfigHelper;
import com.gh.esp.commonsdk.core.WindowResizeHelper;
import com.gh.esp.commonsdk.http.CommonApi;
import com.gh.esp.commonsdk.model.AppJsModel;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.commonsdk.model.ToolBarModel;
import com.gh.esp.commonsdk.model.UploadImageResult;
import com.gh.esp.commonsdk.mvp.ui.dialog.BottomDialog;
import com.gh.esp.commonsdk.mvp.ui.popwin.MenuPopWin;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonsdk.webview.HandlerName;
import com.gh.esp.commonsdk.webview.IWebViewPage;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebChromeClient;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.gh.esp.commonservice.appconfig.service.AppConfigService;
import com.gh.esp.commonservice.login.service.UserInfoService;
import com.gh.esp.util.dialog.CommonDialog;
import com.gh.esp.webview.R;
import com.gh.esp.webview.R2;
import com.gh.esp.webview.mvp.model.entity.ContactModel;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tencent.smtt.sdk.WebBackForwardList;

import timber.log.Timber;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most methods null-check mExtra because the activity can start without that route extra.
 */
@Route(path = "/webview/WebViewActivity")
@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends EbizBaseActivity implements IWebViewPage {
    
    @BindView(R2.id.status_bar) StatusBarHeightView mStatusBar;
    @BindView(R2.id.toolbar) Toolbar mToolbar;
    @BindView(R2.id.web_view) EbizWebView mWebView;

    /**
     * Route arguments: URL, title, tab tag and the flags that control swipe-back, pull refresh,
     * refresh on resume and back behaviour.
     */
    @Autowired(name = "extra") RouteExtraModel mExtra;
    @Autowired(name = "/debug/service/AppConfigService") AppConfigService mAppConfigService;
    /**
     * Used only by the logout dialog, to open the login page.
     */
    @Autowired(name = "/login/service/UserInfoService") UserInfoService mUserInfoService;

    private EbizWebChromeClient mChromeClient;
    private MenuPopWin mMenuPopWin;
    /**
     * Set by OPEN_IMG. It tells onActivityResult and handleImageChoose to send the picked image's
     * local path straight back to mOpenImageCallBack, without uploading it.
     */
    private boolean mIsOpenImgCheck;
    /**
     * Set by UPLOAD_IMG. The picked image is uploaded by uploadImage, and the server result goes
     * to mUploadImageCallBack.
     */
    private boolean mIsUploadImage;
    /**
     * Callbacks are kept between the bridge call and the later result because the answer arrives
     * in another lifecycle method. The scan callback is answered from event 10012 in onEvent.
     */
    private CallBackFunction mUploadImageCallBack;
    private CallBackFunction mOpenImageCallBack;
    private CallBackFunction mScanCallBack;
    /**
     * Substrings of history URLs that onBackPressed steps over. It is empty here, so back
     * navigation changes only in subclasses that fill it.
     */
    protected String[] backUrls = new String[]{};
    // 拍照弹框
    private BottomDialog mUploadImgDialog;
    /**
     * Shared by the single right button (setRightButton) and the two-button setup
     * (WEBVIEW_SET_BUTTON). Whichever ran last supplies the route and sub-buttons used by the
     * click listener in initListener.
     */
    private ToolBarModel mToolBarModel;
    /**
     * Set only from WEBVIEW_LEFT_BUTTON when intercept is "1". While it is true, every back press
     * is sent to the page instead of closing anything.
     */
    private boolean mIsBackIntercept;// 是否拦截返回 
    // 退出登录时的弹框
    private CommonDialog mLogoutDialog;
    // 网页加载失败
    private boolean mLoadError;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.webview_activity;
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    @Override
    public String getMainTabTag() {
        // Without route extras, the tab tag falls back to the global TabConfigHelper value. finish
        // uses this tag as the pos of the close event.
        if (mExtra == null) {
            return TabConfigHelper.getTabTag();
        }
        return mExtra.getTabTag();
    }

    @Override
    protected void initDataSafe() {
        // Nothing loads when the extra or its URL is missing, so the page stays on the loading
        // view shown in initView.
        if (mExtra != null) {
            if (!TextUtils.isEmpty(mExtra.getUrl())) {
                setSwipeBackEnable(!mExtra.shouldForbidSwipeBack());
                // A close icon replaces the back arrow when back jumps all the way to the page
                // above MainActivity instead of going back one step.
                if (mExtra.shouldBackToFirst()) {
                    mToolbar.setBackIvResource(R.mipmap.common_icon_close_black);
                } else {
                    mToolbar.setBackIvResource(R.mipmap.common_tool_bar_icon_back);
                }
                Timber.tag(TAG).i("WebView----->url=%s", mExtra.getUrl());
                mWebView.loadUrl(mExtra.getUrl());
                // Pull-to-refresh is set only when the layout actually has a refresh layout.
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnableRefresh(mExtra.shouldWebPullRefresh());
                }
                // A right button given in the route is applied the same way as one the page sends
                // later through WEBVIEW_RIGHT_BUTTON.
                if (mExtra.getWebview_right_button() != null) {
                    setRightButton(mExtra.getWebview_right_button());
                }
                Timber.tag(TAG).i("WebView----->TabTag=%s", mExtra.getTabTag());
            }
        }
    }

    @Override
    public void initListener() {
        // The listener receives the tapped slot index. Index 1 tells the page about the click and
        // then follows the stored route. Any other index opens the drop-down built from the
        // model's sub-buttons.
        mToolbar.setOnRightViewClickListener((v, index) -> {
            if (index == 1) {
                Timber.d("WebView----registerHandler---WEBVIEW_RIGHT_BUTTON---> click");
                if (mToolBarModel != null) {
                    String jsonString = JSON.toJSONString(new AppJsModel(HandlerName.TRIGGER_RIGHT_BUTTON_CLICK));
                    mWebView.callHandler(HandlerName.APP_CALL_WEB_IN_JS, jsonString, null);
                    RouteManager.getInstance().navigation(WebViewActivity.this, mToolBarModel.getRoute());
                }
            } else {
                Timber.d("WebView----registerHandler---WEBVIEW_SET_BUTTON---> click");
                if (mToolBarModel != null && mToolBarModel.getSubBtns() != null) {
                    if (mToolBarModel.getSubBtns().size() > 0) {
                        // The popup is built once, from the sub-buttons present at the first tap,
                        // and reused on later taps. Each item tap sends its position back to the
                        // page.
                        if (mMenuPopWin == null) {
                            mMenuPopWin = MenuPopWin.newInstance(getActivity(), mToolBarModel.getSubBtns());
                            mMenuPopWin.setOnItemClickListener(position -> {
                                AppJsModel model = new AppJsModel(HandlerName.TRIGGER_RIGHT_SET_BUTTON_CLICK);
                                model.setIndex(position);
                                mWebView.callHandler(HandlerName.APP_CALL_WEB_IN_JS, JSON.toJSONString(model), null);
                            });
                        }
                        // The popup is anchored under the text view or the image view, matching
                        // the kind of view that was tapped.
                        if (v instanceof TextView) {
                            mMenuPopWin.showAsDropDown(mToolbar.getRightTv1());
                        } else {
                            mMenuPopWin.showAsDropDown(mToolbar.getRightIv1());
                        }

                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        // Window and status-bar setup runs before super.initView. The loading view shown here
        // stays until onProgressChanged reports 100.
        WindowResizeHelper.assistActivity(this);
        StatusBarUtils.setFitsSystemWindows(this, false);
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarLightMode(this, true);
        super.initView();
        showLoadingView();
        // Kept in a field because onActivityResult hands it any result that the other branches do
        // not claim.
        mChromeClient = new EbizWebChromeClient(this);
        mWebView.initWebClient(this, mChromeClient);
        registerHandler();
    }

    /**
     * Each handler is keyed by a HandlerName and receives the page's JSON string. Most return
     * early on empty data. Only UPLOAD_IMG, SCAN_CALLBACK and OPEN_IMG keep the CallBackFunction
     * to answer later.
     */
    private void registerHandler() {

        // 右上角一个button事件
        mWebView.registerHandler(HandlerName.WEBVIEW_RIGHT_BUTTON, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Timber.d("WebView----registerHandler---WEBVIEW_RIGHT_BUTTON--->data=%s", data);
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                ToolBarModel model = JSON.parseObject(data, ToolBarModel.class);
                // setRightButton also stores the model, so a later tap uses this model's route.
                setRightButton(model);
            }
        });

        // 右上角一个button事件取消
        mWebView.registerHandler(HandlerName.WEBVIEW_RIGHT_BUTTON_CLEAR, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Timber.d("WebView----registerHandler---WEBVIEW_RIGHT_BUTTON--->data=%s", data);
                // Clearing hides both the image and the text of the first right slot, but
                // mToolBarModel keeps its old value.
                mToolbar.getRightIv0().setBackgroundResource(0);
                mToolbar.getRightIv0().setVisibility(View.GONE);
                mToolbar.getRightTv0().setText("");
                mToolbar.getRightTv0().setVisibility(View.GONE);
            }
        });

        // 右上角两个button事件
        mWebView.registerHandler(HandlerName.WEBVIEW_SET_BUTTON, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Timber.d("WebView----registerHandler---WEBVIEW_SET_BUTTON--->data=%s", data);
                if (TextUtils.isEmpty(data)) {
                    return;
                }

                // Parsing and display are wrapped so that malformed JSON or a bad value only
                // prints a stack trace instead of failing the bridge call.
                try {
                    // title / img
                    mToolBarModel = JSON.parseObject(data, ToolBarModel.class);

                    // The image wins over the title: when both are set, only the image is shown. A
                    // title colour is applied only if ColorUtils accepts it, since
                    // Color.parseColor throws on an unparsable string.
                    if (!TextUtils.isEmpty(mToolBarModel.getImg())) {
                        ImageView rightIv1 = mToolbar.getRightIv1();
                        rightIv1.setVisibility(View.VISIBLE);
                        ImageLoader2.loadImage(getContext(), rightIv1, mToolBarModel.getImg());
                    } else if (!TextUtils.isEmpty(mToolBarModel.getTitle())) {
                        TextView rightTv1 = mToolbar.getRightTv1();
                        rightTv1.setVisibility(View.VISIBLE);
                        rightTv1.setText(mToolBarModel.getTitle());
                        if (ColorUtils.isColor(mToolBarModel.getTitle_color())) {
                            rightTv1.setTextColor(Color.parseColor(mToolBarModel.getTitle_color()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // 右上角两个button事件取消
        mWebView.registerHandler(HandlerName.WEBVIEW_SET_BUTTON_CLEAR, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Timber.d("WebView----registerHandler---WEBVIEW_SET_BUTTON_CLEAR--->data=%s", data);
                // As with the single-button clear, the stored model and any popup already built
                // stay as they were.
                mToolbar.getRightIv1().setBackgroundResource(0);
                mToolbar.getRightIv1().setVisibility(View.GONE);
                mToolbar.getRightTv1().setText("");
                mToolbar.getRightTv1().setVisibility(View.GONE);
            }
        });

        // 左上角事件
        mWebView.registerHandler(HandlerName.WEBVIEW_LEFT_BUTTON, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Timber.d("WebView----registerHandler---WEBVIEW_LEFT_BUTTON--->data=%s", data);
                if (!TextUtils.isEmpty(data)) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    String img = jsonObject.getString("img");
                    String title = jsonObject.getString("title");
                    String intercept = jsonObject.getString("intercept");
                    String titleColor = jsonObject.getString("titleColor");

                    // Interception is recomputed on every call, so sending this handler again
                    // without "1" turns it off.
                    mIsBackIntercept = "1".equals(intercept);
                    // The order of priority is image, then title, then the default back arrow. The
                    // back icon becomes INVISIBLE rather than GONE when a title shows, so it still
                    // takes up its space in the toolbar.
                    if (!TextUtils.isEmpty(img)) {
                        mToolbar.getBackIv().setVisibility(View.VISIBLE);
                        mToolbar.getLeftTv().setVisibility(View.GONE);
                        ImageLoader2.loadImage(getContext(), mToolbar.getBackIv(), img);
                    } else if(!TextUtils.isEmpty(title)){
                        mToolbar.getBackIv().setVisibility(View.INVISIBLE);
                        TextView tv = mToolbar.getLeftTv();
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(title);
                        String colorStr = ColorUtils.formatColor(titleColor);
                        if (ColorUtils.isColor(colorStr)) {
                            tv.setTextColor(Color.parseColor(colorStr));
                        }
                        // Tapping the title goes through onBackPressed, so interception and the
                        // other back rules still apply.
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBackPressed();
                            }
                        });
                    } else {
                        mToolbar.getBackIv().setVisibility(View.VISIBLE);
                        mToolbar.getLeftTv().setVisibility(View.GONE);
                        mToolbar.setBackIvResource(R.mipmap.common_tool_bar_icon_back);
                    }
                }
            }
        });

        // 设置title
        mWebView.registerHandler(HandlerName.WEBVIEW_TITLE, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Timber.d("WebView----registerHandler---WEBVIEW_TITLE--->data=%s", data);
                if (!TextUtils.isEmpty(data)) {
                    // A missing title clears the toolbar title instead of leaving the old one in
                    // place.
                    String title = JSON.parseObject(data).getString("title");
                    title = TextUtils.isEmpty(title) ? "" : title;
                    mToolbar.setTitleText(title);
                }
            }
        });

        // 上传图片
        mWebView.registerHandler(HandlerName.UPLOAD_IMG, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Timber.d("WebView----registerHandler---UPLOAD_IMG--->data=%s", data);
                // Storing the callback and the flag here is what makes onActivityResult send the
                // picked image through uploadImage.
                mUploadImageCallBack = function;
                mIsUploadImage = true;
                // The menu dialog is built once. Its first item (拍照, take photo) is position 0 and
                // the gallery item is position 1 in handleImagePickerType.
                if (mUploadImgDialog == null) {
                    mUploadImgDialog = new BottomDialog();
                    List<String> list = new ArrayList<>();
                    list.add("拍照");
                    list.add("照片图库");
                    mUploadImgDialog.setData(list);
                    mUploadImgDialog.setOnMenuClickListenerr((pos, menu) -> handleImagePickerType(pos));
                }
                mUploadImgDialog.show(getSupportFragmentManager(), mUploadImgDialog.getTag());
            }
        });

        // 修改导航栏颜色/字体颜色
        mWebView.registerHandler(HandlerName.NAVIGATION_COLOR, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Timber.d("WebView----registerHandler---NAVIGATION_COLOR--->data=%s", data);
                if (!TextUtils.isEmpty(data)) {
                    ToolBarModel colorModel = JSON.parseObject(data, ToolBarModel.class);

                    // Each colour is applied only if ColorUtils accepts it. The bar colour is set
                    // on both the status-bar spacer and the toolbar so the two match.
                    if (ColorUtils.isColor(colorModel.getBar_color())) {
                        mStatusBar.setBackgroundColor(Color.parseColor(colorModel.getBar_color()));
                        mToolbar.setBackgroundColor(Color.parseColor(colorModel.getBar_color()));
                    }

                    if (ColorUtils.isColor(colorModel.getTitle_color())) {
                        mToolbar.getTitleTv().setTextColor(Color.parseColor(colorModel.getTitle_color()));
                    }
                }
            }
        });

        // 扫码
        mWebView.registerHandler(HandlerName.SCAN_CALLBACK, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Timber.d("WebView----registerHandler---SCAN_CALLBACK--->data=%s", data);
                // The scanner opens with the callBack flag set. Its result arrives as EventBus
                // code 10012, which onEvent passes to this stored callback.
                mScanCallBack = function;
                RouteExtraModel model = new RouteExtraModel();
                model.setCallBack(true);
                RouteManager.getInstance().navigation("/home/QrCodeScanActivity", model);
            }
        });

        // 返回上一页
        mWebView.registerHandler(HandlerName.GO_BACK, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Timber.d("WebView----registerHandler---GO_BACK--->data=%s", data);

                // 需要回到首页
                if (mExtra.shouldBackToFirst()) {
                    List<Activity> list = ActivityUtils.getActivityList();
                    Collections.reverse(list); // utilcode lists the top activity first
                    for (int i = 0; i < list.size(); i++) {
                        if ("MainActivity".equals(list.get(i).getClass().getSimpleName())) {
                            Activity activity = list.get(i + 1);
                            ActivityUtils.finishToActivity(activity, false);
                            return;
                        }
                    }
                }

                if (!TextUtils.isEmpty(data)) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    // 返回后刷新
                    String refresh = jsonObject.getString("refresh");
                    // 返回几个 web 页面
                    String indexStr = jsonObject.getString("index");
                    // index counts the web pages to leave, this one included. A missing index
                    // means -1, and the sign is dropped, so -3 and 3 both close three pages.
                    // Example: with five activities listed bottom first, index 3 finishes those at
                    // positions 3 and 2, then this one at position 4.
                    int index = -1;
                    if (!TextUtils.isEmpty(indexStr)) {
                        index = Integer.parseInt(indexStr);
                    }
                    // 首先关闭中间的堆栈, 弹出几个
                    index = Math.abs(index);
                    List<Activity> list = ActivityUtils.getActivityList();
                    Collections.reverse(list); // utilcode lists the top activity first
                    int size = list.size();
                    if (index > 1) {
                        // Each removal is on the end side, so the lower positions still to be
                        // visited do not shift, and size - 1 - i stays correct. The i < size check
                        // stops a large index from running past the bottom.
                        for (int i = 1; i <= index - 1 && i < size; i++) {
                            Activity activity = list.get(size - 1 - i);
                            list.remove(size - 1 - i);
                            activity.finish();
                        }
                    }
                    // 如果返回后的页面要进行刷新
                    if ("1".equals(refresh)) {
                        EventBusHub.getInstance().post(new EventMessage<>(10014, jsonObject));
                    }

                    // 最后自己关闭
                    finish();
                }
            }
        });

        // 获取联系人列表
        mWebView.registerHandler(HandlerName.CONTACT_LIST, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Timber.d("WebView----registerHandler---CONTACT_LIST--->data=%s", data);
                // onActivityResult handles request code 103 by reading the chosen contact and
                // sending it back with TRIGGER_CONTACTLIST_SELECTED.
                RouteManager.getInstance().navigationSystemContacts(WebViewActivity.this);
            }
        });

        // 调用系统自带的电话或者短信
        mWebView.registerHandler(HandlerName.CALL_SYSTEM, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Timber.d("WebView----registerHandler---CALL_SYSTEM--->data=%s", data);
                if (!TextUtils.isEmpty(data)) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    String system = jsonObject.getString("system");
                    String number = jsonObject.getString("number");

                    if (TextUtils.isEmpty(number)) {
                        return;
                    }
                    // Only "tel" and "sms" do anything. Any other system value, or an empty
                    // number, does nothing.
                    if ("tel".equals(system)) {
                        RouteManager.getInstance().navigationCallPhone(getActivity(), number);
                    } else if ("sms".equals(system)) {
                        RouteManager.getInstance().navigationSendSms(getActivity(), number);
                    }
                }
            }
        });

        // 导航栏显示
        mWebView.registerHandler(HandlerName.NAVIGATION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Timber.d("WebView----registerHandler---NAVIGATION--->data=%s", data);
                if (!TextUtils.isEmpty(data)) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    String hiddenLeft = jsonObject.getString("hiddenLeft");
                    String hiddenRight = jsonObject.getString("hiddenRight");
                    String title = jsonObject.getString("title");
                    if (!TextUtils.isEmpty(title)) {
                        mToolbar.setTitleText(title);
                    }
                    // Any value other than "1", including a missing one, shows that side, so every
                    // call sets both sides.
                    mToolbar.setBackIvVisibility(!"1".equals(hiddenLeft));
                    mToolbar.setRightBtnVisibility(!"1".equals(hiddenRight));
                }
            }
        });

        // 文件选择
        mWebView.registerHandler(HandlerName.OPEN_IMG, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Timber.d("WebView----registerHandler---OPEN_IMG--->data=%s", data);
                if (!TextUtils.isEmpty(data)) {
                    // Unlike UPLOAD_IMG, the picked image's local path goes back to the page
                    // unuploaded, through mOpenImageCallBack.
                    mOpenImageCallBack = function;
                    mIsOpenImgCheck = true;
                    String openType = JSON.parseObject(data).getString("openType");
                    // A missing or non-numeric openType falls back to 0, the same choice as the
                    // dialog's take-photo item.
                    int type = 0;
                    try {
                        type = Integer.parseInt(openType);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    handleImagePickerType(type);
                }
            }
        });
    }

    private void handleImagePickerType(int pos) {
        // The third argument is true only for 0, the dialog's take-photo entry. Every other value
        // gets the gallery mode.
        if (pos == 0) {
            RouteManager.getInstance().navigationImagePicker(WebViewActivity.this, false, true);
        } else {
            RouteManager.getInstance().navigationImagePicker(WebViewActivity.this, false, false);
        }
    }

    private void setRightButton(ToolBarModel model) {

        try {
            // The model is stored before it is used, so a later tap on the button can read its
            // route even if display fails.
            mToolBarModel = model;
            if (!TextUtils.isEmpty(mToolBarModel.getImg())) {
                ImageView rightIv0 = mToolbar.getRightIv0();
                rightIv0.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(getContext(), rightIv0, mToolBarModel.getImg());
            } else if (!TextUtils.isEmpty(mToolBarModel.getTitle())) {
                TextView rightTv0 = mToolbar.getRightTv0();
                rightTv0.setVisibility(View.VISIBLE);
                rightTv0.setText(mToolBarModel.getTitle());
                if (ColorUtils.isColor(mToolBarModel.getTitle_color())) {
                    rightTv0.setTextColor(Color.parseColor(mToolBarModel.getTitle_color()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onProgressChanged(int newProgress) {
        // Any progress report ends a pull refresh. The content view replaces the loading view only
        // at 100, so a page that never reaches 100 keeps the loading view.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        Timber.tag(TAG).d("onProgressChanged=%d", newProgress);
        if (newProgress == 100) {
            showContentView();
        }
    }

    @Override
    public void onPageStart(EbizWebView view, String url) {
        IWebViewPage.super.onPageStart(view, url);
    }

    @Override
    public void onWebViewFinished(EbizWebView view, String url) {

    }

    @Override
    public void onPageError() {
        mLoadError = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(BridgeWebView view, String url) {
        // A URL containing this host fragment is handed to an external browser. Returning true
        // stops the web view from loading it.
        if (url.contains("m.app.so.com")) {
            CommonUtils.openBrowser(this, url);
            return true;
        }
        // A URL containing closewebview is a close signal: the page is told TRIGGER_WEBVIEW_CLOSE
        // and the activity finishes.
        if (url.contains("closewebview")) {
            finishWebView();
            return true;
        }
        // Every other URL loads normally in the web view.
        return false;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flags are checked before the request code. upLoadImage reads the image only for
        // request 100 with the picker's RESULT_CODE_ITEMS. The flag is cleared afterwards either
        // way, so a cancelled pick also ends the pending request. It is cleared only after the
        // call because handleImageChoose reads it to choose the callback.
        if (mIsUploadImage) {
            upLoadImage(requestCode, resultCode, data);
            mIsUploadImage = false;
        } else if (mIsOpenImgCheck) {
            upLoadImage(requestCode, resultCode, data);
            mIsOpenImgCheck = false;
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            String[] contacts = CommonUtils.getContactInfo(getContext(), uri);
            AppJsModel model = new AppJsModel(HandlerName.TRIGGER_CONTACTLIST_SELECTED);
            model.setData(new ContactModel(contacts[0], contacts[1]));
            mWebView.callHandler(HandlerName.APP_CALL_WEB_IN_JS, JSON.toJSONString(model), null);
        } else {
            // Every result not claimed by the branches above goes to the chrome client.
            mChromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleImageChoose(@Nullable Intent data) {
        // Only the first picked image is used. A null intent or a null first item shows the
        // failure toast and leaves the page's callback unanswered.
        if (data == null) {
            ToastUtils.showShort(getString(R.string.image_picker_choose_fail));
            return;
        }

        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImageGridActivity.EXTRA_RESULT_ITEMS);
        if (images != null && images.get(0) != null) {
            String path = images.get(0).path;
            // Open-image requests get the local path back as {"imgUrl": path}. Upload requests
            // pass the path to uploadImage, whose result goes to mUploadImageCallBack.
            if (mIsOpenImgCheck) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("imgUrl", path);
                mOpenImageCallBack.onCallBack(jsonObject.toString());
            } else if(mIsUploadImage) {
                uploadImage(path);
            }
        } else {
            ToastUtils.showShort(getString(R.string.image_picker_choose_fail));
        }
    }

    /**
     * Back runs a fixed chain in which each step returns once it acts: page interception, logout
     * confirmation, return-to-first, web history, and finally closing with TRIGGER_WEBVIEW_CLOSE.
     */
    @Override
    public void onBackPressed() {

        if (mIsBackIntercept) {
            mWebView.callHandler(HandlerName.APP_CALL_WEB_IN_JS, JSON.toJSONString(new AppJsModel(
                    HandlerName.TRIGGER_LEFT_BUTTON_CLICK)), null);
            return;
        }

        // 登录时,需要显示退出弹框
        if (mExtra != null && mExtra.isBackToLogin()) {
            showQuitDialog();
            return;
        }
        
        // 需要回到首页
        if (mExtra != null && mExtra.shouldBackToFirst()) {
            List<Activity> list = ActivityUtils.getActivityList();
            Collections.reverse(list); // utilcode lists the top activity first
            for (int i = 0; i < list.size(); i++) {
                if ("MainActivity".equals(list.get(i).getClass().getSimpleName())) {
                    Activity activity = list.get(i + 1);
                    ActivityUtils.finishToActivity(activity, false);
                    return;
                }
            }
        }

        // The previous entry is skipped when the current URL contains it or it matches backUrls.
        // Example: history A, B, B#x with B#x current; B is part of B#x and the index is 2, which
        // is above 1, so history.go(-2) lands on A. With history A, A#x at index 1, the same test
        // closes the activity instead. Otherwise goBack steps back one entry and setTitle
        // refreshes the title.
        if (mWebView.canGoBack()) {
            WebBackForwardList list = mWebView.copyBackForwardList();
            String currentUrl = list.getItemAtIndex(list.getCurrentIndex() - 1).getUrl();// 上一级地址
            if (!mWebView.getUrl().contains(currentUrl) && !checkHistoryUrl(currentUrl)) {
                mWebView.goBack();
                setTitle(mWebView.getTitle());
            } else {
                if (list.getCurrentIndex() > 1) {
                    mWebView.evaluateJavascript("history.go(-2);", null);
                } else {
                    super.onBackPressed();
                }
            }
        } else {
            // With no web history left, the page is told it is closing before the activity goes.
            mWebView.callHandler(HandlerName.APP_CALL_WEB_IN_JS, JSON.toJSONString(new AppJsModel(
                    HandlerName.TRIGGER_WEBVIEW_CLOSE)), null);
            super.onBackPressed();
        }
    }

    /**
     * A plain substring test against each entry. With an empty backUrls it always returns false.
     */
    protected boolean checkHistoryUrl(String url) {
        for (String s : backUrls) {
            if (url.contains(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the multipart part asynchronously from the local file, passing it the photo cache
     * directory. The part is then flatMapped into an upload to the URL configured in
     * AppConfigService. The compose step yields UploadImageResult items, as the subscriber's type
     * shows, and RxUtils.applySchedulers sets the threads.
     */
    public void uploadImage(String fileName) {
        AppComponent appComponent = ActivityUtil.obtainAppComponent(this);
        // This service is taken from RouteManager, not from the injected mAppConfigService field.
        final AppConfigService appConfigService = RouteManager.getInstance().getAppConfigService();
        String photoCacheDirectory = FileUtils.getPhotoCacheDir(getContext());
        // 异步获取file
        ImageUploadUtils.createImagePart(this, fileName, photoCacheDirectory)
                .flatMap(new Function<MultipartBody.Part, ObservableSource<HttpResult<UploadImageResult>>>() {
                    @Override
                    public ObservableSource<HttpResult<UploadImageResult>> apply(
                            @io.reactivex.annotations.NonNull MultipartBody.Part file) throws Exception {
                        Timber.tag(TAG).d("线程=%s", Thread.currentThread().getName());
                        CommonApi homeApis = appComponent.repositoryManager().obtainRetrofitService(CommonApi.class);
                        return homeApis.uploadImage(appConfigService.getApiConfig().getUploadImageApi(), file);
                    }
                }).compose(RxUtils.applySchedulers(this, true))
                .subscribe(new ErrorHandleSubscriber<UploadImageResult>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onError(Throwable t) {
                        // Errors go through the base subscriber and RxUtils.handleError. On
                        // failure the page's callback is never called and the cache directory is
                        // kept.
                        super.onError(t);
                        RxUtils.handleError(t);
                    }

                    @Override
                    public void onNext(UploadImageResult o) {
                        // 上传完成之后删除图片缓存目录
                        com.blankj.utilcode.util.FileUtils.delete(photoCacheDirectory);
                        // The cache directory is deleted before the callback runs. The callback
                        // can be null after onDestroy clears it.
                        if(mUploadImageCallBack != null){
                            mUploadImageCallBack.onCallBack(JSON.toJSONString(o));
                        }

                    }
                });
    }

    /**
     * Shows text in the index-1 right text view. Does nothing before the toolbar is bound.
     */
    protected void setRightText(String text) {
        if (mToolbar == null) {
            return;
        }
        TextView textView = mToolbar.getRightTv1();
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * A title from the route always wins. Otherwise a page title is used only when it is non-empty
     * and not part of the current URL, so an address reported as the title is ignored.
     */
    @Override
    public void setTitle(String title) {
        if (mExtra != null && !TextUtils.isEmpty(mExtra.getTitle())) {
            mToolbar.setTitleText(mExtra.getTitle());
        } else {
            if (!TextUtils.isEmpty(title) && !mWebView.getUrl().contains(title)) {
                mToolbar.setTitleText(title);
            }
        }
    }

    /**
     * Tells the page before finishing. finish itself then also posts event 10023.
     */
    public void finishWebView() {
        mWebView.callHandler(HandlerName.APP_CALL_WEB_IN_JS, JSON.toJSONString(new AppJsModel(
                HandlerName.TRIGGER_WEBVIEW_CLOSE)), null);
        finish();
    }

    // 显示退出弹框
    private void showQuitDialog() {
        Activity mActivity = this;
        // The dialog is built once and reused. Confirming asks UserInfoService to show the login
        // page with true, then dismisses the dialog.
        if (mLogoutDialog == null) {
            mLogoutDialog = new CommonDialog.Builder(mActivity)
                    .setMessage("是否确认退出")
                    .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                        mUserInfoService.showLoginPage(mActivity, true);
                        dialog.dismiss();
                    })
                    .create();
        }

        mLogoutDialog.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The image picker is a singleton, so its state is saved and restored together with this
        // activity's state across recreation.
        ImagePicker.getInstance().saveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ImagePicker.getInstance().restoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the picker, scanner and contacts screens. A
        // full-refresh extra reloads the whole page, while a part-refresh extra only tells the
        // page TRIGGER_PART_RELOAD.
        if (mExtra != null) {
            if (mExtra.shouldWebNeedRefresh()) {
                reloadWebView();
            } else if (mExtra.shouldWebNeedPartRefresh()) {
                mWebView.callHandler(HandlerName.APP_CALL_WEB_IN_JS, JSON.toJSONString(new AppJsModel(
                        HandlerName.TRIGGER_PART_RELOAD)), null);
            }
        }
    }

    @Override
    public void finish() {
        // Every finish, whatever triggered it, posts event 10023 with this tab tag as pos, and
        // onEvent in subscribed instances forwards it to their pages. A failure here is only
        // printed, so super.finish still runs.
        try {
            AppJsModel model = new AppJsModel(HandlerName.TRIGGER_WEBVIEW_CLOSE);
            model.setPos(getMainTabTag());
            EventBusHub.getInstance().post(new EventMessage<>(10023, model));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The web view is released and its reference dropped before super.onDestroy. The stored
        // page callbacks and the dialog are cleared afterwards.
        if (mWebView != null) {
            // 移除整个WebView
            mWebView.release();
            mWebView = null;
        }
        super.onDestroy();
        if (mUploadImageCallBack != null) {
            mUploadImageCallBack = null;
        }
        if (mScanCallBack != null) {
            mScanCallBack = null;
        }
        if (mLogoutDialog != null) {
            mLogoutDialog = null;
        }
    }


    private void upLoadImage(int requestCode, int resultCode, Intent data) {
        // Only a picker result (request 100 with RESULT_CODE_ITEMS) is read. Cancelled or other
        // results are ignored.
        if (resultCode == ImageGridActivity.RESULT_CODE_ITEMS && requestCode == 100) {
            handleImageChoose(data);
        }
    }

    @Override
    protected void reloadDataSafe() {
        reloadWebView();
    }

    public void reloadWebView() {
        // The loading view shown here is removed by onProgressChanged at 100. The error flag is
        // reset for the new load.
        showLoadingView();
        mLoadError = false;
        mWebView.reload();
    }

    /**
     * Receives app-wide EventMessage codes on the main thread. Each case talks to this page or to
     * one of its stored callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.getCode()) {
            case 10008:
                // Code 10008 reports the current share type from ShareTypeStore to the page.
                AppJsModel model = new AppJsModel(HandlerName.TRIGGER_WEIXIN_SHARE);
                model.setType(ShareTypeStore.getShareType());
                mWebView.callHandler(HandlerName.APP_CALL_WEB_IN_JS, JSON.toJSONString(model), null);
                break;
            case 10012:
                // Code 10012 carries the scanned text as a String. It is sent as {"result": ...}
                // only if this page has a scan callback stored.
                String url = (String) event.getData();
                JSONObject result = new JSONObject();
                result.put("result", url);
                if (mScanCallBack != null) {
                    mScanCallBack.onCallBack(result.toJSONString());
                }
                break;
            case 10014:
                // Code 10014 reloads only the page left showing after a GO_BACK. Scanning down
                // from the second-to-top entry, the first activity that is not finishing decides,
                // and this instance reloads only if it is that activity. Example: bottom first M,
                // W1, W2, W3, with W2 finishing and W3 the sender; W2 is skipped, W1 is found, and
                // only W1 reloads.
                List<Activity> list = ActivityUtils.getActivityList();
                Collections.reverse(list); // utilcode lists the top activity first
                for (int i = list.size() - 2; i >= 0; i--) {
                    Activity last = list.get(i);
                    if (!last.isFinishing()) {
                        if (last == this) {
                            reloadWebView();
                        }
                        break;
                    }
                }
                break;
            case 10023:
                // Code 10023 carries the close model posted by finish, and it is passed unchanged
                // into this page.
                model = (AppJsModel) event.getData();
                mWebView.callHandler(HandlerName.APP_CALL_WEB_IN_JS, JSON.toJSONString(model), null);
                break;
            default:
                break;
        }
    }
}
