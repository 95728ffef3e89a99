/*
 * Sets TbsModel's error handler field, either from a stored provider through injectMembers or
 * directly through the static injectErrorHandler, which the model factory calls after
 * construction.
 */
package com.gh.esp.webview.mvp.model;

import javax.inject.Provider;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TbsModel_MembersInjector implements MembersInjector<TbsModel> {
	private final Provider<RxErrorHandler> errorHandler2Provider;

	public TbsModel_MembersInjector(Provider<RxErrorHandler> errorHandler2Provider) {
		this.errorHandler2Provider = errorHandler2Provider;
	}

	public static TbsModel_MembersInjector create(Provider<RxErrorHandler> errorHandler2Provider) {
		return new TbsModel_MembersInjector(errorHandler2Provider);
	}

	@Override
	public void injectMembers(TbsModel instance) {
		injectErrorHandler(instance, errorHandler2Provider.get());
	}


	public static void injectErrorHandler(TbsModel instance, RxErrorHandler errorHandler2) {
		// Writes the package-private field directly, which only works because this class shares
		// the model's package. A null handler is stored as given.
		instance.errorHandler = errorHandler2;
	}
}
