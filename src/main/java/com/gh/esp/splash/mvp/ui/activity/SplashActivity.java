/*
 * Runs the app's launch screen. initView reads the real screen size, and initDataSafe picks the
 * guide images and asks the presenter for tab config, messages and launch config; the launch
 * config comes back through showSplash. showSplash may show an update dialog, then shows either a
 * guide banner, until checkLoginAndNavigate has stored the version name "1.0.8", or a timed ad
 * image. Ad load failure, timer end, skip, ad click, the enter button and presenter errors all
 * lead to gotoNextPage. gotoNextPage cancels the timer and checks permissions, then
 * checkLoginAndNavigate validates the token and routes to the main screen or to the login page.
 * The skip timer, adClicked and flashBean are shared across these steps.
 */
package com.gh.esp.splash.mvp.ui.activity;

import timber.log.Timber;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.calvatra.arms.di.component.AppComponent;
import com.gh.amap.AMapConfig;
import com.gh.amap.lbs.AMapLocator;
import com.gh.amap.lbs.LBSBean;
import com.gh.amap.lbs.LocationCallback;
import com.gh.amap.lbs.LocationUtils;
import com.gh.esp.util2.InputFilterUtils;
import com.gh.esp.common.utils.WindowUtils;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.commonsdk.core.AppUpdateHelper;
import com.gh.esp.commonsdk.core.TabConfigHelper;
import com.gh.esp.commonsdk.core.TokenHelper;
import com.gh.esp.commonsdk.model.launch.FlashBean;
import com.gh.esp.commonsdk.model.launch.SplashBean;
import com.gh.esp.commonsdk.mvp.model.AppUpdateModel;
import com.gh.esp.commonsdk.mvp.ui.dialog.UpdateDialog;
import com.gh.esp.commonsdk.route.EbizRoute;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonsdk.webview.x5_core.CookiesUtil;
import com.gh.esp.commonservice.login.bean.UserInfo;
import com.gh.esp.commonservice.login.service.LoginCallback;
import com.gh.esp.commonservice.login.service.UserInfoService;
import com.gh.esp.splash.api.SplashView;
import com.gh.esp.splash.di.DaggerSplashComponent;
import com.gh.esp.splash.mvp.presenter.SplashPresenter;
import com.gh.esp.version.VersionStore;
import com.cytelor.esp.splash.R;
import com.cytelor.esp.splash.R2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

@Route(path = "/splash/SplashActivity")
public class SplashActivity extends EbizBaseActivity<SplashPresenter> implements SplashView {

    @BindView(R2.id.iv_ad)
    ImageView mIvAd;
    @BindView(R2.id.iv_welcome)
    ImageView mIvWelcome;
    @BindView(R2.id.tv_skip)
    TextView mTvSkip;
    @BindView(R2.id.guide_banner)
    BGABanner mGuideBanner;
    @BindView(R2.id.rl_enter_btn)
    RelativeLayout mRlEnter;

    //需要申请的权限列表
    String[] permissions;

    //可选的权限列表
    String[] optionalPermissions;

    /**
     * Read from the launch intent by the route injector; it is passed on to the main screen unless
     * a clicked ad supplies its own extra.
     */
    @Autowired
    RouteExtraModel extra;

    /**
     * Refilled by checkPermissions with the permissions not yet granted; only whether it is empty
     * decides if a request is made.
     */
    List<String> pendingPermissions = new ArrayList<>();//记录未获得的权限

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    @BindView(R2.id.ll_ipv6)
    View mLlIpv6;

    private List<View> guideViews;

    /**
     * Created by startSkipTimer and also started by the ad listener and the update dialog;
     * cancelSkipTimer sets it to null so the next startSkipTimer builds a fresh one.
     */
    private CountDownTimer skipTimer;
    /**
     * Set when checkAppUpdate shows an update dialog, which makes checkLoginAndNavigate return
     * before the token check.
     */
    private boolean updateRequired = false;
    /**
     * Set by an ad click so that navigation uses the ad's own route.
     */
    private boolean adClicked;
    /**
     * Real display pixels; a height of at least twice the width selects the tall image variants,
     * both for the guide images and for the ad.
     */
    private int screenWidth;
    private int screenHeight;
    private AMapLocator locationHelper;
    private AppUpdateModel appUpdateModel;
    private FlashBean flashBean;
    private int[] guideImages;

