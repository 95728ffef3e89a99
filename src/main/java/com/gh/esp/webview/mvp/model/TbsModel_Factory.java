package com.gh.esp.webview.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import c.c.b_2;
import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes a new TbsModel on each get call; the component caches one instance on top of this.
 */
public final class TbsModel_Factory implements b_2<TbsModel> {
	private final a_2<RepositoryManager> integrationProvider;

	private final a_2<RxErrorHandler> errorHandlerProvider;

	public TbsModel_Factory(a_2<RepositoryManager> integrationProvider, a_2<RxErrorHandler> errorHandlerProvider) {
		this.integrationProvider = integrationProvider;
		this.errorHandlerProvider = errorHandlerProvider;
	}

	@Override
	public TbsModel get() {
		return newTbsModel(integrationProvider, errorHandlerProvider);
	}

	public static TbsModel_Factory create(a_2<RepositoryManager> integrationProvider, a_2<RxErrorHandler> errorHandlerProvider) {
		return new TbsModel_Factory(integrationProvider, errorHandlerProvider);
	}

	/**
	 * The constructor runs first, and the error handler is set afterward, so it is still null
	 * while the TbsModel constructor runs.
	 */
	public static TbsModel newTbsModel(a_2<RepositoryManager> integrationProvider, a_2<RxErrorHandler> errorHandlerProvider) {
		TbsModel result = new TbsModel(integrationProvider.get());
		TbsModel_MembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
		return result;
	}
}
