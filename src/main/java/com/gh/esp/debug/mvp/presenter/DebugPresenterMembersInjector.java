package com.gh.esp.debug.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugPresenterMembersInjector implements dagger.MembersInjector<DebugPresenter> {
  // Writes straight into the package-visible field, which is why this class lives in the presenter
  // package.
  public static void injectErrorHandler(
      DebugPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