    /**
     * One-shot location request: on success the city and coordinates are stored in AMapConfig as a
     * JSON string and the locator is stopped, and failures are ignored.
     */
    private void startLocation(){
        AMapLocator.Builder builder = new AMapLocator.Builder(getContext());
        builder.setDebug(true);
        builder.setOnceLocation(true);
        locationHelper = builder.build();
        locationHelper.startLocation(new LocationCallback() {
            @Override
            public void onSuccess(LBSBean location) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("city", location.city);
                jsonObject.put("longitude", location.longitude);
                jsonObject.put("latitude", location.latitude);
                AMapConfig.setLocationData(jsonObject.toJSONString());

                if (locationHelper != null) {
                    locationHelper.stopLocation();
                }
            }

            @Override
            public void onFailure(LBSBean location, String errInfo) {

            }
        });
    }

    private void checkAppUpdate() {
        // A dialog appears only when the parsed mversion is above 10008; updateRequired then
        // blocks the later token check and navigation.
        if (appUpdateModel != null && InputFilterUtils.parseVersionCode(appUpdateModel.getMversion()) > 10008) {
            updateRequired = true;
            UpdateDialog dialog = AppUpdateHelper.showUpdateDialog(this, appUpdateModel, false);
            if (dialog != null) {
                dialog.setOnUpdateListener(new UpdateDialog.UpdateListener() {
                    @Override
                    public void onDownloadStart() {
                        //更新
                        if (skipTimer != null) {
                            // When a download starts, the skip label and countdown are shown again
                            // if a timer still exists, and the splash closes.
                            mTvSkip.setVisibility(View.VISIBLE);
                            skipTimer.start();
                        }
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        //取消更新
                    }
                });
            }
        }
    }

    private void showAdImage(FlashBean flashBean) {
        // Missing flash data, or either of the two image URLs missing, skips the ad and moves on
        // unless the activity is already finishing.
        if (flashBean == null
            || TextUtils.isEmpty(flashBean.getImg())
            || TextUtils.isEmpty(flashBean.getXimg())) {
            if (!isFinishing()) gotoNextPage();
            return;
        }
        this.flashBean = flashBean;
        // Blocks the calling thread for one second before the timer is created.
        try {
            //先等待1s
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The countdown starts here; when the image is ready, startAdCountdown calls start again,
        // and because CountDownTimer.start resets the end time, the full show time then counts
        // from the image's appearance.
        startSkipTimer();

        mIvAd.setVisibility(View.VISIBLE);

        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
            .setCrossFadeEnabled(true)
            .build();
        // Example: 1080x2400 gives 2400 >= 2160 and picks Ximg; 1080x1920 gives 1920 < 2160 and
        // picks img.
        String imageUrl = screenHeight >= screenWidth * 2 ? flashBean.getXimg() : flashBean.getImg();

        // Disk caching is off, so the image is fetched on every launch; glideListener moves on if
        // the load fails.
        Glide.with(this)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .listener(glideListener)
            .placeholder(R.color.transparent)
            .transition(DrawableTransitionOptions.withCrossFade(factory))
            .centerCrop()
            .into(mIvAd);
    }

    private void showGuideImages() {
        guideViews = new ArrayList<>();
        // Each drawable becomes a center-cropped ImageView; guideViews is kept so onPageSelected
        // can tell when the last page is showing.
        for (int guidImg : guideImages) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(guidImg);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            guideViews.add(imageView);
        }
        mGuideBanner.setData(guideViews);

    }

    private void startSkipTimer() {
        // The duration in milliseconds is 4000 without flash data, otherwise the flash's show
        // time, with ticks one second apart.
        int time = flashBean == null ? 4000 : flashBean.getShowTime();
        // An existing timer is kept rather than replaced, so repeated calls don't run two
        // countdowns.
        if (skipTimer == null) {
            skipTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division: 3500 ms left shows 3, and anything under 1000 ms gives 0
                    // and moves on from the tick without waiting for onFinish.
                    long timeLeft = millisUntilFinished / 1000;
                    if (timeLeft == 0) {
                        gotoNextPage();
                    } else {
                        mTvSkip.setText(getString(R.string.splash_skip_timer, timeLeft));
                    }
                }

                @Override
                public void onFinish() {
                    // Because gotoNextPage cancels the timer, this runs only if no tick reached
                    // zero; the finishing check stops a closing activity from navigating.
                    if (!isFinishing()) gotoNextPage();
                }
            };
            skipTimer.start();
        }
    }

    private void checkLoginAndNavigate() {
        // Storing "1.0.8" here is what makes later showSplash calls skip the guide banner.
        VersionStore.setVersionName("1.0.8");

        CookiesUtil.setCookies(TabConfigHelper.getTabUrl(""));
        // The version name and cookies are set even when an update is required; only the token
        // check and navigation are skipped.
        if (updateRequired) {
            return;
        }

        TokenHelper.checkToken(this, new LoginCallback() {
            @Override
            public void onSuccess(String sessionId) {
                Timber.tag(TAG).d("checkToken onSuccess");
                // With a valid token, push is registered under the user's phone number when one is
                // stored.
                UserInfo userInfo = userInfoService.getUserInfo();
                if (!TextUtils.isEmpty(userInfo.getPhoneNo()))
                    RouteManager.getInstance().getPushService().registerPush(userInfo.getPhoneNo());
                // A clicked ad routes with its own extra, with the route's flag copied into it,
                // only when both the extra and the flag are present; every other case passes the
                // launch extra.
                if (adClicked && flashBean != null && flashBean.getRoute() != null) {
                    EbizRoute route = flashBean.getRoute();
                    if (route.getExtra() != null && !TextUtils.isEmpty(route.getFlag())) {
                        RouteExtraModel extraModel = route.getExtra();
                        extraModel.setFlag(route.getFlag());
                        RouteManager.getInstance().navigation("/main/MainActivity", extraModel);
                    } else {
                        RouteManager.getInstance().navigation("/main/MainActivity", extra);
                    }
                } else {
                    RouteManager.getInstance().navigation("/main/MainActivity", extra);
                }
                finish();
            }

            @Override
            public void onFailure(Throwable t) {
                Timber.tag(TAG).e("checkToken onFailure %s", t.getMessage());
                // A failed token check opens the login page and closes the splash.
                userInfoService.showLoginPage(getContext(), true);
                finish();
            }
        });
    }

    private void gotoNextPage() {
        // Cancelling first stops any further ticks from calling this again while permissions are
        // handled.
        cancelSkipTimer();
        checkPermissions();
    }

    private void cancelSkipTimer() {
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The closing animation applies to every finish, including the early one in initCreate.
        overridePendingTransition(R.anim.anim_null, R.anim.bottom_close);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.splash_activity;
    }

    /**
     *  请求权限
     */
    public void checkPermissions() {
        // Both the required permissions and the location helper's extra permissions are checked
        // against the current grants.
        pendingPermissions.clear();
        List<String> permissionList = new ArrayList<>(Arrays.asList(permissions));
        permissionList.addAll(Arrays.asList(LocationUtils.getExtraPermissions(this)));
        for (String permission : permissionList) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(permission);
            }
        }
        if (pendingPermissions.size() > 0) {
            // If any permission is missing, the combined list is requested under code 10001 and
            // the flow continues in onRequestPermissionsResult; if none is missing, it goes
            // straight to navigation.
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[0]), 10001);
        } else {
            checkLoginAndNavigate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Location and navigation go ahead whatever the user chose, because grantResults is not
        // read.
        if (requestCode == 10001) {
            startLocation();
            checkLoginAndNavigate();
        }
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        // A splash that isn't the root of its task closes at once, so it doesn't run the launch
        // flow on top of an existing task.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // AutoSize is stopped for this activity before the base class sets up the window and
        // layout.
        AutoSizeConfig.getInstance().stop(this);
        WindowUtils.applyWindowStyle(this);
        super.initCreate(savedInstanceState);
    }

    @Override
    protected boolean isShowNetStateDialog() {
        return false;
    }

    @Override
    protected void initDataSafe() {

        // Both branches replace the empty array with three images; the tall set is chosen when the
        // height is at least twice the width.
        guideImages = new int[]{};
        if (screenHeight >= screenWidth * 2) {
            guideImages = new int[]{R.mipmap.icon_guide_one_h, R.mipmap.icon_guide_two_h, R.mipmap.icon_guide_three_h,};
        } else {
            guideImages = new int[]{R.mipmap.icon_guide_one_w, R.mipmap.icon_guide_two_w, R.mipmap.icon_guide_three_w,};
        }
        RouteManager.getInstance().getUserInfoService().loadUserInfo();
        if (mPresenter != null) {
            //加载标签配置
            mPresenter.loadTabConfig();
            mPresenter.loadMessage();
            //发送开屏广告
            mPresenter.loadLaunchConfig();
            //获取用户手机号
            if (userInfoService.isLoggedIn()) {
                UserInfo userInfo = userInfoService.getUserInfo();
                if (TextUtils.isEmpty(userInfo.getPhoneNo())) {
                    mPresenter.fetchUserInfo(userInfoService.getSessionId());
                }
            }
        }
    }

    @Override
    public void initListener() {
        mGuideBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The enter button shows only on the last page: with three guide images, that is
                // page index 2.
                mRlEnter.setVisibility(i == guideViews.size() - 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes the system bars, so the ratio reflects the full display.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        Timber.d("SplashActivity     ScreenWidth=%d,    ScreenHeight=%d", screenWidth, screenHeight);
    }

    @Override
    public void showMessage(String mobile) {
        Timber.tag(TAG).d("mobile= %s", mobile);
        // Stores the fetched phone number on the current user, then registers push under it.
        UserInfo userInfo = userInfoService.getUserInfo();
        userInfo.setPhoneNo(mobile);
        userInfoService.saveUserInfo(userInfo, false, true);
        //注册推送
        RouteManager.getInstance().getPushService().registerPush(mobile);
    }

    @Override
    protected void onDestroy() {
        // Releases the locator and the timer and drops references before the base class tears
        // down.
        if (locationHelper != null) {
            locationHelper.destroy();
        }
        if (glideListener != null) {
            glideListener = null;
        }
        cancelSkipTimer();
        if (pendingPermissions != null) {
            pendingPermissions.clear();
            pendingPermissions = null;
        }
        if (guideViews != null) {
            guideViews.clear();
            guideViews = null;
        }
        if (userInfoService != null) {
            userInfoService = null;
        }
        if (optionalPermissions != null) {
            optionalPermissions = null;
        }
        if (permissions != null) {
            permissions = null;
        }
        if (extra != null) {
            extra = null;
        }
        super.onDestroy();
    }

    @OnClick(R2.id.iv_ad)
    public void onViewClicked() {
        // Disabling the ad's click stops a second tap from starting navigation twice.
        mIvAd.setClickable(false);
        adClicked = true;
        gotoNextPage();
    }

    @OnClick(R2.id.tv_skip)
    public void onTvSkipClicked() {
        mTvSkip.setClickable(false);
        gotoNextPage();
    }

    @OnClick(R2.id.tv_enter)
    public void onTvEnterClicked() {
        // Reached from the guide banner's last page; the guide path starts no timer, so this
        // button is its way onward.
        gotoNextPage();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent.builder()
            .appComponent(appComponent)
            .splashView(this)
            .build()
            .inject(this);

    }

    @Override
    public void showSplash(SplashBean splashBean) {
        // The update check runs before the choice between guide and ad, so a required update is
        // flagged before any navigation starts.
        appUpdateModel = splashBean.getAndroidUpdate();
        checkAppUpdate();
        // The ad is shown when there are no guide images or when "1.0.8" is already stored;
        // otherwise the guide banner is shown.
        if (guideImages.length == 0 || "1.0.8".equals(VersionStore.getVersionName())) {
            mGuideBanner.setVisibility(View.GONE);
            showAdImage(splashBean.getFlash());
        } else {
            mGuideBanner.setVisibility(View.VISIBLE);
            showGuideImages();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // A presenter error skips the guide and the ad and goes straight to the permission check.
        gotoNextPage();
    }

    /**
     * 开屏回调
     */
    private RequestListener<Drawable> glideListener = new RequestListener<Drawable>() {
        // A failed ad load moves on at once unless the activity is finishing; returning false lets
        // Glide finish handling the failure.
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (!isFinishing()) gotoNextPage();
            return false;
        }

        // Hides the ipv6 view and restarts the countdown; returning false lets Glide set the
        // drawable on the view.
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            mLlIpv6.setVisibility(View.GONE);
            startAdCountdown();
            return false;
        }

    };

    private void startAdCountdown() {
        // If a skip or click has already cancelled the timer, nothing changes here.
        if (skipTimer != null) {
            mIvWelcome.setVisibility(View.GONE);
            mTvSkip.setVisibility(View.VISIBLE);
            skipTimer.start();
        }
    }


}
