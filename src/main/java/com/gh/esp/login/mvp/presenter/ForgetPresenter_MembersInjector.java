/*
 * Sets ForgetPresenter's package-visible errorHandler field in one of two ways: from a stored
 * Provider through injectMembers, or directly through the static injectErrorHandler.
 * ForgetPresenter_Factory uses the static form right after construction.
 */
package com.gh.esp.login.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgetPresenter_MembersInjector
    implements MembersInjector<ForgetPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ForgetPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(ForgetPresenter instance) {
    // Asks the Provider on each call, so each injected instance gets whatever the Provider returns
    // at that moment.
    instance.errorHandler = errorHandlerProvider.get();
  }

  public static void injectErrorHandler(
      ForgetPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
