package com.gh.esp.webview.mvp.model;

import c.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the error handler field directly, and leaves it alone if the value passed is null.
 */
public final class TbsModel_MembersInjector implements b_2<TbsModel> {

	public static void injectErrorHandler(TbsModel instance, RxErrorHandler errorHandler2) {
		instance.errorHandler = errorHandler2;
	}
}
