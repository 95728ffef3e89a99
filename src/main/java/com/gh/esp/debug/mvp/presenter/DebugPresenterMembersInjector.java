/*
 * DebugPresenterMembersInjector sets DebugPresenter's package-private errorHandler field.
 * injectMembers pulls a fresh handler from its provider on each call. The static
 * injectErrorHandler takes a handler the caller already holds, and DebugPresenterFactory uses it
 * that way.
 */
package com.gh.esp.debug.mvp.presenter;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugPresenterMembersInjector implements dagger.MembersInjector<DebugPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DebugPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static DebugPresenterMembersInjector create(Provider<RxErrorHandler> errorHandlerProvider) {
    return new DebugPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(DebugPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(
      DebugPresenter instance, RxErrorHandler errorHandler) {
    // Overwrites any handler already present; the instance must not be null.
    instance.errorHandler = errorHandler;
  }
}
