/*
 * Home screen fragment. It first renders HomeData cached in HomeIconCache, then requests the
 * unread message count and asks HomePresenter for fresh home and popup data. The presenter answers
 * through showHome and showPop. showHome stores the data in homeData, which the click handlers
 * read later, and fills the search hint, top banner, notice marquee, function icons, activity
 * image, product card stack and course list. A scroll listener fades the header background across
 * scrollRange pixels, from the banner theme colour or transparency to the opaque accent colour.
 * scrollRange is recomputed when banner images report their height.
 */
package com.gh.esp.home.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calvatra.arms.base.DefaultAdapter;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.utils.ActivityUtil;
import com.gh.esp.model.EventMessage;
import com.gh.esp.util2.ColorUtils;
import com.gh.esp.util2.ImageLoader2;
import com.gh.esp.util2.ViewUtils;
import com.gh.esp.commonres.widget.ObservableNestScrollView;
import com.gh.esp.commonsdk.base.EbizBaseFragment;
import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.commonsdk.route.EbizRoute;
import com.gh.esp.commonsdk.route.RouteConstant;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonsdk.wdiget.EbizBanner;
import com.gh.esp.commonsdk.wdiget.listener.OnPageChangeListener;
import com.gh.esp.commonservice.login.service.UserInfoService;
import com.gh.esp.commonservice.msg.service.MsgService;
import com.gh.esp.home.contract.HomeView;
import com.gh.esp.home.app.icon.HomeIconCache;
import com.gh.esp.home.mvp.model.entity.CourseBean;
import com.gh.esp.home.mvp.model.entity.HomeData;
import com.gh.esp.home.mvp.model.entity.HomeIconBean;
import com.gh.esp.home.mvp.model.entity.PopBean;
import com.gh.esp.home.mvp.presenter.HomePresenter;
import com.gh.esp.home.mvp.ui.adapter.ProductAdapter;
import com.gh.esp.home.mvp.ui.dialog.AdDialog;
import com.gh.esp.home.mvp.ui.widget.banner.Align;
import com.gh.esp.home.mvp.ui.widget.banner.Config;
import com.gh.esp.home.mvp.ui.widget.banner.StackLayoutManager;
import com.gh.esp.home.di.component.DaggerHomeComponent;
import com.google.gson.Gson;
import com.cytelor.esp.home.R;
import com.cytelor.esp.home.R2;
import com.sunfusheng.marqueeview.MarqueeView;

