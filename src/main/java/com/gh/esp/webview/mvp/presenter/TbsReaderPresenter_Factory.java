/*
 * Creates TbsReaderPresenter from a model provider and a view provider, asking each one once per
 * get and returning a new presenter each time. The error handler field is not set here;
 * DaggerTbsReaderComponent calls newInstance directly and injects that field separately.
 */
package com.gh.esp.webview.mvp.presenter;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.gh.esp.webview.contract.reader.TbsApi;
import com.gh.esp.webview.contract.reader.TbsView;

public final class TbsReaderPresenter_Factory implements Factory<TbsReaderPresenter> {
  private final Provider<TbsApi> tbsApiProvider;
  private final Provider<TbsView> tbsViewProvider;

  public TbsReaderPresenter_Factory(Provider<TbsApi> tbsApiProvider, Provider<TbsView> tbsViewProvider) {
    this.tbsApiProvider = tbsApiProvider;
    this.tbsViewProvider = tbsViewProvider;
  }

  public static TbsReaderPresenter_Factory create(Provider<TbsApi> tbsApiProvider, Provider<TbsView> tbsViewProvider) {
    return new TbsReaderPresenter_Factory(tbsApiProvider, tbsViewProvider);
  }

  @Override
  public TbsReaderPresenter get() {
    return newInstance(tbsApiProvider.get(), tbsViewProvider.get());
  }

  /**
   * The component calls this with the cached model and the stored view, bypassing the providers.
   */
  public static TbsReaderPresenter newInstance(TbsApi tbsApi, TbsView tbsView) {
    return new TbsReaderPresenter(tbsApi, tbsView);
  }
}
