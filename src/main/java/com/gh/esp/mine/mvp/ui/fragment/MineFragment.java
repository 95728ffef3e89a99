/*
 * Shows the user's mine tab: a header with avatar, name and department, an unread-message badge, a
 * config-driven banner and top background, and a web view that loads the URL passed in the route
 * extra. Each data load first binds values cached in MineCache. It then asks the presenter for
 * fresh user data and config, which return through showMine and showMineConfig and are cached
 * again. A scroll listener fades a collapsed header in as the page scrolls. Event-bus messages
 * trigger reloads, badge refreshes or forwarding of JS payloads to the page, and click handlers
 * navigate to routes taken from the loaded config.
 */
package com.gh.esp.mine.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.EventBusHub;
import com.gh.esp.model.EventMessage;
import com.gh.esp.util2.ColorUtils;
import com.gh.esp.util2.ImageLoader2;
import com.gh.esp.util2.ViewUtils;
import com.gh.esp.commonres.widget.ObservableNestScrollView;
import com.gh.esp.commonsdk.base.EbizBaseFragment;
import com.gh.esp.commonsdk.model.AppJsModel;
import com.gh.esp.commonsdk.model.MineBean;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonsdk.webview.HandlerName;
import com.gh.esp.commonsdk.webview.IWebViewPage;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebChromeClient;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.gh.esp.commonservice.appconfig.service.AppConfigService;
import com.gh.esp.commonservice.login.bean.UserInfo;
import com.gh.esp.commonservice.login.service.UserInfoService;
import com.gh.esp.commonservice.msg.service.MsgService;
import com.gh.esp.mine.cache.MineCache;
import com.gh.esp.mine.component.MineComponent;
import com.gh.esp.mine.component.MineComponentImpl;
import com.gh.esp.mine.mvp.contract.MineView;
import com.gh.esp.mine.mvp.model.entity.MineConfig;
import com.gh.esp.mine.mvp.model.entity.MineConfigBean;
import com.gh.esp.mine.mvp.presenter.MinePresenter;
import com.cytelor.esp.mine.R;
import com.cytelor.esp.mine.R2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import timber.log.Timber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under /mine/MineFragment. Implements the presenter's view callbacks, the web page
 * callbacks and the banner image-load listener.
 */
