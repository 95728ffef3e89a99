/*
 * Assigns LoginPresenter's package-visible errorHandler field. injectMembers takes it from the
 * stored Provider, and the static injectErrorHandler takes it as an argument;
 * LoginPresenter_Factory calls the static form.
 */
package com.gh.esp.login.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginPresenter_MembersInjector
    implements MembersInjector<LoginPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LoginPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Asks the Provider on every call, so each injected presenter gets whatever handler it returns
    // at that moment.
    instance.errorHandler = errorHandlerProvider.get();
  }

  public static void injectErrorHandler(
      LoginPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
