/*
 * Builds FrgInjectorPresenter instances from three providers. Model and view go to the
 * constructor, and the error handler is then written into the field. Each get() pulls fresh values
 * from all three providers, so whether instances are shared depends entirely on how those
 * providers are scoped.
 */
package com.gh.esp.commonsdk.mvp.presenter;

import com.gh.esp.contract.FrgInjectorModule;
import com.gh.esp.contract.IFrgInjectorModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FrgInjectorPresenter_Factory implements Factory<FrgInjectorPresenter> {
  private final Provider<IFrgInjectorModel> modelProvider;

  private final Provider<FrgInjectorModule> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FrgInjectorPresenter_Factory(Provider<IFrgInjectorModel> modelProvider,
      Provider<FrgInjectorModule> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FrgInjectorPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Stores the providers and resolves nothing yet. Values are fetched only when get() runs.
   */
  public static FrgInjectorPresenter_Factory create(Provider<IFrgInjectorModel> modelProvider,
      Provider<FrgInjectorModule> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new FrgInjectorPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static FrgInjectorPresenter provideInstance(Provider<IFrgInjectorModel> modelProvider,
      Provider<FrgInjectorModule> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // Model and view are fetched before the presenter exists. The error handler is fetched after,
    // so if that provider throws, the presenter already built is dropped.
    FrgInjectorPresenter instance = new FrgInjectorPresenter(modelProvider.get(), viewProvider.get());
    FrgInjectorPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
