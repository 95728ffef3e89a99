/*
 * Dagger members injector that sets the package-private errorHandler field on a SettingPresenter.
 * injectMembers takes a handler from its provider and passes it to the static injectErrorHandler,
 * the same method SettingPresenterFactory calls after construction.
 */
package com.gh.esp.mine.mvp.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterMembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SettingPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static SettingPresenterMembersInjector create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new SettingPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(SettingPresenter instance, RxErrorHandler errorHandler) {
    // Replaces whatever handler the instance held, without any check on the value.
    instance.errorHandler = errorHandler;
  }
}
