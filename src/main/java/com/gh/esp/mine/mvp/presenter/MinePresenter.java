/*
 * Loads the "mine" screen: loadMine fetches its data and passes it to view.showMine, while
 * loadConfig fetches the screen configuration for the configured version and passes it to
 * view.showMineConfig. Both requests report errors through the shared injected error handler,
 * which onDestroy clears.
 */
package com.gh.esp.mine.mvp.presenter;

import com.calvatra.arms.mvp.BasePresenter;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.commonsdk.model.MineBean;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;
import com.gh.esp.mine.mvp.contract.MineApi;
import com.gh.esp.mine.mvp.contract.MineView;
import com.gh.esp.mine.mvp.model.entity.MineConfigBean;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 我的界面数据加载
 */
public class MinePresenter extends BasePresenter<MineApi, MineView> {
    /**
     * Package-private so MinePresenterMembersInjector and MinePresenterFactory can set it
     * directly.
     */
    RxErrorHandler errorHandler;

    public MinePresenter(MineApi api, MineView view) {
        super(api, view);
    }

    public void loadMine(ApiConfig apiConfig, String params) {
        model.getMine(apiConfig.getMineApi(), params)
                .compose(RxUtils.applyRequestSchedulers(view, false))
                .subscribe(new ErrorHandleSubscriber<MineBean>(errorHandler) {
                    @Override
                    public void onNext(MineBean mineBean) {
                        view.showMine(mineBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Besides the error handler's own reporting, a failed data load is also
                        // passed to RxUtils.handleError; the config load below does not do this.
                        RxUtils.handleError(t);
                    }
                });
    }

    public void loadConfig(ApiConfig apiConfig) {
        model.getMineConfig(apiConfig.getAppConfigApi(), apiConfig.getConfigVersion())
                .compose(RxUtils.applySilentRequestSchedulers(view))
                .subscribe(new ErrorHandleSubscriber<MineConfigBean>(errorHandler) {
                    @Override
                    public void onNext(MineConfigBean mineConfigBean) {
                        view.showMineConfig(mineConfigBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Config failures only reach the error handler; nothing else happens here.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
