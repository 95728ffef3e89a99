/*
 * Builds ForgetPresenter objects for Dagger. The three Providers are stored when the factory is
 * created. Each get() call asks them for a model and a view, passes those to the constructor, and
 * then sets errorHandler through ForgetPresenter_MembersInjector. Because the field is set only
 * after construction, the ForgetPresenter constructor cannot use errorHandler.
 */
package com.gh.esp.login.mvp.presenter;

import com.gh.esp.login.mvp.contract.LoginModel2;
import com.gh.esp.login.mvp.contract.LoginView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgetPresenter_Factory implements Factory<ForgetPresenter> {
  private final Provider<LoginModel2> modelProvider;

  private final Provider<LoginView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ForgetPresenter_Factory(
      Provider<LoginModel2> modelProvider,
      Provider<LoginView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ForgetPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  // Static, so a caller that already holds the three Providers can build an instance without a
  // factory object. Each call asks every Provider once, so whether the model, view or handler is
  // shared between instances depends only on how those Providers scope them.
  public static ForgetPresenter provideInstance(
      Provider<LoginModel2> modelProvider,
      Provider<LoginView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    ForgetPresenter instance = new ForgetPresenter(modelProvider.get(), rootViewProvider.get());
    ForgetPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  // Only stores the Providers; nothing is resolved until get() is called.
  public static ForgetPresenter_Factory create(
      Provider<LoginModel2> modelProvider,
      Provider<LoginView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ForgetPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider);
  }
}
