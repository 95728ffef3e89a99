/*
 * Sends a logout request for a session through the injected model and, whether the call completes
 * or fails, tells the view to hide its loading indicator. The response body itself is ignored, and
 * the injected error handler is dropped when the presenter is destroyed.
 */
package com.gh.esp.mine.mvp.presenter;

import com.calvatra.arms.mvp.BasePresenter;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.commonsdk.model.BaseResp;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;
import com.gh.esp.mine.mvp.contract.BaseLoadingView;
import com.gh.esp.mine.mvp.contract.FeedbackModelApi;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 登出
 */
public class LogOutPresenter extends BasePresenter<FeedbackModelApi, BaseLoadingView> {
    /**
     * Package-private so the members injector in this package can assign it; null until injected
     * and again after onDestroy.
     */
    RxErrorHandler errorHandler;

    public LogOutPresenter(FeedbackModelApi feedbackModelApi, BaseLoadingView baseLoadingView) {
        super(feedbackModelApi, baseLoadingView);
    }

    public void logout(ApiConfig apiConfig, String sessionId) {
        model.logout(apiConfig.getLogoutApi(), sessionId)
                .compose(RxUtils.applyRequestSchedulers(view, false))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Hides loading on failure as well, because in RxJava onComplete does not
                        // run after onError.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
