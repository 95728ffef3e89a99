package com.gh.esp.mine.mvp.presenter;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MsgPresenterMembersInjector implements MembersInjector<MsgPresenter> {
  /**
   * Assigns the package-private field, so it must run before messages are loaded.
   */
  public static void injectErrorHandler(MsgPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
