/*
 * Hosts the bottom tab bar and the fragment behind each tab. Setup reads the tab and key
 * configuration, styles five fixed tab views and appends the visible ones to tabViews. It then
 * builds one routed fragment per configured tab into fragments, in the same home, left, mid,
 * right, mine order, so index i of tabViews, fragments and the tab key list are expected to name
 * the same tab. The selected fragment is added at once, most others are added hidden after a
 * delay, and later switches hide the current fragment and then show or add the target. Clicks,
 * sticky bus events and the back key drive switching, closing and navigation.
 */
package com.gh.esp.main.mvp.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.EventBusHub;
import com.gh.esp.model.EventMessage;
import com.gh.esp.notification.NoticeUtils;
import com.gh.esp.util2.AppConfigUtils;
import com.gh.esp.util2.ColorUtils;
import com.gh.esp.util2.StatusBarUtils;
import com.gh.esp.util2.ViewUtils;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.commonsdk.base.EbizBaseFragment;
import com.gh.esp.commonsdk.core.TabConfigHelper;
import com.gh.esp.commonsdk.model.AppJsModel;
import com.gh.esp.commonsdk.model.tab.IconConfig;
import com.gh.esp.commonsdk.model.tab.TabCallJs;
import com.gh.esp.commonsdk.model.tab.TabConfig;
import com.gh.esp.commonsdk.model.tab.TabKey;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonsdk.wdiget.GeneralPairBtnDialog;
import com.gh.esp.commonservice.appconfig.service.AppConfigService;
import com.gh.esp.main.di.component.DaggerMainComponent;
import com.gh.esp.main.di.dependency.MainDependency;
import com.gh.esp.main.mvp.presenter.MainPresenter;
import com.cytelor.esp.main.R;
import com.cytelor.esp.main.R2;
import com.fenritec.tiptextviews.view.TipTextView;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/MainActivity")
public class MainActivity extends EbizBaseActivity<MainPresenter> implements MainDependency {
    @Autowired(name = "/debug/service/AppConfigService")
    AppConfigService appConfigService;
    /**
     * Both fields are filled by the router's injector; extra stays null when no serialization
     * service exists, which the flag jump at the end of initDataSafe tolerates.
     */
    @Autowired
    RouteExtraModel extra;
    /**
     * Filled by initTabBarFragments in slot order, and tab positions index into it directly.
     */
    ArrayList<EbizBaseFragment> fragments;
    /**
     * Its key list orders the slot tags (home, left, mid, right, mine), and its image map maps
     * each slot tag to an image key such as big_home.
     */
    private TabKey tabKey;
    private TabConfig tabConfig;
    private List<String> selectedIcons;
    private List<String> unselectedIcons;
    private int selectedColor;
    private int unselectedColor;
    /**
     * 26dp and 39dp; the larger size is for the big_home icon.
     */
    private int iconSize, bigIconSize;
    private int tabCount;
    /**
     * Position of the tab on screen; onViewClicked compares against it to skip reselecting the
     * same tab.
     */
    private int currentIndex;
    /**
     * The fragment that switchToFragment hides before showing the next one; first set by
     * showFragment.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    /**
     * Holds only visible tabs, in slot order; setupTabView appends to it, so it must be cleared
     * before setup runs again.
     */
    private ArrayList<TextView> tabViews = new ArrayList<>();
    @BindView(R2.id.mBarBigBgView)
    View mBarBigBgView;
    @BindView(R2.id.mBarBigBgLeft)
    View mBarBigBgLeft;
    @BindView(R2.id.mBarBigBgRight)
    View mBarBigBgRight;
    @BindView(R2.id.fl_fragment_container)
    FrameLayout mFlFragmentContainer;
    @BindView(R2.id.mTvTabHome)
    TipTextView mTvTabHome;
    @BindView(R2.id.mTvTabLeft)
    TipTextView mTvTabLeft;
    @BindView(R2.id.mTvTabMid)
    TipTextView mTvTabMid;
    @BindView(R2.id.mTvTabRight)
    TipTextView mTvTabRight;
    @BindView(R2.id.mTvTabMine)
    TipTextView mTvTabMine;

