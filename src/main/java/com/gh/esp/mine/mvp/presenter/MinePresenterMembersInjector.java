/*
 * Dagger members injector that sets the package-private errorHandler field on a MinePresenter.
 * injectMembers looks up a handler from its provider and hands it to the static
 * injectErrorHandler, which MinePresenterFactory also calls right after constructing a presenter.
 */
package com.gh.esp.mine.mvp.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenterMembersInjector implements MembersInjector<MinePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MinePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MinePresenterMembersInjector create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new MinePresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(MinePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(MinePresenter instance, RxErrorHandler errorHandler) {
    // Plain field write that replaces any handler already present.
    instance.errorHandler = errorHandler;
  }
}
