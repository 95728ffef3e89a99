package com.gh.esp.mine.mvp.presenter;

import com.gh.esp.mine.mvp.contract.BaseLoadingView;
import com.gh.esp.mine.mvp.contract.FeedbackModelApi;

import dagger.internal.Factory;

/**
 * Builds the presenter only; the error handler has to be set separately through
 * LogOutPresenterMembersInjector.
 */
public final class LogOutPresenterFactory implements Factory<LogOutPresenter> {
  public static LogOutPresenter newInstance(FeedbackModelApi arg0, BaseLoadingView arg1) {
    return new LogOutPresenter(arg0, arg1);
  }
}