import timber.log.Timber;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/HomeFragment")
public class HomeFragment extends EbizBaseFragment<HomePresenter> implements HomeView {

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    @Autowired(name = "/mine/service/MsgService")
    MsgService msgService;
    @Autowired(name = "extra")
    RouteExtraModel mExtra;
    @BindView(R2.id.mClHeader)
    ConstraintLayout mClHeader;
    @BindView(R2.id.mBannerTop)
    EbizBanner mBannerTop;
    @BindView(R2.id.mIvTopBg)
    ImageView mIvTopBg;
    @BindView(R2.id.mIvAisle)
    ImageView mIvAisle;
    @BindView(R2.id.mLlAisle)
    LinearLayout mLlAisle;
    @BindView(R2.id.mNestScrollView)
    ObservableNestScrollView mNestScrollView;
    @BindView(R2.id.mTvSearch)
    TextView mTvSearch;
    @BindView(R2.id.mTvMsgNum)
    TextView mTvMsgNum;
    @BindView(R2.id.mRvCourse)
    RecyclerView mRvCourse;
    @BindView(R2.id.mRvFunctions)
    RecyclerView mRvFunctions;
    @BindView(R2.id.mRvProduct)
    RecyclerView mRvProduct;
    @BindView(R2.id.mTvCourse)
    TextView mTvCourse;
    @BindView(R2.id.mTvProduct)
    TextView mTvProduct;
    @BindView(R2.id.mClProduct)
    ConstraintLayout mClProduct;
    @BindView(R2.id.mClCourse)
    ConstraintLayout mClCourse;
    @BindView(R2.id.mTvIndicator)
    TextView mTvIndicator;
    @BindView(R2.id.mTvNoticeTitle)
    TextView mTvNoticeTitle;
    @BindView(R2.id.mMarqueeView)
    MarqueeView<String> mMarqueeView;
    @BindView(R2.id.mFlNotice)
    FrameLayout mFlNotice;
    /**
     * These layout managers, lists, adapters and decorations are never assigned in this class.
     * They must be non-null before initRecyclerViews, updateFunctions and showHome use them.
     */
    GridLayoutManager functionsLayoutManager;
    LinearLayoutManager courseLayoutManager;
    List<RouteItemModel> functionItems;
    List<CourseBean> courseList;
    DefaultAdapter<RouteItemModel> functionsAdapter;
    DefaultAdapter<CourseBean> courseAdapter;
    RecyclerView.ItemDecoration functionsDecoration;
    RecyclerView.ItemDecoration courseDecoration;
    /**
     * 缓存默认正常色值和banner主题色值
     */
    private int[] defaultColors = new int[3];
    /**
     * Stays null unless showHome received no banners. While it is non-null, the scroll listener
     * uses the two-phase fade: theme colour out, then accent colour in.
     */
    private int[] themeColors;
    /**
     * 状态栏背景透明变化
     */
    private int scrollRange = 0;
    private int scrollOffset = 0;
    /**
     * 用户弹窗显示
     */
    private boolean popShown = false;
    /**
     * Latest data shown, from the cache or the presenter. It stays null until one of them
     * delivers, which is why the click handlers check it first.
     */
    private HomeData homeData;
    private ProductAdapter productAdapter;
    /**
     * Backing list for ProductAdapter. It may hold the card list repeated many times, so click
     * positions index this list rather than the server list.
     */
    private ArrayList<RouteItemModel> productItems = new ArrayList<>();

    /**
     * Rebuilds functionItems in place so the adapter bound to it sees the change. A non-empty
     * saved selection wins, otherwise the server's default keys are used. Both lists are written
     * back to the cache afterwards.
     */
    private void updateFunctions(HomeIconBean iconBean) {
        if (functionItems != null) {
            functionItems.clear();
        }
        List<RouteItemModel> activityLists = HomeIconCache.getSelectedIconList();
        if (activityLists.size() > 0) {
            //只取全部和已选列表的交集
            activityLists.retainAll(iconBean.getTotal());
            functionItems.addAll(activityLists);
        } else {
            //根据keys筛选出来默认展示的图标
            for (String obj : iconBean.getSelectedKey()) {
                for (RouteItemModel model : iconBean.getTotal()) {
                    if (model.getKey().contains(obj)) {
                        model.setShowIcon(true);
                        functionItems.add(model);
                    }
                }
            }
        }
        // Saves the full set and the chosen subset. Later, HomeIconCache.getSelectedIconList
        // returns the subset, so the first branch runs on subsequent loads.
        HomeIconCache.saveIconData(JSON.toJSONString(iconBean.getTotal()), JSON.toJSONString(functionItems));
        functionsAdapter.notifyDataSetChanged();
    }

    private void initBanner() {
        // The binder ignores null models, so a banner slot without data keeps whatever image its
        // view already had.
        mBannerTop.setAdapter((banner, itemView, model, position) -> {
            if (model != null) {
                ImageLoader2.load(mContext, itemView, model.getImg());
            }
        });
    }

