/*
 * Builds FunctionsPresenter objects from three providers. The model and view go to the
 * constructor, and the error handler is then written into the finished object. Each get() builds a
 * new presenter and asks each provider for one value.
 */
package com.gh.esp.home.mvp.presenter;

import com.gh.esp.home.contract.HomeModelBase;
import com.gh.esp.home.contract.HomeViewBase;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunctionsPresenter_Factory implements dagger.internal.Factory<FunctionsPresenter> {
  private final javax.inject.Provider<HomeModelBase> modelProvider;

  private final javax.inject.Provider<HomeViewBase> viewProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  public FunctionsPresenter_Factory(
      javax.inject.Provider<HomeModelBase> modelProvider,
      javax.inject.Provider<HomeViewBase> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FunctionsPresenter get() {
    // Delegates to the static newInstance, so both paths build the presenter the same way.
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static FunctionsPresenter_Factory create(
      javax.inject.Provider<HomeModelBase> modelProvider,
      javax.inject.Provider<HomeViewBase> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    return new FunctionsPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static FunctionsPresenter newInstance(
      javax.inject.Provider<HomeModelBase> modelProvider,
      javax.inject.Provider<HomeViewBase> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    // Order matters: the constructor runs first and errorHandler is assigned afterwards, so code
    // inside the constructor sees it as null.
    FunctionsPresenter instance =
        new FunctionsPresenter(modelProvider.get(), viewProvider.get());
    FunctionsPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
