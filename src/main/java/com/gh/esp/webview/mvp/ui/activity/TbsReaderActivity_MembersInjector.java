/*
 * Supplies TbsReaderActivity's presenter through Dagger. Each injectMembers call takes a fresh
 * instance from the provider and passes it, together with the activity, to
 * ActivityInjector.injectPresenter. create is a static factory that matches the constructor.
 */
package com.gh.esp.webview.mvp.ui.activity;

import com.calvatra.arms.base.ActivityInjector;
import com.gh.esp.webview.mvp.presenter.TbsReaderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TbsReaderActivity_MembersInjector implements MembersInjector<TbsReaderActivity> {
  private final Provider<TbsReaderPresenter> mPresenterProvider;

  public TbsReaderActivity_MembersInjector(Provider<TbsReaderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TbsReaderActivity> create(Provider<TbsReaderPresenter> mPresenterProvider) {
    return new TbsReaderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TbsReaderActivity instance) {
      ActivityInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