    /**
     * Lays the product cards out as a stack with StackLayoutManager. It must run after
     * initRecyclerViews, because it uses productAdapter created there. A new layout manager is
     * installed on every call.
     */
    private void initProductCards(ArrayList<RouteItemModel> items) {
        if (items == null) {
            return;
        }
        final int count = items.size();
        productItems.clear();

        // With two or more cards the list is repeated 100 times to allow long swiping in either
        // direction. For example, 3 cards become 300 items. A single card is not repeated.
        if (count > 1) {
            // 放入很多张图片
            for (int i = 0; i < 100; i++) {
                productItems.addAll(items);
            }
        } else {
            productItems.addAll(items);
        }
        Config config = new Config();
        config.secondaryScale = 0.8f; //控制左右图片缩放的比例
        config.scaleRatio = 0.4f; //主卡片底部超出图片的宽度控制
        // Shows at most three stacked layers. With 2 cards, only 2 layers are shown.
        config.maxStackCount = Math.min(count, 3); //可视图层数
        // Starts the stack near the middle of the repeated list. For 3 cards this is 3*50+1 = 151
        // of 300 items. A single card starts at 0.
        config.initialStackCount = count != 1 ? count * 50 + 1 : 0; //预滚动图层
        config.space = SizeUtils.dp2px(5); //每页水平余量
        config.align = Align.RIGHT; //左右图片的对齐位置

        StackLayoutManager stackLayoutManager = new StackLayoutManager(config);
        mRvProduct.setLayoutManager(stackLayoutManager);
        productAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position refers to productItems, so the repeated copies route to the same
                // targets as the originals.
                RouteItemModel itemModel = productItems.get(position);
                if (itemModel == null) {
                    return;
                }
                RouteManager.getInstance().navigation(getActivity(), itemModel.getRoute());
            }
        });
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Binds the three recycler views. Nested scrolling is off for functions and courses so that
     * the outer ObservableNestScrollView alone scrolls and keeps feeding the header fade.
     */
    private void initRecyclerViews() {
        mRvFunctions.setNestedScrollingEnabled(false);
        mRvFunctions.setHasFixedSize(true);
        mRvFunctions.addItemDecoration(functionsDecoration);
        ActivityUtil.configRecyclerView(mRvFunctions, functionsLayoutManager);
        mRvFunctions.setAdapter(functionsAdapter);

        mRvCourse.setNestedScrollingEnabled(false);
        mRvCourse.setHasFixedSize(true);
        mRvCourse.addItemDecoration(courseDecoration);
        ActivityUtil.configRecyclerView(mRvCourse, courseLayoutManager);
        mRvCourse.setAdapter(courseAdapter);

        // productAdapter is created here and wraps productItems directly, so later changes to that
        // list only need notifyDataSetChanged.
        productAdapter = new ProductAdapter(productItems);
        mRvProduct.setAdapter(productAdapter);
    }

    /**
     * Asks MsgService for the unread count and formats the badge inside the callback.
     */
    private void updateMsgNum() {
        msgService.requestMsgCount(getActivity(), count -> {
            String showMsgNum = "";
            // Counts from 1 to 99 are shown as digits, and anything above as "99+" (150 becomes
            // "99+"). Zero or negative counts give empty text and an INVISIBLE badge, which still
            // keeps its layout space.
            if (count > 0 && count <= 99) {
                showMsgNum = String.valueOf(count);
            } else if (count > 99) {
                showMsgNum = "99+";
            }
            mTvMsgNum.setText(showMsgNum);
            mTvMsgNum.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        });
    }

    @Override
    public void showPop(PopBean.Pop pop) {
        // popShown is set only after a dialog actually opens. A popup that is out of its time
        // window or has no entries therefore does not block a later one during this fragment's
        // lifetime.
        if (popShown || pop == null) {
            return;
        }
        // Start and end times are parsed as "yyyy-MM-dd HH:mm" with the default locale and
        // compared with the current time in milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        long presentTime = TimeUtils.date2Millis(new Date());
        long startTime = TimeUtils.string2Millis(pop.getStartTime(), sdf);
        long endTime = TimeUtils.string2Millis(pop.getEndTime(), sdf);
        Timber.tag(TAG).d(String.format("[presentTime=%s|startTime=%s|endTime=%s]", presentTime, startTime, endTime));
        // The window is inclusive at both ends. For example, a start of 10:00 and end of 12:00
        // show the popup from 10:00:00 to 12:00:00.
        if (presentTime >= startTime && presentTime <= endTime) {
            if (pop.getPopArray() != null && pop.getPopArray().size() > 0) {
                AdDialog dialog = new AdDialog();
                dialog.setRoutes(pop.getPopArray());
                dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
                popShown = true;
            }
        }
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.home_fragment;
    }

    @Override
    protected void initDataSafe() {
        super.initDataSafe();
        //取出缓存数据并展示
        homeData = JSON.parseObject(HomeIconCache.getHomeData(), HomeData.class);
        if (homeData != null) {
            showHome(homeData);
        }
        updateMsgNum();
        reloadDataSafe();
    }

    @Override
    public void initListener() {
        // The header colour is derived from the scroll position y. At or above the top it shows
        // the full theme colour (parsed from homeData) or a transparent accent colour. Past
        // scrollRange it shows the fully opaque accent colour. When scrollRange is 0, any positive
        // y goes straight to opaque.
        mNestScrollView.setScrollViewListener((scrollView, x, y, oldX, oldY) -> {
            if (y <= 0) {
                if (themeColors != null) {
                    mClHeader.setBackgroundColor(Color.parseColor(homeData.getThemeColor()));
                } else {
                    mClHeader.setBackgroundColor(Color.argb(0, defaultColors[0], defaultColors[1], defaultColors[2]));
                }
            } else if (y > 0 && y <= scrollRange) {
                float scale;
                if (themeColors != null) {
                    // With theme colours, the scale reaches 1 at half the range. For example, with
                    // range 400 and y 100, the scale is 0.5 and alpha 127.5. With y 300, the scale
                    // is 1.5 and alpha 382.5.
                    scale = (float) y / ((float) (scrollRange * 0.5));
                } else {
                    // Without theme colours the fade is linear. For example, with range 400 and y
                    // 100, the accent alpha is 63.
                    scale = (float) y / scrollRange;
                }
                float alpha = (255 * scale);
                if (y <= (scrollRange * 0.5) && themeColors != null) {
                    // First half of the range: the theme colour fades out from 255 toward 0 (alpha
                    // 127 at y 100 of 400).
                    mClHeader.setBackgroundColor(Color.argb((int) (255 - alpha), themeColors[0], themeColors[1], themeColors[2]));
                } else {
                    // Second half with theme colours: alpha-255 lets the accent colour rise from 0
                    // to 255 (127 at y 300 of 400). Without theme colours the linear alpha is used
                    // directly.
                    mClHeader.setBackgroundColor(Color.argb((int) (themeColors != null ? alpha - 255 : alpha), defaultColors[0], defaultColors[1], defaultColors[2]));
                }
            } else {
                mClHeader.setBackgroundColor(Color.argb(255, defaultColors[0], defaultColors[1], defaultColors[2]));
            }
        });

        /*************************************轮播事件*************************************/
        mBannerTop.setDelegate((banner, itemView, model, position) -> {
            if (model == null) {
                return;
            }
            RouteManager.getInstance().navigation(getActivity(), model.getRoute());
        });

        mBannerTop.setImageLoadListener(new EbizBanner.ImageLoadListener() {

            @Override
            public void onResourceReady(int maxImageHeight) {
                // Caches the tallest banner image height under "home_top_banner", which initView
                // uses on the next start to size the banner before images load.
                Timber.tag(TAG).d("imgActualHeight=%s", maxImageHeight);
                HomeIconCache.putInt(maxImageHeight, "home_top_banner");
                int maxHeightV2 = maxImageHeight + SizeUtils.dp2px(90);
                Timber.tag(TAG).d("maxImgBgHeight=%s", maxHeightV2);
                // The fade distance is the banner image height plus 90dp, minus the header height.
                // For example, 600px plus 270px at density 3, minus a 200px header, gives 670.
                scrollRange = maxHeightV2 - ViewUtils.getHeight(mClHeader);
                if (scrollOffset > maxHeightV2) {
                    ViewUtils.setHeight(mClHeader, maxHeightV2);
                }
            }

            @Override
            public void onLoadFailed() {
            }
        });

        mBannerTop.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Switches the large background image to match the selected banner page. Any
                // exception here, such as a position outside the banner list, is printed and
                // ignored.
                try {
                    if (null != homeData && homeData.getBanner().size() > 0) {
                        RouteItemModel itemModel = homeData.getBanner().get(position);
                        //判断不为空
                        if (itemModel != null) {
                            ImageLoader2.load(mContext, mIvTopBg, itemModel.getBg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /*************************************通知*************************************/
        mMarqueeView.setOnItemClickListener((position, textView) -> {
            // The marquee texts were built from the notice list in order, so the clicked position
            // indexes the same notice entry.
            if (homeData.getNotice() != null) {
                if (homeData.getNotice().getList().size() > 0) {
                    RouteItemModel model = homeData.getNotice().getList().get(position);
                    RouteManager.getInstance().navigation(getActivity(), model.getRoute());
                }
            }
        });

        /*************************************首页操作按钮*************************************/
        functionsAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            // The entry flagged as "more" opens the icon management screen instead of following
            // its own route.
            if (RouteConstant.ROUTER_FLAG_MORE.equals(data.getRoute().getFlag())) {
                RouteManager.getInstance().navigation("/home/FunctionsManagementActivity");
            } else {
                RouteManager.getInstance().navigation(getActivity(), data.getRoute());
            }
        });
        /*************************************首页课程Item点击*************************************/
        courseAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            // Course items without a route do nothing when tapped.
            if (data.getRoute() != null) {
                RouteManager.getInstance().navigation(getActivity(), data.getRoute());
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        //禁止overScroll
        mNestScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //默认
        defaultColors = ColorUtils.resToRgb(mContext, R.color.color_Accent);
        // Initial fade distance is the header height until the banner image height is known.
        scrollRange = ViewUtils.getHeight(mClHeader);
        //初始化高度
        ViewUtils.setHeight(mBannerTop, HomeIconCache.getIntOrDefault("home_top_banner"));
        ViewUtils.setHeight(mIvAisle, HomeIconCache.getIntOrDefault("home_activity_ad"));

        initBanner();
        initRecyclerViews();
    }

    @OnClick(R2.id.mIvAisle)
    void onAisle() {
        // Each link of the chain is checked, so taps before data arrives or on data without an
        // activity route are ignored.
        if (homeData == null) {
            return;
        }
        if (homeData.getActivity() == null) {
            return;
        }
        if (homeData.getActivity().getRoute() == null) {
            return;
        }
        RouteManager.getInstance().navigation(getActivity(), homeData.getActivity().getRoute());
    }

    @OnClick(R2.id.mCourseMore)
    void onCourseMoreClicked() {
        if (homeData == null) {
            return;
        }
        if (homeData.getCourse() == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            // The "more" link arrives as a string and is parsed with Gson into an EbizRoute. Parse
            // or navigation errors are printed and the tap is ignored.
            EbizRoute route = gson.fromJson(homeData.getCourse().getMore(), EbizRoute.class);
            RouteManager.getInstance().navigation(getActivity(), route);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R2.id.mCustomer)
    void onCustomerClicked() {
        RouteManager.getInstance().navigation("/mine/MsgActivity");
    }

    /**
     * Runs on the main thread and, being sticky, can also receive the last such event posted
     * before registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventMessage message) {
        switch (message.getCode()) {
            // Code 10020 reloads the selected icons from the cache. The list is changed in place
            // so the bound adapter can refresh.
            case 10020: {
                if (functionItems != null) {
                    functionItems.clear();
                    functionItems.addAll(HomeIconCache.getSelectedIconList());
                    functionsAdapter.notifyDataSetChanged();
                }
                break;
            }
            // Code 10025 re-requests the unread count. Other codes are ignored.
            case 10025:
                updateMsgNum();
                break;
            default:
        }
    }

    @OnClick(R2.id.mRlSearch)
    void onSearchClicked() {
        if (homeData == null) {
            return;
        }
        if (homeData.getSearch() == null) {
            return;
        }
        if (homeData.getSearch().getRoute() == null) {
            return;
        }
        RouteManager.getInstance().navigation(getActivity(), homeData.getSearch().getRoute());
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        mMarqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        mMarqueeView.stopFlipping();
    }

    @Override
    protected void reloadDataSafe() {
        // The content view is shown before requesting data. Without a presenter, nothing is
        // fetched and the cached content stays.
        showContentView();
        if (mPresenter != null) {
            // The current session id is sent with the home data request, and the popup data is
            // requested separately right after.
            mPresenter.fetchHomeData(userInfoService.getSessionId());
            //取用户弹窗信息
            mPresenter.fetchPopData();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showHome(HomeData data) {
        // homeData is stored first so the click and page listeners read the data being displayed.
        this.homeData = data;
        mTvSearch.setHint(homeData.getSearch().getTitle());
        //Banner
        if (homeData.getBanner() == null || homeData.getBanner().size() == 0) {
            //本地默认
            mIvTopBg.setImageResource(R.mipmap.home_top_banner_bg);
            //取后台默认的主题色值进行状态栏颜色变化
            themeColors = ColorUtils.hexToRgb(data.getThemeColor());
            mBannerTop.setVisibility(View.GONE);
        } else {
            //网络化或本地Banner
            ImageLoader2.load(mContext, mIvTopBg, homeData.getBanner().get(0).getBg());
            mBannerTop.setVisibility(View.VISIBLE);
            // Autoplay only runs when there is more than one banner.
            mBannerTop.setAutoPlayAble(homeData.getBanner().size() == 1 ? false : true);
            mBannerTop.setData(R.layout.home_top_banner_item, homeData.getBanner(), null, 50, 0);
        }
        //Notice
        if (homeData.getNotice() == null) {
            // A null notice section hides the whole notice row. A non-null one shows one marquee
            // line per item title.
            mFlNotice.setVisibility(View.GONE);
        } else {
            mTvNoticeTitle.setText(homeData.getNotice().getTitle());
            ArrayList<String> airTextList = new ArrayList<>();
            for (RouteItemModel item : homeData.getNotice().getList()) {
                airTextList.add(item.getTitle());
            }
            mMarqueeView.startWithList(airTextList);
            mFlNotice.setVisibility(View.VISIBLE);
        }
        //Icons
        updateFunctions(homeData.getIcon());
        //Activity
        if (homeData.getActivity() != null && !TextUtils.isEmpty(homeData.getActivity().getImg())) {
            mLlAisle.setVisibility(View.VISIBLE);
            ImageLoader2.loadWithCallback(mContext, mIvAisle, homeData.getActivity().getImg(), new ImageLoader2.ImageLoadListener() {
                @Override
                public void onImageSize(int height, int width) {
                    HomeIconCache.putInt(height, "home_activity_ad");
                }

                @Override
                public void onImageFailed() {
                }
            });
        } else {
            mLlAisle.setVisibility(View.GONE);
        }
        //Product
        if (homeData.getCard() != null) {
            // An empty card list hides the product section. A null card section leaves its
            // visibility as it was.
            if (homeData.getCard().getList().size() == 0) {
                mClProduct.setVisibility(View.GONE);
                mRvProduct.setVisibility(View.GONE);
            } else {
                mClProduct.setVisibility(View.VISIBLE);
                mRvProduct.setVisibility(View.VISIBLE);
                ArrayList<RouteItemModel> cards = homeData.getCard().getList();
                initProductCards(cards);
                mTvProduct.setText(homeData.getCard().getTitle());
            }
        }
        //Course
        if (homeData.getCourse() != null) {
            if (homeData.getCourse().getList().size() == 0) {
                mClCourse.setVisibility(View.GONE);
            } else {
                mClCourse.setVisibility(View.VISIBLE);
                mTvCourse.setText(homeData.getCourse().getTitle());
                // courseList is refilled in place so the adapter already bound to it picks up the
                // new items.
                courseList.clear();
                courseList.addAll(homeData.getCourse().getList());
                courseAdapter.notifyDataSetChanged();
            }
        }
    }
}
