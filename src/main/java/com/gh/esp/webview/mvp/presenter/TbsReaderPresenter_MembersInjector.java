package com.gh.esp.webview.mvp.presenter;

import c.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the error handler after construction; if it is skipped, subscribers receive a null handler.
 */
public final class TbsReaderPresenter_MembersInjector implements b_2<TbsReaderPresenter> {
  public static void injectErrorHandler(TbsReaderPresenter instance, RxErrorHandler errorHandler2) {
    instance.errorHandler = errorHandler2;
  }
}
