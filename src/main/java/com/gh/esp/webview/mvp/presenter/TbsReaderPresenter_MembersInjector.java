/*
 * Sets the presenter's error handler field after construction, either from a stored provider in
 * injectMembers or directly through the static method the component calls. It must run before any
 * presenter flow subscribes, because each subscriber is built with this handler.
 */
package com.gh.esp.webview.mvp.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TbsReaderPresenter_MembersInjector implements MembersInjector<TbsReaderPresenter> {
  private final Provider<RxErrorHandler> errorHandler2Provider;

  public TbsReaderPresenter_MembersInjector(Provider<RxErrorHandler> errorHandler2Provider) {
    this.errorHandler2Provider = errorHandler2Provider;
  }

  public static TbsReaderPresenter_MembersInjector create(Provider<RxErrorHandler> errorHandler2Provider) {
    return new TbsReaderPresenter_MembersInjector(errorHandler2Provider);
  }

  @Override
  public void injectMembers(TbsReaderPresenter instance) {
    injectErrorHandler(instance, errorHandler2Provider.get());
  }

  public static void injectErrorHandler(TbsReaderPresenter instance, RxErrorHandler errorHandler2) {
    // Overwrites any handler already set, and a null handler is stored as given.
    instance.errorHandler = errorHandler2;
  }
}
