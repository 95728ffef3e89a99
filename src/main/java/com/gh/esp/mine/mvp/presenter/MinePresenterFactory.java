/*
 * Dagger factory for MinePresenter that finishes injection itself: newInstance builds the
 * presenter from the model and view providers and then sets its error handler through
 * MinePresenterMembersInjector.injectErrorHandler. Each get() therefore returns a new presenter
 * with its handler already set, querying all three providers once per call.
 */
package com.gh.esp.mine.mvp.presenter;

import com.gh.esp.mine.mvp.contract.MineApi;
import com.gh.esp.mine.mvp.contract.MineView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenterFactory implements Factory<MinePresenter> {
  private final Provider<MineApi> mineApiProvider;

  private final Provider<MineView> mineViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MinePresenterFactory(Provider<MineApi> mineApiProvider,
      Provider<MineView> mineViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.mineApiProvider = mineApiProvider;
    this.mineViewProvider = mineViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MinePresenter get() {
    // Passes the providers rather than their values, so the lookups happen inside newInstance.
    return newInstance(mineApiProvider, mineViewProvider, errorHandlerProvider);
  }

  public static MinePresenterFactory create(Provider<MineApi> mineApiProvider,
      Provider<MineView> mineViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new MinePresenterFactory(mineApiProvider, mineViewProvider, errorHandlerProvider);
  }

  public static MinePresenter newInstance(Provider<MineApi> mineApiProvider,
      Provider<MineView> mineViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    MinePresenter instance = new MinePresenter(mineApiProvider.get(), mineViewProvider.get());
    // Must follow construction, since the field belongs to the instance just created.
    MinePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
