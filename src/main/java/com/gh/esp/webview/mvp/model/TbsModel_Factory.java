/*
 * Creates TbsModel instances in two steps: it constructs the model with the repository manager,
 * then sets the error handler field. Each get asks both providers and returns a new model; the
 * DoubleCheck wrapper in the component is what limits it to one.
 */
package com.gh.esp.webview.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TbsModel_Factory implements Factory<TbsModel> {
	private final Provider<RepositoryManager> integrationProvider;

	private final Provider<RxErrorHandler> errorHandlerProvider;

	public TbsModel_Factory(Provider<RepositoryManager> integrationProvider, Provider<RxErrorHandler> errorHandlerProvider) {
		this.integrationProvider = integrationProvider;
		this.errorHandlerProvider = errorHandlerProvider;
	}

	@Override
	public TbsModel get() {
		return newTbsModel(integrationProvider, errorHandlerProvider);
	}

	public static TbsModel_Factory create(Provider<RepositoryManager> integrationProvider, Provider<RxErrorHandler> errorHandlerProvider) {
		return new TbsModel_Factory(integrationProvider, errorHandlerProvider);
	}

	public static TbsModel newTbsModel(Provider<RepositoryManager> integrationProvider, Provider<RxErrorHandler> errorHandlerProvider) {
		// The error handler can only be set after construction because the constructor takes just
		// the repository manager.
		TbsModel result = new TbsModel(integrationProvider.get());
		TbsModel_MembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
		return result;
	}
}
