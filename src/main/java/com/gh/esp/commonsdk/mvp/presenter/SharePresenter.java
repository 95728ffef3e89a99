/*
 * Requests a share poster by posting caller data through the model to an API address read from app
 * config, then routes the result to the view. The error handler must be injected before
 * loadPosterCard runs, because the subscriber is built with it.
 */
package com.gh.esp.commonsdk.mvp.presenter;

import com.calvatra.arms.mvp.BasePresenter;
import com.gh.esp.contract.IShareModel;
import com.gh.esp.contract.IShareView;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.commonsdk.mvp.model.entity.ShareResp;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SharePresenter extends BasePresenter<IShareModel, IShareView> {
    RxErrorHandler errorHandler;

    private final ApiConfig apiConfig;

    public SharePresenter(IShareModel model, IShareView rootView) {
        super(model, rootView);
        // The address is resolved once here, so this presenter does not see later changes to the
        // config.
        apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();
    }

    public void loadPosterCard(String postData) {
        // Loading starts before the request. It is hidden only on a null result or an error, and
        // otherwise the view takes over when it shows the poster.
        mRootView.showLoading();
        // compose turns the HttpResult stream into plain ShareResp values, which matches the
        // subscriber's type.
        mModel.getPosterCard(apiConfig.getSharePostApi(), postData)
                .compose(RxUtils.loadingTransformer(mRootView))
                .subscribe(new ErrorHandleSubscriber<ShareResp>(errorHandler) {
                    @Override
                    public void onNext(ShareResp shareResp) {
                        if (shareResp != null)
                            mRootView.showPoster(shareResp.getDownloadUrl());
                        else
                            mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calling super first lets the error handler report the failure before the
                        // local logging and the hiding of the loading state.
                        super.onError(t);
                        RxUtils.logError(t);
                        mRootView.hideLoading();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
