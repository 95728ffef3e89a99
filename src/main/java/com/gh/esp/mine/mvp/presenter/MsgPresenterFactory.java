package com.gh.esp.mine.mvp.presenter;

import javax.inject.Provider;

import com.gh.esp.mine.mvp.contract.MsgApi;
import com.gh.esp.mine.mvp.contract.MsgView;

import dagger.internal.Factory;

/**
 * Dagger factory that creates a new MsgPresenter on each get() from the model and view providers;
 * the errorHandler field is not set here but through
 * MsgPresenterMembersInjector.injectErrorHandler.
 */
public final class MsgPresenterFactory implements Factory<MsgPresenter> {
  private final Provider<MsgApi> arg0Provider;
  private final Provider<MsgView> arg1Provider;

  public MsgPresenterFactory(Provider<MsgApi> arg0Provider, Provider<MsgView> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  public static MsgPresenterFactory create(Provider<MsgApi> arg0Provider, Provider<MsgView> arg1Provider) {
    return new MsgPresenterFactory(arg0Provider, arg1Provider);
  }

  @Override
  public MsgPresenter get() {
    // Both providers are queried on every call, so each presenter gets whatever they return at
    // that moment.
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static MsgPresenter newInstance(MsgApi arg0, MsgView arg1) {
    return new MsgPresenter(arg0, arg1);
  }
}
