/*
 * DebugPresenter loads an AppConfig through the model and passes it to the view together with the
 * caller's local flag. Its errorHandler field is not a constructor argument.
 * DebugPresenterMembersInjector fills it after construction, and onDestroy clears it.
 */
package com.gh.esp.debug.mvp.presenter;

import com.calvatra.arms.mvp.BasePresenter;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.commonservice.appconfig.bean.AppConfig;
import com.gh.esp.debug.contract.DebugModelApi;
import com.gh.esp.debug.contract.DebugView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter 层的实现
 * */
public class DebugPresenter extends BasePresenter<DebugModelApi,DebugView> {
	/**
	 * Package-private so that DebugPresenterMembersInjector in this package can assign it;
	 * requestConfig hands it to each new subscriber.
	 */
	RxErrorHandler errorHandler;

	public DebugPresenter(DebugModelApi model, DebugView rootView) {
		super(model, rootView);
	}

	/**
	 * The local flag is captured by the subscriber and passed through unchanged to showConfig,
	 * letting the view tell a test fetch from a submit.
	 */
	public void requestConfig(String url, boolean local) {
		mModel.fetchConfig(url)
				.compose(RxUtils.applySchedulers(mRootView, true))
				.subscribe(new ErrorHandleSubscriber<AppConfig>(errorHandler) {
					@Override
					public void onNext(AppConfig appConfig) {
						mRootView.showConfig(appConfig, local);
					}

					@Override
					public void onError(Throwable t) {
						// Keeps the ErrorHandleSubscriber's own error processing, then also runs
						// RxUtils.handleError on the same throwable.
						super.onError(t);
						RxUtils.handleError(t);
					}
				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared after super.onDestroy, so the presenter no longer references the app-wide
		// handler once the screen is torn down.
		this.errorHandler = null;
	}
}
