package com.gh.esp.home.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the package-private field directly, which is why it shares the package.
 */
public final class FunctionsPresenter_MembersInjector implements dagger.MembersInjector<FunctionsPresenter> {
  public static void injectErrorHandler(
      FunctionsPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
