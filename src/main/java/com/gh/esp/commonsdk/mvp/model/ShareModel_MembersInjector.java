/*
 * Fills ShareModel's error handler field after construction. It can do this through injectMembers
 * with the stored provider, or through the static injectMErrorHandler with a ready value. Both
 * paths end in the same direct field write.
 */
package com.gh.esp.commonsdk.mvp.model;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShareModel_MembersInjector implements MembersInjector<ShareModel> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ShareModel_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ShareModel> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ShareModel_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ShareModel instance) {
    // Queries the provider once per call, so each instance gets whatever the provider returns at
    // that moment.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(ShareModel instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
