/*
 * Writes the error handler into SharePresenter's package-private field. loadPosterCard passes that
 * handler to its subscriber, and onDestroy later sets it back to null.
 */
package com.gh.esp.commonsdk.mvp.presenter;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SharePresenter_MembersInjector implements MembersInjector<SharePresenter> {
  // Members are injected through the static injectErrorHandler only.
  @Override
  public void injectMembers(SharePresenter instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectErrorHandler(SharePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

}
