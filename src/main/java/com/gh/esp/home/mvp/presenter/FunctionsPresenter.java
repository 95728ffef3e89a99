/*
 * Presenter for a home view that gets its model and view through BasePresenter and an
 * RxErrorHandler field set after construction. Its constructor asks the route manager's app-config
 * service for the API config.
 */
package com.gh.esp.home.mvp.presenter;

import com.calvatra.arms.mvp.BasePresenter;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.home.contract.HomeModelBase;
import com.gh.esp.home.contract.HomeViewBase;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FunctionsPresenter extends BasePresenter<HomeModelBase, HomeViewBase> {
    /**
     * Set by FunctionsPresenter_MembersInjector only after the constructor returns, so it is still
     * null while the constructor body runs.
     */
    RxErrorHandler errorHandler;

    public FunctionsPresenter(HomeModelBase model, HomeViewBase rootView) {
        super(model, rootView);
        RouteManager.getInstance().getAppConfigService().getApiConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
