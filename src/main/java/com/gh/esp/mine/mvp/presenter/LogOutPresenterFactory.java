/*
 * Dagger factory that builds a new LogOutPresenter on each get() from the model and view
 * providers. It passes only constructor arguments and does not set the errorHandler field, which
 * LogOutPresenterMembersInjector.injectErrorHandler assigns.
 */
package com.gh.esp.mine.mvp.presenter;

import javax.inject.Provider;

import com.gh.esp.mine.mvp.contract.BaseLoadingView;
import com.gh.esp.mine.mvp.contract.FeedbackModelApi;

import dagger.internal.Factory;

public final class LogOutPresenterFactory implements Factory<LogOutPresenter> {
  private final Provider<FeedbackModelApi> arg0Provider;
  private final Provider<BaseLoadingView> arg1Provider;

  public LogOutPresenterFactory(Provider<FeedbackModelApi> arg0Provider, Provider<BaseLoadingView> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  public static LogOutPresenterFactory create(Provider<FeedbackModelApi> arg0Provider, Provider<BaseLoadingView> arg1Provider) {
    return new LogOutPresenterFactory(arg0Provider, arg1Provider);
  }

  @Override
  public LogOutPresenter get() {
    // Each provider is queried once per call, and every call constructs a new presenter.
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static LogOutPresenter newInstance(FeedbackModelApi arg0, BaseLoadingView arg1) {
    return new LogOutPresenter(arg0, arg1);
  }
}
