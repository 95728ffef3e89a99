/*
 * Writes an RxErrorHandler into a FunctionsPresenter's field in one of two ways. injectMembers
 * takes the value from a stored provider, and the static injectErrorHandler assigns a value
 * directly; FunctionsPresenter_Factory calls the static one.
 */
package com.gh.esp.home.mvp.presenter;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunctionsPresenter_MembersInjector implements dagger.MembersInjector<FunctionsPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FunctionsPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static FunctionsPresenter_MembersInjector create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new FunctionsPresenter_MembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(FunctionsPresenter instance) {
    // Takes one value from the provider for each instance injected.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(
      FunctionsPresenter instance, RxErrorHandler errorHandler) {
    // This works only because this class shares the presenter's package, since the field has no
    // access modifier.
    instance.errorHandler = errorHandler;
  }
}
