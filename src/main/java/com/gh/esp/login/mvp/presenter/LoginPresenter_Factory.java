/*
 * Creates LoginPresenter objects for Dagger from three stored Providers. get() builds the
 * presenter from the model and the PrivacyView, then hands it to LoginPresenter_MembersInjector to
 * set errorHandler. That field is assigned only after the constructor returns, which is why the
 * LoginPresenter constructor reads only RouteManager services.
 */
package com.gh.esp.login.mvp.presenter;

import com.gh.esp.login.mvp.contract.AccountModel;
import com.gh.esp.login.mvp.contract.PrivacyView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<AccountModel> modelProvider;

  private final Provider<PrivacyView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LoginPresenter_Factory(
      Provider<AccountModel> modelProvider,
      Provider<PrivacyView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  // Each call asks every Provider once; whether model, view or handler are shared across
  // presenters is decided by those Providers' scoping, not here.
  public static LoginPresenter provideInstance(
      Provider<AccountModel> modelProvider,
      Provider<PrivacyView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), rootViewProvider.get());
    LoginPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  // Just wraps the Providers; no dependency is requested until get() runs.
  public static LoginPresenter_Factory create(
      Provider<AccountModel> modelProvider,
      Provider<PrivacyView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new LoginPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }
}
