package com.gh.esp.mine.mvp.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger members injector that sets the package-private errorHandler field on a MsgPresenter.
 * injectMembers takes a handler from its provider and passes it to the static injectErrorHandler,
 * which can also be called with a handler already obtained.
 */
public final class MsgPresenterMembersInjector implements MembersInjector<MsgPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MsgPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MsgPresenterMembersInjector create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new MsgPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(MsgPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(MsgPresenter instance, RxErrorHandler errorHandler) {
    // Replaces any handler the instance already had.
    instance.errorHandler = errorHandler;
  }
}