    // 上一次按下返回键的时间
    private long lastBackPressTime = 0;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.main_activity;
    }

    @Override
    public void initCreate(@Nullable Bundle savedInstanceState) {
        // 重启AutoSize配置
        if (AutoSizeConfig.getInstance().isStop()) AutoSizeConfig.getInstance().restart();
        super.initCreate(savedInstanceState);
    }

    @Override
    protected void initDataSafe() {
        // Both configs are read again on every call, so reloadDataSafe picks up changes.
        tabConfig = TabConfigHelper.getTabConfig();
        tabKey = TabConfigHelper.getTabKey();
        // The icon paths used below come from TabConfigHelper.getIconConfig, not from this call.
        if (mPresenter != null) mPresenter.downloadTabIcons(tabConfig);
        TabConfig.TabBar tabBar = tabConfig.getTabBar();
        // show View.
        showContentView();
        // Counts keys, not visible tabs; only the value 5 turns on the big home size, spacing and
        // background.
        tabCount = tabKey.getTabKeyList().size();
        // For example, at density 3 these are 78 px and 117 px.
        iconSize = SizeUtils.dp2px(26f);
        bigIconSize = SizeUtils.dp2px(39f);
        String hexSelectedColor = ColorUtils.formatColor(tabConfig.getTheme().getSelectedColor());
        String hexUnselectedColor = ColorUtils.formatColor(tabConfig.getTheme().getUnselectedColor());
        // An invalid theme color falls back to the accent color here and to color_BEC2CC for the
        // unselected one.
        selectedColor = (ColorUtils.isValidColor(hexSelectedColor)) ? Color.parseColor(hexSelectedColor) : getResources().getColor(R.color.color_Accent);
        unselectedColor = (ColorUtils.isValidColor(hexUnselectedColor)) ? Color.parseColor(hexUnselectedColor) : getResources().getColor(R.color.color_BEC2CC);

        // 获取ICON地址
        IconConfig iconConfig = TabConfigHelper.getIconConfig();
        // Without an icon config both lists keep their earlier values (null on first run), and
        // getTabDrawable then uses bundled icons.
        if (iconConfig != null) {
            selectedIcons = iconConfig.getSelectedIcons();
            unselectedIcons = iconConfig.getUnselectedIcons();
        }

        // These tags are keys into the tab key list and the image map, and onViewClicked reads
        // them back as the tab flag.
        mTvTabHome.setTag("home");
        mTvTabLeft.setTag("left");
        mTvTabMid.setTag("mid");
        mTvTabRight.setTag("right");
        mTvTabMine.setTag("mine");

        // This call order fixes each visible tab's index in tabViews, which has to match its index
        // in the key list and in fragments.
        setupTabView(mTvTabHome, tabBar.getHome());
        setupTabView(mTvTabLeft, tabBar.getLeft());
        setupTabView(mTvTabMid, tabBar.getMid());
        setupTabView(mTvTabRight, tabBar.getRight());
        setupTabView(mTvTabMine, tabBar.getMine());
        // 初始化主调导航栏上各个Tab的Fragment.
        initTabBarFragments();
        // 显示选中Tab对应的Fragment
        showFragment(tabKey.getTabKeyList().indexOf(tabConfig.getSelectedKey()));
        // 延迟以隐藏状态预加载其他Tab的Fragment（跳过索引1和3）
        preloadHiddenFragments();
        // The big-home background is only laid out when exactly five tabs are shown; the notice
        // dialog and the route-flag jump below run for any count.
        for (TextView tvTab : tabViews) {
            // The first tab whose image key is "big_home" decides the split. Its index becomes the
            // left weight and 4 minus the index the right weight. For example, index 2 gives
            // weights 2 and 2, which centers the raised background.
            if (tabCount != 5 || !"big_home".equals(tabKey.getTabKeyImgMap().get(tvTab.getTag()))) continue;
            // tabViews holds only visible tabs, so this index counts the visible tabs before the
            // big home one.
            int index = tabViews.indexOf(tvTab);
            LinearLayout.LayoutParams lpLeft = new LinearLayout.LayoutParams(0, 0);
            lpLeft.weight = index;
            mBarBigBgLeft.setLayoutParams(lpLeft);

            LinearLayout.LayoutParams lpRight = new LinearLayout.LayoutParams(0, 0);
            lpRight.weight = 4 - index;
            mBarBigBgRight.setLayoutParams(lpRight);

            // It is shown only when a match is found and never hidden here, so on reload it keeps
            // its earlier visibility.
            mBarBigBgView.setVisibility(View.VISIBLE);
            break;
        }

        // Runs on every initDataSafe, including reloads.
        showNoticeDialog();

        // 按路由参数中的flag继续跳转
        if (extra != null && !TextUtils.isEmpty(extra.getFlag())) {
            // The flag hands navigation on to RouteManager only after the tabs and fragments
            // exist.
            RouteManager.getInstance().navigationExtraFlag(this, extra.getFlag(), extra);
        }
    }

    @Override
    public void initView() {
        StatusBarUtils.setTranslucentStatus(this, false);
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this, true);
        super.initView();
        setSwipeBackEnable(false);
        // fragmentManager is set here and used by showFragment, switchToFragment and the delayed
        // preload, which returns early while it is null.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity as the MainDependency and injects its members from the app
        // component.
        DaggerMainComponent.builder().mainDependency(this).appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        // Nulling fragments makes a preload that is still pending return without touching the
        // fragment manager.
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
        if (tabViews != null) {
            tabViews.clear();
            tabViews = null;
        }
        if (appConfigService != null) appConfigService = null;
        if (extra != null) extra = null;
        super.onDestroy();
    }

    @Override
    protected void reloadDataSafe() {
        // setupTabView appends, so without this clear a reload would list every tab twice and
        // shift every index.
        tabViews.clear();
        initDataSafe();
    }

    @OnClick({R2.id.mTvTabHome, R2.id.mTvTabLeft, R2.id.mTvTabMid, R2.id.mTvTabRight, R2.id.mTvTabMine})
    public void onViewClicked(View view) {
        // The tag set in initDataSafe is the flag, and it is saved even when that tab is already
        // selected.
        String flag = (String) view.getTag();
        TabConfigHelper.saveTabTag(flag);
        // The click maps to a position through the key list, so the key list order must match the
        // fragment order.
        int position = tabKey.getTabKeyList().indexOf(flag);
        if (currentIndex != position) {
            switchToFragment(position, null);
        }
    }

    /**
     * Returns the first URL in list order that contains the key as a substring, or an empty string
     * when there is no list or no match; for key "mine", any path containing "mine" matches.
     */
    private String findSelectedIconUrl(String tabKey) {
        if (selectedIcons != null) {
            for (String url : selectedIcons) {
                if (url.contains(tabKey)) {
                    return url;
                }
            }
        }
        return "";
    }

    /**
     * Same lookup as findSelectedIconUrl, over the unselected list.
     */
    private String findUnselectedIconUrl(String tabKey) {
        if (unselectedIcons != null) {
            for (String url : unselectedIcons) {
                if (url.contains(tabKey)) {
                    return url;
                }
            }
        }
        return "";
    }

    private ColorStateList createColorStateList(int selectedColor, int unselectedColor) {
        int[] colors = new int[]{selectedColor, unselectedColor};
        // Selected comes first because a ColorStateList uses the first state set that matches; the
        // negated attribute matches every view that is not selected.
        int[][] states = new int[][]{new int[]{android.R.attr.state_selected}, new int[]{-android.R.attr.state_selected}};
        return new ColorStateList(states, colors);
    }

    /**
     * Same first-match rule: the selected drawable is added first, and the negated state covers
     * every other case.
     */
    private StateListDrawable createTabIconDrawable(Drawable selectedDrawable, Drawable unselectedDrawable) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        drawable.addState(new int[]{-android.R.attr.state_selected}, unselectedDrawable);
        return drawable;
    }

    private Drawable getIconDrawable(@DrawableRes int drawableRes) {
        return getResources().getDrawable(drawableRes);
    }

    /**
     * Icon entries are decoded as local file paths, not fetched over the network.
     */
    private Drawable loadDrawableFromPath(String path) {
        return Drawable.createFromPath(path);
    }

    private StateListDrawable getTabDrawable(String tabKey) {
        // Downloaded icons are used only when both lists exist; if either is null, every tab falls
        // back to bundled icons.
        boolean useWebIcon = selectedIcons != null && unselectedIcons != null;
        Timber.d("getTabDrawable 使用网络ICON? %s", useWebIcon);
        StateListDrawable drawable = null;
        if (useWebIcon) {
            drawable = createTabIconDrawable(loadDrawableFromPath(findSelectedIconUrl(tabKey)),
                    loadDrawableFromPath(findUnselectedIconUrl(tabKey)));
            // In this branch big_home gets the 39dp size only with exactly five tabs, while the
            // bundled big_home icon below always gets it.
            if ("big_home".equals(tabKey) && tabCount == 5) {
                drawable.setBounds(0, 0, bigIconSize, bigIconSize);
            } else {
                drawable.setBounds(0, 0, iconSize, iconSize);
            }
        } else {
            // An image key outside these five leaves drawable null, so the tab has no top icon; a
            // null key makes the switch throw, which setupTabView catches.
            switch (tabKey) {
                case "big_home":
                    drawable = createTabIconDrawable(getIconDrawable(R.mipmap.main_tab_icon_home),
                            getIconDrawable(R.mipmap.main_tab_icon_home_un));
                    drawable.setBounds(0, 0, bigIconSize, bigIconSize);
                    break;
                case "product":
                    drawable = createTabIconDrawable(getIconDrawable(R.mipmap.main_tab_icon_product),
                            getIconDrawable(R.mipmap.main_tab_icon_product_un));
                    drawable.setBounds(0, 0, iconSize, iconSize);
                    break;
                case "service":
                    drawable = createTabIconDrawable(getIconDrawable(R.mipmap.main_tab_icon_service),
                            getIconDrawable(R.mipmap.main_tab_icon_service_un));
                    drawable.setBounds(0, 0, iconSize, iconSize);
                    break;
                case "study":
                    drawable = createTabIconDrawable(getIconDrawable(R.mipmap.main_tab_icon_study),
                            getIconDrawable(R.mipmap.main_tab_icon_study_un));
                    drawable.setBounds(0, 0, iconSize, iconSize);
                    break;
                case "mine":
                    drawable = createTabIconDrawable(getIconDrawable(R.mipmap.main_tab_icon_mine),
                            getIconDrawable(R.mipmap.main_tab_icon_mine_un));
                    drawable.setBounds(0, 0, iconSize, iconSize);
                    break;
            }
        }
        return drawable;
    }

    private void setupTabView(TextView tabView, TabConfig.TabBarBean tabBarBean) {
        if (tabBarBean != null) {
            // All visible tabs share one color pair, and the selected state set by showFragment or
            // switchToFragment picks the color.
            tabView.setTextColor(createColorStateList(selectedColor, unselectedColor));
            try {
                String tag = (String) tabView.getTag();
                // The icon comes from the image key mapped from this view's tag; any exception
                // here only leaves the tab without an icon, and the rest of the setup still runs.
                tabView.setCompoundDrawables(null, getTabDrawable(tabKey.getTabKeyImgMap().get(tag)), null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The spacing check reads the bean's default image, while the icon size reads the key
            // image map, so the two can disagree.
            boolean hasBigHome = "big_home".equals(tabBarBean.getDefaultImage()) && tabCount == 5;
            // A big home tab drops the 13dp right margin and uses 5dp top padding instead of 7dp.
            ViewUtils.setMargins(tabView, 0, 0, hasBigHome ? 0 : SizeUtils.dp2px(13f), 0);
            tabView.setPadding(0, SizeUtils.dp2px(hasBigHome ? 5 : 7f), 0, SizeUtils.dp2px(6f));
            tabView.setText(tabBarBean.getLabel());
            tabView.setVisibility(View.VISIBLE);
            // Appending here makes a tab's index in tabViews its order among visible tabs.
            tabViews.add(tabView);
        } else {
            // Hidden tabs are not appended, so they take no index.
            tabView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化主调导航栏上各个Tab的Fragment
     */
    private void initTabBarFragments() {
        // 获取APP配置
        JSONObject appConfigObj = AppConfigUtils.getAppConfig();
        // The five slots are checked in the same order and with the same null test as
        // setupTabView, which keeps fragment indices in line with tab indices.
        if (tabConfig != null && tabConfig.getTabBar() != null && appConfigObj != null) {
            TabConfig.TabBar tabBar = tabConfig.getTabBar();
            if (tabBar.getHome() != null) {
                TabConfig.TabBarBean tabBarBean = tabBar.getHome();
                // The skeleton id is stored on the bean so addTabFragment can pass it inside the
                // route extra.
                int layoutId = getSkeletonLayoutId2(tabBarBean.getDefaultImage());
                tabBarBean.setSkeletonLayoutId(layoutId);
                addTabFragment("home", tabBarBean);
            }
            if (tabBar.getLeft() != null) {
                TabConfig.TabBarBean tabBarBean = tabBar.getLeft();
                int layoutId = getSkeletonLayoutId2(tabBarBean.getDefaultImage());
                tabBarBean.setSkeletonLayoutId(layoutId);
                addTabFragment("left", tabBar.getLeft());
            }
            if (tabBar.getMid() != null) {
                TabConfig.TabBarBean tabBarBean = tabBar.getMid();
                int layoutId = getSkeletonLayoutId2(tabBarBean.getDefaultImage());
                tabBarBean.setSkeletonLayoutId(layoutId);
                addTabFragment("mid", tabBar.getMid());
            }
            if (tabBar.getRight() != null) {
                TabConfig.TabBarBean tabBarBean = tabBar.getRight();
                int layoutId = getSkeletonLayoutId2(tabBarBean.getDefaultImage());
                tabBarBean.setSkeletonLayoutId(layoutId);
                addTabFragment("right", tabBar.getRight());
            }
            if (tabBar.getMine() != null) {
                TabConfig.TabBarBean tabBarBean = tabBar.getMine();
                int layoutId = getSkeletonLayoutId2(tabBarBean.getDefaultImage());
                tabBarBean.setSkeletonLayoutId(layoutId);
                addTabFragment("mine", tabBar.getMine());
            }
        }
    }

    /**
     * 为底部导航栏上的各个页面配置占位布局
     *
     * @param defaultImage TabKey对应的字符串
     * @return 返回占位布局LayoutId
     */
    private int getSkeletonLayoutId2(String defaultImage) {
        // A null image makes this switch throw; big_home and unknown images both give 0.
        switch (defaultImage) {
            case "big_home":// 首页
                return 0;
            case "mine":// 个人中心
                return R.layout.webview_skeleton_mine;
            case "service":// 服务中心
                return R.layout.webview_skeleton_service;
            case "study":// 学习
                return R.layout.webview_skeleton_study;
            case "product":// 产品中心
                return R.layout.webview_skeleton_product;
        }
        return 0;
    }

    private void addTabFragment(String tabFlag, TabConfig.TabBarBean tabBarBean) {
        String fragmentPath = "";
        // The bean's flag picks the route, not the slot: home and mine have their own fragments,
        // and every other flag gets the web view fragment.
        switch (tabBarBean.getFlag()) {
            case "home":
                fragmentPath = "/home/HomeFragment";
                break;
            case "mine":
                //我的：使用原生代码
                fragmentPath = "/mine/MineFragment";
                break;
            default:
                //其它:使用web网页
                fragmentPath = "/webview/WebViewFragment";
                break;
        }
        if (TextUtils.isEmpty(fragmentPath)) return;
        String tabUrl = TabConfigHelper.getTabUrl(tabBarBean.getUrl());
        Timber.tag(TAG).d("getFlagFragment url=%s", tabUrl);
        // The extra carries the resolved tab URL and the skeleton layout id, and the result is
        // cast, so the route must yield an EbizBaseFragment.
        EbizBaseFragment fragment = (EbizBaseFragment) ARouter.getInstance()
                .build(fragmentPath)
                .withObject("extra", new RouteExtraModel(tabUrl, tabBarBean.getSkeletonLayoutId()))
                .navigation();
        // The slot name, not the bean's flag, becomes the fragment's main-tab tag.
        fragment.setMainTabTag(tabFlag);
        fragments.add(fragment);
    }

    /**
     * Used once per setup for the first tab: it adds without hiding anything and tags the fragment
     * with its position, the same tag scheme the preload and switches use.
     */
    private void showFragment(int position) {
        currentIndex = position;
        currentFragment = fragments.get(position);
        // commit only schedules the add, which is why the preload runs executePendingTransactions
        // before checking tags.
        fragmentManager
                .beginTransaction()
                .add(R.id.fl_fragment_container, currentFragment, String.valueOf(position))
                .commit();
        // Also saves the selected tab's tag, as onViewClicked does.
        for (int i = 0; i < tabViews.size(); i++) {
            boolean isSelected = i == position;
            TextView tvTab = tabViews.get(i);
            tvTab.setSelected(isSelected);
            if (isSelected) {
                String tabTag = (String) tvTab.getTag();
                TabConfigHelper.saveTabTag(tabTag);
            }
        }
    }

    private void switchToFragment(int position, AppJsModel jsModel) {
        currentIndex = position;
        EbizBaseFragment fragment = fragments.get(position);
        // The JS model is null for plain clicks.
        fragment.setAppJsModel(jsModel);
        // Allowing state loss lets switches from bus events run after state is saved, though such
        // a change may then be lost.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment the manager has never held is added under its position tag; otherwise it was
        // preloaded or added before and is only shown. In both cases the current fragment is
        // hidden, not removed, so its state survives.
        if (!fragment.isAdded() && fragment.getFragmentManager() == null) {
            transaction.hide(currentFragment)
                    .add(R.id.fl_fragment_container, fragment, String.valueOf(position))
                    .commitAllowingStateLoss();
        } else {
            transaction.hide(currentFragment).show(fragment).commitAllowingStateLoss();
        }
        // currentFragment moves even though the transaction is still pending.
        currentFragment = fragment;
        Timber.tag(TAG).d("setCurrentItem position=%s", position);
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == position);
        }
    }

    private void preloadHiddenFragments() {
        // Runs after 1200 ms, and it checks both fields first because the activity may have been
        // destroyed by then.
        new Handler().postDelayed(() -> {
            // 延迟后检查状态
            if (fragmentManager == null || fragments == null) return;
            try {
                // 先执行挂起的事务
                fragmentManager.executePendingTransactions();
                // All eligible fragments go into one transaction, each added and then hidden so
                // none appears over the current one; indices 1 and 3 are added only on their first
                // switch.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (int i = 0; i < fragments.size(); i++) {
                    // 跳过索引1和3的Fragment
                    if (i == 1 || i == 3) continue;
                    // A fragment is skipped if it is already added, if any fragment already holds
                    // its position tag (such as the one showFragment added), or if it is attached
                    // to a manager.
                    Fragment fragment = fragments.get(i);
                    // 检查Fragment的各种状态，确保可以安全添加
                    boolean canAdd = !fragment.isAdded() &&
                            fragmentManager.findFragmentByTag(String.valueOf(i)) == null &&
                            fragment.getFragmentManager() == null;
                    if (canAdd) {
                        transaction.add(R.id.fl_fragment_container, fragment, String.valueOf(i));
                        transaction.hide(fragment);
                    }
                }
                // An exception from the pending run or from this commit is printed, and the
                // preload is dropped.
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 1200);
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered, on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 10002://关闭主页
                finish();
                break;
            case 10022://未读消息提示
                // The data must be a Boolean: true sets the tip text to "0" and false to an empty
                // string.
                String unReadCount = (boolean) eventMessage.getData() ? "0" : "";
                mTvTabMine.setTipText(unReadCount);
                break;
            case 10019://内部跳转（切换主页）
                // The main flag is looked up in the key list as a click tag is, and the JS model
                // goes to the target fragment; unlike a click, this switches even when the target
                // is already current.
                TabCallJs tabCallJs = (TabCallJs) eventMessage.getData();
                String destFlag = tabCallJs.getMainFlag();
                Timber.tag(TAG).d("JUMP_TO_MAIN_PAGE destFlag=%s", destFlag);
                int position = tabKey.getTabKeyList().indexOf(destFlag);
                Timber.tag(TAG).d("JUMP_TO_MAIN_PAGE position=%s", position);
                switchToFragment(position, tabCallJs.getJsModel());
                break;
            case 10010://交给推送服务打开页面
                // The data is a URL string that the push service opens.
                String baseUrl = (String) eventMessage.getData();
                RouteManager.getInstance().getPushService().openPage(this, baseUrl);
                break;
        }
    }

    private void showNoticeDialog() {
        boolean hasNotice = NoticeUtils.isNotificationEnabled(this);
        Timber.tag(TAG).d("hasNotice=%s", hasNotice);
        // The dialog appears only while notifications are off for the app.
        if (hasNotice) return;
        // The right button, bolded in the accent color, opens notification settings; both buttons
        // dismiss the dialog.
        GeneralPairBtnDialog dialog = new GeneralPairBtnDialog();
        dialog.setContent(getString(R.string.notice_setting_title))
                .setLeftBtnText(getString(R.string.cancel))
                .setRightBtnText(getString(R.string.to_set_up))
                .setBoldBtn(1, getResources().getColor(R.color.color_Accent))
                .setOnClickListener(new GeneralPairBtnDialog.OnClickListener() {
                    @Override
                    public void leftClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void rightClick() {
                        NoticeUtils.openNotificationSettings(getContext());
                        dialog.dismiss();
                    }
                })
                .setLocation(true)
                .showDialog(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下返回键时，若距上次提示已超过2秒，则弹Toast提示并拦截。
        if (keyCode == KeyEvent.KEYCODE_BACK && System.currentTimeMillis() - lastBackPressTime > 2000) {
            // For example, lastBackPressTime starts at 0, so the first press shows the toast; a
            // second press 1.5 s later reaches super, and a press 3 s after the first shows the
            // toast again and restarts the window.
            Toast.makeText(this, R.string.main_home_back_press, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Posts event code 10025 each time the activity comes back from the stopped state.
        EventBusHub.getInstance().post(new EventMessage<>(10025));
    }
}
