/*
 * Loads the home page and pop-up configuration for a HomeView and pushes the results to it. URLs
 * and the config version come from an ApiConfig read once in the constructor. Each fetch runs the
 * model's observable through RxUtils.applySchedulers and an ErrorHandleSubscriber built with the
 * injected error handler. A usable home response also clears the injected route and course lists
 * and caches the page property as JSON in HomeIconCache.
 */
package com.gh.esp.home.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.mvp.BasePresenter;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;
import com.gh.esp.home.contract.HomeModel2;
import com.gh.esp.home.contract.HomeView;
import com.gh.esp.home.app.icon.HomeIconCache;
import com.gh.esp.home.mvp.model.entity.CourseBean;
import com.gh.esp.home.mvp.model.entity.HomeBean;
import com.gh.esp.home.mvp.model.entity.PopBean;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class HomePresenter extends BasePresenter<HomeModel2, HomeView> {
    RxErrorHandler errorHandler;
    /**
     * Injected after construction together with courseBeans. Both must be set before a home
     * response arrives, because onNext clears them without a null check.
     */
    List<RouteItemModel> routeItems;
    List<CourseBean> courseBeans;

    /**
     * Read once at construction; every fetch afterwards uses this same object for its URLs and
     * version.
     */
    private ApiConfig apiConfig;

    public HomePresenter(HomeModel2 model, HomeView rootView) {
        super(model, rootView);
        this.apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();
    }

    public void fetchHomeData(String token) {
        mModel.fetchHome(apiConfig.getHomeApi(), token)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBean>(errorHandler) {
                    @Override
                    public void onNext(HomeBean homeBean) {
                        // Runs before the null checks, so the refresh indicator is ended even when
                        // the body is empty.
                        mRootView.finishRefresh(true);

                        // Needs both a non-null bean and a non-null page property. Otherwise the
                        // view keeps what it showed and nothing is cached.
                        if (null != homeBean && homeBean.getHomePageProperty() != null) {
                            routeItems.clear();
                            courseBeans.clear();
                            mRootView.showContentView();
                            mRootView.showHome(homeBean.getHomePageProperty());

                            // Caches the same page property object that was just passed to
                            // showHome, serialized with fastjson.
                            HomeIconCache.saveHomeData(JSON.toJSONString(homeBean.getHomePageProperty()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handles the error first, then the view is told the
                        // refresh failed and the error is logged.
                        super.onError(e);
                        mRootView.finishRefresh(false);
                        RxUtils.logError(e);

                    }
                });
    }

    public void fetchPopData() {
        mModel.fetchPop(apiConfig.getAppConfigApi(), apiConfig.getConfigVersion())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<PopBean>(errorHandler) {
                    @Override
                    public void onNext(PopBean popBean) {
                        // Each level of the chain may be null, and a pop is shown only when all
                        // three are present.
                        if (popBean != null && popBean.getData() != null && popBean.getData().getPop() != null) {
                            mRootView.showPop(popBean.getData().getPop());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
