/*
 * Dagger factory for SplashPresenter: every get builds a new presenter by taking the model and
 * view from their providers, running the constructor and only then assigning the error handler
 * through the members injector. Because the handler is set after the constructor returns, the
 * constructor cannot use it.
 */
package com.gh.esp.splash.mvp.presenter;

import dagger.internal.Factory;

import com.gh.esp.splash.api.SplashApi;
import com.gh.esp.splash.api.SplashView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final Provider<SplashApi> modelProvider;

  private final Provider<SplashView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SplashPresenterFactory(
      Provider<SplashApi> modelProvider,
      Provider<SplashView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SplashPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static SplashPresenterFactory create(
      Provider<SplashApi> modelProvider,
      Provider<SplashView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SplashPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static SplashPresenter newInstance(
      Provider<SplashApi> modelProvider,
      Provider<SplashView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Each provider's get runs once per presenter, so a provider that returns new objects gives
    // each presenter its own model or view.
    SplashPresenter instance = new SplashPresenter(modelProvider.get(), viewProvider.get());
    SplashPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
