/*
 * Writes PwdPresenter's package-visible errorHandler field, either from the stored Provider in
 * injectMembers or from an argument in the static injectErrorHandler. PwdPresenter_Factory uses
 * the static form right after construction.
 */
package com.gh.esp.login.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PwdPresenter_MembersInjector implements MembersInjector<PwdPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public PwdPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(PwdPresenter instance) {
    // The Provider is asked on every injection, so each presenter receives whatever handler it
    // supplies at that time.
    instance.errorHandler = errorHandlerProvider.get();
  }

  public static void injectErrorHandler(
      PwdPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
