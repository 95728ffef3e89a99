package com.gh.esp.webview.mvp.presenter;

import dagger.internal.Factory;

import com.gh.esp.webview.contract.reader.TbsApi;
import com.gh.esp.webview.contract.reader.TbsView;

/**
 * Creates a presenter without its error handler; the members injector has to set that afterward.
 */
public final class TbsReaderPresenter_Factory implements Factory<TbsReaderPresenter> {
  public static TbsReaderPresenter newInstance(TbsApi tbsApi, TbsView tbsView) {
    return new TbsReaderPresenter(tbsApi, tbsView);
  }
}
