package com.gh.esp.splash.mvp.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the package-private errorHandler field of SplashPresenter.
 */
public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {
  public static void injectErrorHandler(SplashPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // The error handler is set through injectErrorHandler by the factory
  }
}
