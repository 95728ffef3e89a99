/*
 * Drives the splash screen's network calls: each load method asks the model for one remote config,
 * moves the result onto the view's schedulers, and then stores it in a shared cache or service or
 * hands it to the view. The constructor does not receive the error handler; the factory assigns it
 * afterwards, and each subscriber is built with whatever the field holds when its load method
 * runs. The four load methods do not depend on one another and can be called in any order.
 */
package com.gh.esp.splash.mvp.presenter;

import android.text.TextUtils;

import com.calvatra.arms.mvp.BasePresenter;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.commonsdk.core.LaunchCache;
import com.gh.esp.commonsdk.core.TabConfigHelper;
import com.gh.esp.commonsdk.model.MineBean;
import com.gh.esp.commonsdk.model.launch.SplashBean;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;
import com.gh.esp.commonservice.appparameter.bean.Environment;
import com.gh.esp.commonservice.appparameter.service.EnvironmentService;
import com.gh.esp.splash.api.SplashApi;
import com.gh.esp.splash.api.SplashView;
import com.gh.esp.splash.mvp.model.entity.LaunchConfig;
import com.gh.esp.splash.mvp.model.entity.MsgTypeEntity;
import com.gh.esp.splash.mvp.model.entity.TabBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SplashPresenter extends BasePresenter<SplashApi,SplashView> {
    /**
     * Package-private so the members injector can assign it after the constructor returns.
     */
    RxErrorHandler errorHandler;
    private ApiConfig apiConfig;

    public SplashPresenter(SplashApi model, SplashView rootView) {
        super(model, rootView);
        // Fetched once and kept; every load method reads its addresses and config version from
        // this object.
        this.apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();
    }

    /**
     * 获取用户信息
     */
    public void fetchUserInfo(String userId) {
        // Only a non-null user result reaches the view, and only its mobile field, which is shown
        // as a message.
        mModel.getUserInfo(apiConfig.getMineApi(), userId)
                .compose(RxUtils.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<MineBean>(errorHandler) {
                    @Override
                    public void onNext(MineBean bean) {
                        if (bean != null) {
                            mRootView.showMessage(bean.getMobile());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler processes the failure first, then RxUtils handles it
                        // as well.
                        super.onError(t);
                        RxUtils.handleError(t);
                    }
                });
    }

    /**
     * 加载业务消息类型
     */
    public void loadMessage() {
        // Message types go to the message service, not the view; failures get nothing beyond what
        // the error handler does.
        mModel.getMsgType(apiConfig.getAppConfigApi(), apiConfig.getConfigVersion())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MsgTypeEntity>(errorHandler) {
                    @Override
                    public void onNext(MsgTypeEntity msg) {
                        RouteManager.getInstance().getMsgService().setMsgTypes(msg.getData());
                    }
                });
    }

    /**
     * 获取启动信息
     */
    public void loadLaunchConfig() {
        // Resolved when the request starts, not when the response arrives; onNext writes the
        // environment to this instance.
        EnvironmentService environmentService = RouteManager.getInstance().getEnvironmentService();
        mModel.getLaunchConfig(apiConfig.getAppConfigApi(),apiConfig.getConfigVersion())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<LaunchConfig>(errorHandler) {
                    @Override
                    public void onNext(LaunchConfig launchConfig) {

                        // A missing body or missing data leads to showError with no throwable, so
                        // the view must accept a null error.
                        if (launchConfig != null && launchConfig.getData() != null) {
                            // The bean and its home icons are saved to LaunchCache before the view
                            // is told, so the cache is already written when showSplash runs.
                            LaunchCache.saveSplashBean(launchConfig.getData());
                            LaunchCache.saveHomeIcons(launchConfig.getData().getHomeIcons());
                            SplashBean splashBean = launchConfig.getData();
                            if (splashBean != null) {
                                // The environment is replaced only when all three fields are
                                // non-empty; for example, if show and pre are set but prd is
                                // empty, the current environment is left as it is and the splash
                                // is still shown.
                                if (!TextUtils.isEmpty(splashBean.getShow())
                                        && !TextUtils.isEmpty(splashBean.getPreEnvironment())
                                        && !TextUtils.isEmpty(splashBean.getPrdEnvironment())
                                ) {
                                    Environment environment = new Environment();
                                    environment.setShow(splashBean.getShow());
                                    environment.setPre(splashBean.getPreEnvironment());
                                    environment.setPrd(splashBean.getPrdEnvironment());
                                    environmentService.setEnvironment(environment);
                                }
                                mRootView.showSplash(splashBean);
                            }

                        } else {
                            mRootView.showError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler sees the failure first, then the view receives the
                        // throwable, unlike the null it gets for an empty response.
                        super.onError(t);
                        mRootView.showError(t);
                    }
                });
    }

    /**
     * 获取首页tab配置信息
     */
    public void loadTabConfig() {

        mModel.getTabs(apiConfig.getAppConfigApi(), apiConfig.getConfigVersion())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TabBean>(errorHandler) {
                    @Override
                    public void onNext(TabBean tabBean) {
                        // Only a response with data overwrites the saved tab config; after an
                        // empty or failed response this code leaves the saved config as it was.
                        if (tabBean != null && tabBean.getData() != null) {
                            TabConfigHelper.saveTabConfig(tabBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures go only to the error handler; the view is not told.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases this presenter's reference to the handler after the base class has finished its
        // own teardown.
        errorHandler = null;
    }
}
