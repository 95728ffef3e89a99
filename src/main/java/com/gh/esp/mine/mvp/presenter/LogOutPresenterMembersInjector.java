/*
 * Dagger members injector that fills the package-private errorHandler field of a LogOutPresenter
 * from its provider. injectMembers fetches a handler and delegates to the static
 * injectErrorHandler, which can also be called directly with a handler already in hand.
 */
package com.gh.esp.mine.mvp.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LogOutPresenterMembersInjector implements MembersInjector<LogOutPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LogOutPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static LogOutPresenterMembersInjector create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new LogOutPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(LogOutPresenter instance) {
    // Overwrites any handler already on the instance.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(LogOutPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
