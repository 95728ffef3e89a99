/*
 * Supplies PwdPresenter objects to Dagger. The stored Providers give the model and the
 * LoginPageView for the constructor, and PwdPresenter_MembersInjector then fills errorHandler.
 * Because that field is set after the constructor returns, the PwdPresenter constructor uses only
 * RouteManager, which is how it reads apiConfig and userId.
 */
package com.gh.esp.login.mvp.presenter;

import com.gh.esp.login.mvp.contract.LoginPageView;
import com.gh.esp.login.mvp.contract.PasswordLoginModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PwdPresenter_Factory implements Factory<PwdPresenter> {
  private final Provider<PasswordLoginModel> modelProvider;

  private final Provider<LoginPageView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public PwdPresenter_Factory(
      Provider<PasswordLoginModel> modelProvider,
      Provider<LoginPageView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PwdPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  // Static entry point that asks each Provider once per call; any sharing of model, view or
  // handler comes from the Providers' own scoping.
  public static PwdPresenter provideInstance(
      Provider<PasswordLoginModel> modelProvider,
      Provider<LoginPageView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    PwdPresenter instance = new PwdPresenter(modelProvider.get(), rootViewProvider.get());
    PwdPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  // Stores the Providers only; they are first used when get() is called.
  public static PwdPresenter_Factory create(
      Provider<PasswordLoginModel> modelProvider,
      Provider<LoginPageView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new PwdPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }
}
