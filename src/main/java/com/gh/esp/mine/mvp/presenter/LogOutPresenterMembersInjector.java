package com.gh.esp.mine.mvp.presenter;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LogOutPresenterMembersInjector implements MembersInjector<LogOutPresenter> {
  /**
   * Writes the package-private field directly, so this injector must stay in the same package as
   * the presenter.
   */
  public static void injectErrorHandler(LogOutPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
