/*
 * Hosts a bridged web page in a fragment and lets that page drive the native toolbar. The route
 * extra supplies the URL and the skeleton layout. initView sets up the web clients and registers
 * the JS bridge handlers, and initDataSafe then loads the URL. The toolbar handlers store the last
 * parsed ToolBarModel in mToolBarModel, which the right-button click listener later reads to send
 * clicks back to JS or to build the sub-button menu. Page callbacks switch from the loading view
 * to the content view, and once loading finishes they push the pending mAppJsModel to the page;
 * onHiddenChanged also sends it if it is not yet used.
 */
package com.gh.esp.webview.mvp.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.EventBusHub;
import com.gh.esp.model.EventMessage;
import com.gh.esp.util2.ColorUtils;
import com.gh.esp.util2.ImageLoader2;
import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.commonsdk.base.EbizBaseFragment;
import com.gh.esp.commonsdk.model.AppJsModel;
import com.gh.esp.commonsdk.model.ToolBarModel;
import com.gh.esp.commonsdk.mvp.ui.popwin.MenuPopWin;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonsdk.webview.HandlerName;
import com.gh.esp.commonsdk.webview.IWebViewPage;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebChromeClient;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.gh.esp.webview.R;
import com.gh.esp.webview.R2;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tencent.smtt.sdk.ValueCallback;

import timber.log.Timber;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：webView容换
 */
@Route(path = "/webview/WebViewFragment")
public class WebViewFragment extends EbizBaseFragment implements IWebViewPage {
    /**
     * Filled by the generated ARouter syringe from the "extra" argument, so it stays null if
     * injection did not run or no serialization service exists.
     */
    @Autowired(name = "extra")
    RouteExtraModel mExtra;

