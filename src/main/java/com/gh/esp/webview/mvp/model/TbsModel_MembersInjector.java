package com.gh.esp.webview.mvp.model;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the error handler field directly, and leaves it alone if the value passed is null.
 */
public final class TbsModel_MembersInjector implements MembersInjector<TbsModel> {

	public static void injectErrorHandler(TbsModel instance, RxErrorHandler errorHandler2) {
		instance.errorHandler = errorHandler2;
	}
}
