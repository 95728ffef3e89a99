/*
 * DebugPresenterFactory builds DebugPresenter instances from three providers, in the pattern of a
 * Dagger factory. provideInstance first constructs the presenter from the model and view. It then
 * sets the presenter's error handler through DebugPresenterMembersInjector, so the returned object
 * is fully wired. get() and the static create() only route to these. Each get() makes a new
 * presenter; single-instance caching comes from the DoubleCheck wrapper in DebugComponentImpl.
 */
package com.gh.esp.debug.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.gh.esp.debug.contract.DebugModelApi;
import com.gh.esp.debug.contract.DebugView;

public final class DebugPresenterFactory implements Factory<DebugPresenter> {
  private final Provider<DebugModelApi> modelProvider;

  private final Provider<DebugView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DebugPresenterFactory(
      Provider<DebugModelApi> modelProvider,
      Provider<DebugView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DebugPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static DebugPresenterFactory create(
      Provider<DebugModelApi> modelProvider,
      Provider<DebugView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new DebugPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static DebugPresenter provideInstance(
      Provider<DebugModelApi> modelProvider,
      Provider<DebugView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    DebugPresenter instance = new DebugPresenter(modelProvider.get(), viewProvider.get());
    // Field injection must follow construction because errorHandler is set on the instance rather
    // than passed to the constructor; skipping it would leave errorHandler null when requestConfig
    // builds its subscriber.
    DebugPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