    /**
     * Both views are assigned by WebViewFragment_ViewBinding and set back to null on unbind.
     */
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.web_view)
    EbizWebView mWebView;

    /**
     * Holds the last payload parsed by the right-button, set-button or colour handlers; each of
     * those handlers overwrites it.
     */
    private ToolBarModel mToolBarModel;
    /**
     * Built lazily on the first menu click from the sub-buttons known at that time, and then
     * reused.
     */
    private MenuPopWin mMenuPopWin;
    /**
     * Set by onPageError and cleared whenever a page starts loading or a reload is requested.
     */
    private boolean mLoadError;
    /**
     * Becomes true once the first page finishes loading; no shown code resets it.
     */
    private boolean webViewLoadFinished=false;

    /**
     * Registers each JS-to-native bridge handler on mWebView. Every handler gets a JSON string in
     * data, and most of them return early on empty data before parsing it.
     */
    private void registerHandler() {
        // Fills right slot 0. An image URL wins over a title, so a payload with both shows only
        // the image.
        mWebView.registerHandler(HandlerName.WEBVIEW_RIGHT_BUTTON, (data, function) -> {
            Timber.d("WebView----registerHandler---WEBVIEW_RIGHT_BUTTON--->data=%s", data);
            if (TextUtils.isEmpty(data)) {
                return;
            }
            try {
                // Parse failures are caught here, so malformed JSON leaves the toolbar unchanged.
                mToolBarModel = JSON.parseObject(data, ToolBarModel.class);
                if (!TextUtils.isEmpty(mToolBarModel.getImg())) {
                    ImageView imageView = mToolbar.getRightIv0();
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(getContext(), imageView, mToolBarModel.getImg());
                } else if (!TextUtils.isEmpty(mToolBarModel.getTitle())) {
                    TextView title = mToolbar.getRightTv0();
                    title.setVisibility(View.VISIBLE);
                    title.setText(mToolBarModel.getTitle());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Resets right slot 0 whatever data holds: the background is removed, the text emptied and
        // both views hidden.
        mWebView.registerHandler(HandlerName.WEBVIEW_RIGHT_BUTTON_CLEAR, (data, function) -> {
            Timber.d("WebView----registerHandler---WEBVIEW_RIGHT_BUTTON--->data=%s", data);
            mToolbar.getRightIv0().setBackgroundResource(0);
            mToolbar.getRightIv0().setVisibility(View.GONE);
            mToolbar.getRightTv0().setText("");
            mToolbar.getRightTv0().setVisibility(View.GONE);
        });

        // Same as the right-button handler, but it targets slot 1, which the click listener treats
        // as the menu anchor.
        mWebView.registerHandler(HandlerName.WEBVIEW_SET_BUTTON, (data, function) -> {
            Timber.d("WebView----registerHandler---WEBVIEW_SET_BUTTON--->data=%s", data);
            if (TextUtils.isEmpty(data)) {
                return;
            }
            try {
                mToolBarModel = JSON.parseObject(data, ToolBarModel.class);
                if (!TextUtils.isEmpty(mToolBarModel.getImg())) {
                    ImageView imageView = mToolbar.getRightIv1();
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(getContext(), imageView, mToolBarModel.getImg());
                } else if (!TextUtils.isEmpty(mToolBarModel.getTitle())) {
                    TextView title = mToolbar.getRightTv1();
                    title.setVisibility(View.VISIBLE);
                    title.setText(mToolBarModel.getTitle());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Clears slot 1 in the same way as the slot 0 clear handler.
        mWebView.registerHandler(HandlerName.WEBVIEW_SET_BUTTON_CLEAR, (data, function) -> {
            Timber.d("WebView----registerHandler---WEBVIEW_SET_BUTTON_CLEAR--->data=%s", data);
            mToolbar.getRightIv1().setBackgroundResource(0);
            mToolbar.getRightIv1().setVisibility(View.GONE);
            mToolbar.getRightTv1().setText("");
            mToolbar.getRightTv1().setVisibility(View.GONE);
        });

        mWebView.registerHandler(HandlerName.WEBVIEW_LEFT_BUTTON, (data, function) -> {
            Timber.d("WebView----registerHandler---WEBVIEW_LEFT_BUTTON--->data=%s", data);
            if (TextUtils.isEmpty(data)) {
                return;
            }
            JSONObject jsonObject = JSON.parseObject(data);
            String backImage = jsonObject.getString("img");
            String leftTitle = jsonObject.getString("title");
            String intercept = jsonObject.getString("intercept");

            // Priority is image, then title, then the default back icon.
            if (!TextUtils.isEmpty(backImage)) {
                mToolbar.getBackIv().setVisibility(View.VISIBLE);
                mToolbar.getLeftTv().setVisibility(View.GONE);
                ImageLoader2.loadImage(getContext(), mToolbar.getBackIv(), backImage);
            } else {
                if (!TextUtils.isEmpty(leftTitle)) {
                    // INVISIBLE rather than GONE keeps the back icon's space in the layout.
                    mToolbar.getBackIv().setVisibility(View.INVISIBLE);
                    TextView titleView = mToolbar.getLeftTv();
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(leftTitle);
                    // A tap on the text title is forwarded to the page as a
                    // TRIGGER_LEFT_BUTTON_CLICK event instead of acting natively.
                    titleView.setOnClickListener(v -> mWebView.callHandler(HandlerName.APP_CALL_WEB_IN_JS, JSON.toJSONString(new AppJsModel(HandlerName.TRIGGER_LEFT_BUTTON_CLICK)), null));
                } else {
                    mToolbar.getBackIv().setVisibility(View.VISIBLE);
                    mToolbar.getLeftTv().setVisibility(View.GONE);
                    mToolbar.setBackIvResource(R.mipmap.common_tool_bar_icon_back);
                }
            }
        });

        mWebView.registerHandler(HandlerName.NAVIGATION_COLOR, (data, function) -> {
            Timber.d("WebView----registerHandler---NAVIGATION_COLOR--->data=%s", data);
            if (TextUtils.isEmpty(data)) {
                return;
            }
            mToolBarModel = JSON.parseObject(data, ToolBarModel.class);
            // Each colour is applied only if ColorUtils accepts it, so Color.parseColor gets only
            // checked strings, and each colour is checked on its own.
            if (ColorUtils.isValidColor(mToolBarModel.getBar_color())) {
                mToolbar.setBackgroundColor(Color.parseColor(mToolBarModel.getBar_color()));
            }

            if (ColorUtils.isValidColor(mToolBarModel.getTitle_color())) {
                mToolbar.getTitleTv().setTextColor(Color.parseColor(mToolBarModel.getTitle_color()));
            }
        });


        mWebView.registerHandler(HandlerName.GO_BACK, (data, function) -> {
            Timber.d("WebView----registerHandler---GO_BACK--->data=%s", data);
            // When the extra asks to return to the first page, this branch runs first and returns,
            // so the refresh and index fields in data are ignored.
            if (mExtra.shouldBackToFirst()) {
                List<Activity> activities = ActivityUtils.getActivityList();
                Collections.reverse(activities); // utilcode lists the top activity first
                for (int i = 0; i < activities.size(); i++) {
                    if ("MainActivity".equals(activities.get(i).getClass().getSimpleName())) {
                        // finishToActivity with false closes every activity above the one just
                        // after MainActivity and keeps that one open.
                        ActivityUtils.finishToActivity(activities.get(i + 1), false);
                        return;
                    }
                }
            }
            if (TextUtils.isEmpty(data)) {
                return;
            }
            JSONObject jsonObject = JSON.parseObject(data);
            String isRefreshPrePage = jsonObject.getString("refresh");
            String backToIndex = jsonObject.getString("index");
            // Negative values count the same as positive ones, so "-3" and "3" both give 3. A
            // missing index gives -1, which becomes 1 and finishes only this page.
            int index = !TextUtils.isEmpty(backToIndex) ? Integer.valueOf(backToIndex) : -1;
            index = index < 0 ? -index : index;
            List<Activity> activities = ActivityUtils.getActivityList();
            Collections.reverse(activities); // utilcode lists the top activity first
            int activitySize = activities.size();
            if (index > 1) {
                // With five activities and index 3: i=1 removes position 3, then i=2 removes
                // position 2 of the shortened list. That finishes the two activities beneath this
                // one, and the finish below makes three steps back in all.
                for (int i = 1; i <= index - 1 && i < activitySize; i++) {
                    int prePageIndex = activitySize - 1 - i;
                    Activity h5Activity = activities.get(prePageIndex);
                    activities.remove(prePageIndex);
                    h5Activity.finish();
                }
            }
            if ("1".equals(isRefreshPrePage)) {
                // Event code 10014 carries the whole parsed JSON so a listener can refresh the
                // page that is revealed.
                EventBusHub.getInstance().post(new EventMessage<>(10014, jsonObject));
            }
            // The current page is always finished last, after any activities beneath it.
            getActivity().finish();
        });
        mWebView.registerHandler(HandlerName.CONTACT_LIST, (data, function) -> {
            Timber.d("WebView----registerHandler---CONTACT_LIST--->data=%s", data);
            RouteManager.getInstance().navigationSystemContacts(getActivity());
        });

        mWebView.registerHandler(HandlerName.CALL_SYSTEM, (data, function) -> {
            Timber.d("WebView----registerHandler---CALL_SYSTEM--->data=%s", data);
            if (TextUtils.isEmpty(data)) {
                return;
            }
            JSONObject jsonObject = JSON.parseObject(data);
            String system = jsonObject.getString("system");
            String number = jsonObject.getString("number");
            if (TextUtils.isEmpty(number)) {
                return;
            }
            // Only "tel" and "sms" are handled; any other system value, or a missing number, does
            // nothing.
            if ("tel".equals(system)) {
                RouteManager.getInstance().navigationCallPhone(getActivity(), number);
            } else if ("sms".equals(system)) {
                RouteManager.getInstance().navigationSendSms(getActivity(), number);
            }

        });
        mWebView.registerHandler(HandlerName.NAVIGATION, (data, function) -> {
            Timber.d("WebView----registerHandler---NAVIGATION--->data=%s", data);
            if (TextUtils.isEmpty(data) || TextUtils.isEmpty(data)) {
                return;
            }
            JSONObject jsonObject = JSON.parseObject(data);
            String hiddenLeft = jsonObject.getString("hiddenLeft");
            String hiddenRight = jsonObject.getString("hiddenRight");
            String title = jsonObject.getString("title");
            if (!TextUtils.isEmpty(title)) {
                mToolbar.setTitleText(title);
            }
            // Only the string "1" hides a side; an absent flag shows it.
            mToolbar.setBackIvVisibility(!"1".equals(hiddenLeft));
            mToolbar.setRightBtnVisibility(!"1".equals(hiddenRight));
        });

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(@Nullable Bundle bundle) {
        return R.layout.webview_fragment;
    }

    @Override
    public String getMainTabTag() {
        return mainTabTag;
    }


    /**
     * Returns 0 when no extra was injected.
     */
    @Override
    public int getSkeletonLayoutId() {
        if (mExtra != null) {
            return mExtra.getSkeletonLayoutId();
        }
        return 0;
    }

    @Override
    protected void initDataSafe() {
        // The page loads only with a non-empty URL from the extra; otherwise a long toast is shown
        // and nothing loads.
        if (mExtra != null&&!TextUtils.isEmpty(mExtra.getUrl())){
            mWebView.loadUrl(mExtra.getUrl());
        }else{
            ToastUtils.showLong("网络地址加载失败，请稍后再试");
        }
    }

    @Override
    public void initListener() {
        mToolbar.setOnRightViewClickListener((view, index) -> {
            // Index 1 forwards a right-button click to JS, but only after a toolbar payload has
            // arrived. Any other index opens the sub-button menu.
            if (index == 1) {
                if (mToolBarModel != null) {
                    mWebView.callHandler(HandlerName.APP_CALL_WEB_IN_JS, JSON.toJSONString(new AppJsModel(HandlerName.TRIGGER_RIGHT_BUTTON_CLICK)), null);
                }
            } else {
                // Without sub-buttons in the latest payload, the tap does nothing.
                if (mToolBarModel != null && mToolBarModel.getSubBtns() != null && mToolBarModel.getSubBtns().size() > 0) {
                    if (mMenuPopWin == null) {
                        mMenuPopWin = MenuPopWin.newInstance(getActivity(), mToolBarModel.getSubBtns());
                        // The chosen menu position is sent to the page as the index of a
                        // TRIGGER_RIGHT_SET_BUTTON_CLICK event.
                        mMenuPopWin.setOnItemClickListener(i -> {
                            AppJsModel appJsModel = new AppJsModel(HandlerName.TRIGGER_RIGHT_SET_BUTTON_CLICK);
                            appJsModel.setIndex(i);
                            mWebView.callHandler(HandlerName.APP_CALL_WEB_IN_JS, JSON.toJSONString(appJsModel), null);
                        });

                    }
                    // The menu drops down from slot 1's text view or image view, whichever kind of
                    // view was tapped.
                    if (view instanceof TextView) {
                        mMenuPopWin.showAsDropDown(mToolbar.getRightTv1());
                    } else {
                        mMenuPopWin.showAsDropDown(mToolbar.getRightIv1());
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoadDataSafe() {

    }

    /**
     * Shows the loading view before the web clients exist. The bridge handlers are registered once
     * per view creation, after initWebClient.
     */
    @Override
    public void initView() {
        super.initView();
        showLoadingView();
        EbizWebChromeClient webChromeClient = new EbizWebChromeClient(this);

        mWebView.initWebClient(this, webChromeClient);
        registerHandler();
    }

    @Override
    public void onDestroyView() {
        // Releasing and nulling the view here lets the delayed task in onWebViewFinished detect a
        // destroyed view. The inherited skeleton reference is dropped at the same time.
        if (mWebView != null) {
            mWebView.release();
            mWebView = null;
            mSkeletonScreen = null;
        }
        super.onDestroyView();
    }

    /**
     * Sticky delivery on the main thread means a 10023 message posted before subscription still
     * reaches this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventMessage messageEvent) {
        if (messageEvent.getCode()==10023){
            AppJsModel appJsModel= (AppJsModel) messageEvent.getData();
            // A message is forwarded to the page only when its pos equals this fragment's
            // non-empty mainTabTag, so each tab gets only its own messages.
            if (!TextUtils.isEmpty(mainTabTag)&&appJsModel!=null&&mainTabTag.equals(appJsModel.getPos())){
                mWebView.callHandler(HandlerName.APP_CALL_WEB_IN_JS, JSON.toJSONString(appJsModel), null);
            }
        }

    }


    /**
     * Once the page has finished loading, a pending mAppJsModel not yet marked used is sent once
     * on any hidden change, and then marked used.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(webViewLoadFinished){
            if (mAppJsModel != null && !mAppJsModel.isUsed()) {
                mAppJsModel.setUsed(true);
                mWebView.callHandler(HandlerName.APP_CALL_WEB_IN_JS, JSON.toJSONString(mAppJsModel), null);
            }
        }

    }

    @Override
    public void onPageError() {
        mLoadError = true;
    }

    /**
     * Ten seconds after each page start, the page global is read back through evaluateJavascript.
     */
    @Override
    public void onPageStart(final EbizWebView view, String url) {
        mLoadError = false;
        Timber.tag(TAG).d("webview-track start delay @url [%s]", view.getUrl());
        // Reload the page if the global mask flag is not set after the delay
        new Handler().postDelayed(() -> view.evaluateJavascript("window['_OPENGLOBALMASK']", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Timber.tag(TAG).d("webview-track [%s] ready %s", view.getUrl(), value);
                // The result comes back as a JSON-encoded string, so only the literal "true" skips
                // the reload.
                if (!"true".equals(value)) {
                    Timber.tag(TAG).d("webview-track do force reload [%s]", view.getUrl());
                    view.loadUrl(view.getUrl());
                }
            }
        }), 10 * 1000);
    }

    @Override
    public void onProgressChanged(int newProgress) {
        Timber.tag(TAG).d("onProgressChanged=%d", newProgress);
        // Only full progress reveals the content and ends the pull-to-refresh as successful.
        if (newProgress == 100) {
            showContentView();
            mRefreshLayout.finishRefresh(true);
        }
    }

    /**
     * Sets the flag that onHiddenChanged checks. Then, after 800 ms, it hides the skeleton and
     * sends mAppJsModel, marking it used whatever its earlier state was.
     */
    @Override
    public void onWebViewFinished(EbizWebView view, String url) {
        webViewLoadFinished=true;
        new Handler().postDelayed(() -> {
            hideSkeletonScreen();
            // The view may have been released by onDestroyView during the delay.
            if (mAppJsModel == null || mWebView == null) {
                return;
            }
            mAppJsModel.setUsed(true);
            mWebView.callHandler(HandlerName.APP_CALL_WEB_IN_JS, JSON.toJSONString(mAppJsModel), null);
        }, 800);
    }


    @Override
    protected void reloadDataSafe() {
        // Clears the error flag before reloading, since onPageStart may not have run yet.
        mLoadError = false;
        mWebView.reload();
    }

    @Override
    public void setTitle(String title) {
        // A title that is a substring of the current URL, such as the URL itself, is ignored so
        // the toolbar does not show an address.
        if (!TextUtils.isEmpty(title) && !mWebView.getUrl().contains(title)) {
            mToolbar.setTitleText(title);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(BridgeWebView view, String url) {
        // Only logs the URL and returns true for every URL.
        Timber.tag("WebView").d("shouldOverrideUrlLoading url=%s", url);
        return true;
    }
}
