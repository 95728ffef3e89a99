package com.gh.esp.webview.mvp.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the error handler after construction; if it is skipped, subscribers receive a null handler.
 */
public final class TbsReaderPresenter_MembersInjector implements MembersInjector<TbsReaderPresenter> {
  public static void injectErrorHandler(TbsReaderPresenter instance, RxErrorHandler errorHandler2) {
    instance.errorHandler = errorHandler2;
  }
}
