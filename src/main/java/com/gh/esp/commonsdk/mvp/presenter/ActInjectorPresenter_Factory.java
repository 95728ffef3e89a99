/*
 * Builds ActInjectorPresenter instances from three providers. Model and view go to the
 * constructor, and the error handler is then written into the field. Each get() pulls fresh values
 * from all three providers, so whether instances are shared depends entirely on how those
 * providers are scoped.
 */
package com.gh.esp.commonsdk.mvp.presenter;

import com.gh.esp.contract.ActInjectorModule;
import com.gh.esp.contract.IActInjectorModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ActInjectorPresenter_Factory implements Factory<ActInjectorPresenter> {
  private final Provider<IActInjectorModel> modelProvider;

  private final Provider<ActInjectorModule> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ActInjectorPresenter_Factory(Provider<IActInjectorModel> modelProvider,
      Provider<ActInjectorModule> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ActInjectorPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Stores the providers and resolves nothing yet. Values are fetched only when get() runs.
   */
  public static ActInjectorPresenter_Factory create(Provider<IActInjectorModel> modelProvider,
      Provider<ActInjectorModule> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new ActInjectorPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static ActInjectorPresenter provideInstance(Provider<IActInjectorModel> modelProvider,
      Provider<ActInjectorModule> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // Model and view are fetched before the presenter exists. The error handler is fetched after,
    // so if that provider throws, the presenter already built is dropped.
    ActInjectorPresenter instance = new ActInjectorPresenter(modelProvider.get(), viewProvider.get());
    ActInjectorPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