@Route(path = "/mine/MineFragment")
public class MineFragment extends EbizBaseFragment<MinePresenter>
    implements MineView, IWebViewPage, ImageLoader2.ImageLoadListener {
  @BindView(R2.id.mRvStudio) RelativeLayout mRvStudio;
  @BindView(R2.id.mClHeader) ConstraintLayout mClHeader;
  @BindView(R2.id.mClTop) ConstraintLayout mClTop;
  @BindView(R2.id.mIvAvatarHead) ImageView mIvAvatarHead;
  @BindView(R2.id.mIvSetHead) ImageView mIvSetHead;
  @BindView(R2.id.mIvSet) ImageView mIvSet;
  @BindView(R2.id.mIvTobBg) ImageView mIvTobBg;
  @BindView(R2.id.mIvAvatar) ImageView mIvAvatar;
  @BindView(R2.id.mTvName) TextView mTvName;
  @BindView(R2.id.mTvNameHead) TextView mTvNameHead;
  @BindView(R2.id.mTvDepartment) TextView mTvDepartment;
  @BindView(R2.id.mIvMsgHead) ImageView mIvMsgHead;
  @BindView(R2.id.mTvMsgNumHead) TextView mTvMsgNumHead;
  @BindView(R2.id.mIvSetHeadRound) ImageView mIvSetHeadRound;
  @BindView(R2.id.mWebView) EbizWebView mWebView;
  @BindView(R2.id.mNestScrollView) ObservableNestScrollView mNestScrollView;
  @BindView(R2.id.mIvLetter) ImageView mIvLetter;
  @BindView(R2.id.mTvMsgNum) TextView mTvMsgNum;
  @BindView(R2.id.mIvSetRound) ImageView mIvSetRound;
  /**
   * Filled by MineFragment$$ARouter$$Autowired.inject. routeExtra is parsed from the JSON string
   * in the extra argument and can stay null.
   */
  @Autowired(name = "/debug/service/AppConfigService") AppConfigService appConfigService;
  @Autowired(name = "/login/service/UserInfoService") UserInfoService userInfoService;
  @Autowired(name = "/mine/service/MsgService") MsgService msgService;
  @Autowired(name = "extra") RouteExtraModel routeExtra;
  @BindView(R2.id.ivDepartment) ImageView ivDepartment;
  /**
   * RGB of color_Accent, set in initView. All three values are zero until then.
   */
  private int[] headerBgColor = new int[3];
  /**
   * RGB of the red start colour, set in initListener. When non-null, the header fades from red to
   * the accent; otherwise it fades straight from transparent to the accent.
   */
  private int[] headerColor;
  private double scrollRatio = 0;
  /**
   * Height of mClTop, set in initView. The scroll fade spans y from 0 to this value.
   */
  private int headerHeight = 0;
  /**
   * Set when the page finishes loading. onHiddenChanged pushes JS payloads only after that.
   */
  private boolean webLoaded = false;
  /**
   * Holds the routes used by the click handlers. reloadDataSafe keeps it non-null and fills it
   * from cache until showMineConfig replaces it.
   */
  private MineConfigBean mineConfig;

  /**
   * Splits text into lines of maxLen characters, with the last line holding the remainder. With
   * maxLen 15 and a 17-character text, the loop runs once at start 15: it appends characters 0 to
   * 14, then, since 30 >= 17, a newline and the last 2 characters. Text no longer than maxLen
   * skips the loop and yields an empty string, so the one call here passes longer text.
   */
  private String wrapText(String text, int maxLen) {
    StringBuilder builder = new StringBuilder();
    int start = 0;
    for (start = maxLen; start < text.length(); start = start + maxLen) {
      String item = text.substring(start - maxLen, start);
      if (start == maxLen) {
        builder.append(item);
      } else {
        builder.append("\n");
        builder.append(item);
      }
      if (start + maxLen >= text.length()) {
        builder.append("\n");
        String str = text.substring(start);
        builder.append(str);
      }
    }
    return builder.toString();
  }

  /**
   * Asks the message service for the unread count and updates both badges in the callback. A count
   * of 0 or below gives empty text, 1 to 99 shows the number, and 150 shows 99+.
   */
  private void refreshMsgCount() {
    msgService.requestMsgCount(getHostActivity(), count -> {
      String txt = "";
      if (count > 0 && count <= 99) txt = String.valueOf(count);
      if (count > 99) txt = "99+";
      mTvMsgNumHead.setText(txt);
      mTvMsgNum.setText(txt);
      // INVISIBLE rather than GONE keeps the badge's space in the layout.
      mTvMsgNumHead.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
      mTvMsgNum.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
      // The main screen's mine tab shows a red dot while any message is unread.
      EventBusHub.getInstance().post(new EventMessage<>(10022, count > 0));
    });
  }

  private void applyTopBackground(MineConfig cfg) {
    // Falls back to the bundled red background when there is no config or its topbg URL is empty.
    if (cfg == null || TextUtils.isEmpty(cfg.getTopbg())) {
      mIvTobBg.setBackgroundResource(R.mipmap.mine_bg_red);
    } else {
      ImageLoader2.load(getHostActivity(), mIvTobBg, cfg.getTopbg());
    }
  }

  private void bindUserInfo(MineBean data) {
    // A null cache or response leaves the views unchanged, and an empty name keeps the previous
    // name text.
    if (data == null) return;
    if (!TextUtils.isEmpty(data.getName())) {
      mTvName.setText(data.getName());
      mTvNameHead.setText(data.getName());
    }
    mTvDepartment.setText(buildDepartmentText(data));
    // The department icon is hidden whenever the composed text is empty.
    ivDepartment.setVisibility(TextUtils.isEmpty(mTvDepartment.getText().toString()) ? View.GONE : View.VISIBLE);
    if (!TextUtils.isEmpty(data.getHeadPortraitUrl()))
    {
      ImageLoader2.loadAvatar(getActivity(), mIvAvatar, data.getHeadPortraitUrl(), 0);
      ImageLoader2.loadAvatar(getActivity(), mIvAvatarHead, data.getHeadPortraitUrl(), 0);
    }
    else if (!TextUtils.isEmpty(data.getIdNo()) && data.getIdNo().length() > 17) {
      // Without a portrait URL, the avatar drawable is chosen from the character at index 16 of
      // idNo. Only ids longer than 17 characters qualify, and that character must be a digit for
      // parseInt.
      mIvAvatar.setBackgroundResource(getAvatarResId(Integer.parseInt(data.getIdNo().substring(16, 17))));
      mIvAvatarHead.setBackgroundResource(getAvatarResId(Integer.parseInt(data.getIdNo().substring(16, 17))));
    }
  }

  /**
   * Combines the company short name and a localized agent label as department/label. agentType 01
   * maps to the account-manager string, and any other non-empty value maps to the fieldwork
   * string. Null parts become empty, so a single part is returned alone and two empty parts give
   * an empty string.
   */
  private String buildDepartmentText(MineBean data) {
    String agentType = data.getAgentType(), department = data.getComShortName();
    if (agentType == null) agentType = "";
    if (department == null) department = "";

    if (!TextUtils.isEmpty(agentType)) {
      agentType = getString(agentType.equals("01") ? R.string.mine_account_manager : R.string.mine_fieldwork);
    }

    String s;
    // The length test ignores the slash. For example, 12 plus 4 characters is 16, so the
    // 17-character joined text wraps after 15 characters.
    if (department.length() + agentType.length() > 15) {
      s = wrapText(department + "/" + agentType, 15);
    } else if (TextUtils.isEmpty(agentType) && TextUtils.isEmpty(department)) {
      s = "";
    } else if (!TextUtils.isEmpty(agentType) && !TextUtils.isEmpty(department)) {
      s = department + "/" + agentType;
    } else {
      s = department + agentType;
    }
    return s;
  }

  /**
   * An odd value picks the male drawable; an even value, including 0, picks the girl drawable.
   */
  private int getAvatarResId(int gender) {
    int mipmapIC;
    if (gender % 2 != 0) {
      mipmapIC = R.mipmap.mine_male;
    } else {
      mipmapIC = R.mipmap.mine_girl;
    }
    return mipmapIC;
  }

  /**
   * Stores the server config and, when a banner image URL exists, loads it with this fragment as
   * listener so onBannerHeightChanged can size it. It then caches the data as JSON for the next
   * reloadDataSafe and applies the top background.
   */
  @Override
  public void showMineConfig(MineConfigBean config) {
    this.mineConfig = config;
    if (this.mineConfig.getData() != null && this.mineConfig.getData().getBanner() != null && !TextUtils.isEmpty(
        this.mineConfig.getData().getBanner().getImg())) {
      ImageLoader2.loadWithListener(getHostActivity(), mIvLetter, this.mineConfig.getData().getBanner().getImg(), 50, this);
    }
    MineCache.saveMineConfig(JSON.toJSONString(this.mineConfig.getData()));
    applyTopBackground(config.getData());
  }

  /**
   * Sets only the large avatar from the cached idNo, and only when no portrait URL is cached. It
   * uses the same index-16 rule as bindUserInfo.
   */
  @Override
  public void refreshAvatarFromIdNo() {
    if (TextUtils.isEmpty(MineCache.getMineData().getHeadPortraitUrl()) && MineCache.getMineData().getIdNo().length() > 17) {
      mIvAvatar.setBackgroundResource(getAvatarResId(Integer.parseInt(MineCache.getMineData().getIdNo().substring(16, 17))));
    }
  }

  /**
   * Applies the loaded banner height and caches it under mine_studio_height, so initView can size
   * the banner before the image arrives next time.
   */
  @Override public void onBannerHeightChanged(int height, int width) {
    ViewUtils.setViewHeight(mIvLetter, height);
    MineCache.putInt(ViewUtils.getViewHeight(mIvLetter), "mine_studio_height");
  }

  @Override
  public int getLayoutId(@Nullable Bundle savedInstanceState) {
    return R.layout.mine_fragment;
  }

  @Override
  public String getMainTabTag() {
    return mainTabTag;
  }

  /**
   * Returns 0 when the fragment was opened without a route extra.
   */
  @Override
  public int getSkeletonLayoutId() {
    return routeExtra != null ? routeExtra.getSkeletonLayoutId() : 0;
  }

  /**
   * Builds the mine DI component from the app component and this view, then injects into this
   * fragment.
   */
  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    MineComponent.Builder builder = MineComponentImpl.builder();
    builder.setAppComponent(appComponent);
    builder.setView(this);
    builder.build().inject(this);
  }

  public FragmentActivity getHostActivity() {
    return getActivity();
  }

  /**
   * Refreshes the badge first, then runs the same load path used for later reloads.
   */
  @Override
  protected void initDataSafe() {
    super.initDataSafe();
    refreshMsgCount();
    reloadDataSafe();
  }

  @Override
  public void initListener() {
    headerColor = ColorUtils.hexToRgb("#F33C2A");
    // Sets the header background from scroll offset y. At or above the top it is solid red, or
    // transparent accent when headerColor is null. Between 0 and headerHeight it blends, and past
    // headerHeight it is opaque accent.
    mNestScrollView.setScrollViewListener((scrollView, x, y, oldX, oldY) -> {
      if (y <= 0) {
        if (headerColor != null) {
          mClHeader.setBackgroundColor(Color.parseColor("#F33C2A"));
        } else {
          mClHeader.setBackgroundColor(Color.argb(0, headerBgColor[0], headerBgColor[1], headerBgColor[2]));
        }
      } else if (y <= headerHeight) {
        float avg;
        if (headerColor != null) {
          // The red fades out over the first half of headerHeight. With headerHeight 200 and y 50,
          // avg is 0.5 and alpha is 127. After that the accent fades in over the second half
          // with alpha 255*(avg-1).
          avg = y / (float) (headerHeight * 0.5);
        } else {
          // Without the red start colour, the accent simply fades in: with headerHeight 200 and y
          // 100, avg is 0.5 and alpha is 127.
          avg = y / (float) headerHeight;
        }
        if (y <= headerHeight * 0.5 && headerColor != null) {
          mClHeader.setBackgroundColor(Color.argb((int) (255 - 255 * avg), headerColor[0], headerColor[1], headerColor[2]));
        } else {
          mClHeader.setBackgroundColor(Color.argb((int) (255 * (headerColor != null ? avg - 1 : avg)), headerBgColor[0], headerBgColor[1], headerBgColor[2]));
        }
      } else {
        mClHeader.setBackgroundColor(Color.argb(255, headerBgColor[0], headerBgColor[1], headerBgColor[2]));
      }

      // With y 50 and headerHeight 200 the ratio is 0.25. The header views use it as alpha, so
      // they are transparent at the top and fully visible at headerHeight.
      scrollRatio = (float) y / headerHeight;
      // Locale.ROOT keeps a dot as the decimal separator, so Float.parseFloat can read back the
      // two-decimal rounding.
      DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));

      mIvAvatarHead.setAlpha(Float.parseFloat(df.format(scrollRatio)));
      mIvSetHead.setAlpha(Float.parseFloat(df.format(scrollRatio)));
      mClHeader.setAlpha(Float.parseFloat(df.format(scrollRatio)));
      mIvMsgHead.setAlpha(Float.parseFloat(df.format(scrollRatio)));
      mTvMsgNumHead.setAlpha(Float.parseFloat(df.format(scrollRatio)));
    });
  }

  @Override
  public void initView() {
    super.initView();
    // Turns off overscroll effects on the scroll view.
    mNestScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    headerBgColor = ColorUtils.colorResToRgb(mContext, R.color.color_Accent);
    // Sets the fade range used by the scroll listener.
    headerHeight = ViewUtils.getViewHeight(mClTop);

    // Passes this fragment as the IWebViewPage and to the chrome client.
    mWebView.initWebClient(this, new EbizWebChromeClient(this));
    // Restores the banner height cached by onBannerHeightChanged; 0 means none was stored.
    if (MineCache.getInt("mine_studio_height") != 0) {
      ViewUtils.setViewHeight(mIvLetter, MineCache.getInt("mine_studio_height"));
    }
  }

  /**
   * Copies the id number, portrait URL and mobile into the shared UserInfo and saves it. Then it
   * binds the views and caches the response for reloadDataSafe.
   */
  @Override public void showMine(MineBean data) {
    UserInfo userInfo = userInfoService.getUserInfo();
    userInfo.setIdNo(data.getIdNo());
    userInfo.setHeadImg(data.getHeadPortraitUrl());
    userInfo.setPhoneNo(data.getMobile());
    userInfoService.saveUserInfo(userInfo, false, true);

    bindUserInfo(data);
    MineCache.saveMineData(JSON.toJSONString(data));
  }

  /**
   * 回收资源
   */
  @Override public void onDestroyView() {
    // Releasing and nulling the web view lets the delayed runnable in onWebViewFinished see null
    // and return.
    if (mWebView != null) {
      mWebView.release();
      mWebView = null;
      mSkeletonScreen = null;
    }
    super.onDestroyView();
  }

  /**
   * Sticky subscription, so the most recent sticky event of this type is also delivered when the
   * fragment registers. It runs on the main thread because it touches views.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true) public void onEvent(
      EventMessage event) {
    switch (event.getCode()) {
      case 10021:
        // 重新装载页面并重新请求数据
        if (routeExtra != null) mWebView.loadUrl(routeExtra.getUrl());

        // Without a presenter, this event only reloads the page.
        if (mPresenter != null) {
          mPresenter.loadMine(appConfigService.getApiConfig(), userInfoService.getSessionId());
          mPresenter.loadConfig(appConfigService.getApiConfig());
        }
        break;
      case 10023:
        AppJsModel jsModel = (AppJsModel) event.getData();
        // Forwards the JS payload only when its pos matches this fragment's mainTabTag.
        if (!TextUtils.isEmpty(mainTabTag) && jsModel != null && mainTabTag.equals(jsModel.getPos())) {
          //注意调用的JS方法名要对应上
          mWebView.callHandler(HandlerName.APP_CALL_WEB_IN_JS, JSON.toJSONString(jsModel), null);
        }
        break;
      case 10025:
        // 刷新消息数
        refreshMsgCount();
        break;
    }
  }

  //当这个mWebView中被其他fragment调用过之后，又再次激活这个fragment的时候传递消息。
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Sends a pending payload once. It is marked used before the call, so later visibility changes
    // skip it.
    if (webLoaded && mAppJsModel != null && !mAppJsModel.isUsed()) {
      mAppJsModel.setUsed(true);
      mWebView.callHandler(HandlerName.APP_CALL_WEB_IN_JS, JSON.toJSONString(mAppJsModel), null);
    }
  }

  /**
   * Avatar, name and department all open the info route from the config. Nothing happens until
   * config data exists.
   */
  @OnClick({ R2.id.mIvAvatar, R2.id.mIvAvatarHead, R2.id.mTvNameHead, R2.id.mTvName, R2.id.mTvDepartment })
  void onMineAvatar() {
    if (mineConfig != null && mineConfig.getData() != null && mineConfig.getData().getInfo() != null) {
      RouteManager.getInstance().navigation(getActivity(), mineConfig.getData().getInfo().getRoute());
    }
  }

  /**
   * Opens the settings route from the config, if one is loaded.
   */
  @OnClick({ R2.id.mIvSet, R2.id.mIvSetHead }) void onMineSet() {
    if (mineConfig != null && mineConfig.getData() != null && mineConfig.getData().getSetting() != null) {
      RouteManager.getInstance().navigation(getActivity(), mineConfig.getData().getSetting().getRoute());
    }
  }

  /**
   * Opens the banner's route from the config, if one is loaded.
   */
  @OnClick(R2.id.mIvLetter) void onMineLetter() {
    if (mineConfig != null && mineConfig.getData() != null && mineConfig.getData().getBanner() != null) {
      RouteManager.getInstance().navigation(getActivity(), mineConfig.getData().getBanner().getRoute());
    }
  }

  /**
   * Opens the message list by a fixed path, independent of the config.
   */
  @OnClick({ R2.id.mIvMsgHead, R2.id.ivMsg }) void onMsgClick() {
    RouteManager.getInstance().navigation("/mine/MsgActivity");
  }

  // 10 秒后检查页面是否就绪，未就绪则强制重新加载
  @Override public void onPageStart(final EbizWebView webview, String url) {
    Timber.tag(TAG).d("webview-track start delay @url [%s]", webview.getUrl());
    // new Handler() posts on the looper of the thread that calls onPageStart.
    new Handler().postDelayed(() -> {
      // evaluateJavascript returns the value as JSON text, so only a boolean true reads as "true".
      // Anything else, including undefined, reloads the current URL.
      webview.evaluateJavascript("window['_OPENGLOBALMASK']", s -> {
        Timber.tag(TAG).d("webview-track [%s] ready %s", webview.getUrl(), s);
        if (!"true".equals(s)) {
          Timber.tag(TAG).d("webview-track do force reload [%s]", webview.getUrl());
          webview.loadUrl(webview.getUrl());
        }
      });
    }, 10 * 1000);
  }

  @Override public void onWebViewFinished(EbizWebView view, String url) {
    // Lets onHiddenChanged deliver payloads from now on.
    webLoaded = true;
    // After 800 ms, pushes any pending payload, or returns if the view was destroyed meanwhile.
    new Handler().postDelayed(() -> {
      if (mAppJsModel == null || mWebView == null) return;
      mAppJsModel.setUsed(true);
      mWebView.callHandler(HandlerName.APP_CALL_WEB_IN_JS, JSON.toJSONString(mAppJsModel), null);
    }, 800);
  }

  @Override protected void reloadDataSafe() {
    // Shows cached user data and config first, so the screen is filled while the presenter
    // requests fresh data.
    showContentView();

    bindUserInfo(MineCache.getMineData());
    if (mineConfig == null) {
      mineConfig = new MineConfigBean();
    }
    // A null cached config leaves mineConfig's previous data in place and gives the default
    // background.
    if (MineCache.getMineConfig() != null) {
      mineConfig.setData(MineCache.getMineConfig());
    }
    applyTopBackground(MineCache.getMineConfig());
    if (mPresenter != null) {
      mPresenter.loadMine(appConfigService.getApiConfig(), userInfoService.getSessionId());
      mPresenter.loadConfig(appConfigService.getApiConfig());
    }

    // Without a route URL, the page is not loaded and a loading-error toast is shown instead.
    if (routeExtra != null && !TextUtils.isEmpty(routeExtra.getUrl())) {
      mWebView.loadUrl(routeExtra.getUrl());
    } else {
      ToastUtils.showLong(getString(R.string.mine_loading_error));
    }
  }

}
