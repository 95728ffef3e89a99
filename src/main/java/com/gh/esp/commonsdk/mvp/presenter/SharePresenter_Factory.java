/*
 * Offers only a static constructor call for SharePresenter. The result has no error handler yet,
 * so the caller must inject one before loading a poster.
 */
package com.gh.esp.commonsdk.mvp.presenter;

import com.gh.esp.contract.IShareModel;
import com.gh.esp.contract.IShareView;

import dagger.internal.Factory;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
  // Instances are created through the static newSharePresenter only.
  @Override
  public SharePresenter get() {
    throw new UnsupportedOperationException();
  }

  public static SharePresenter newSharePresenter(IShareModel model, IShareView rootView) {
    return new SharePresenter(model, rootView);
  }
}
