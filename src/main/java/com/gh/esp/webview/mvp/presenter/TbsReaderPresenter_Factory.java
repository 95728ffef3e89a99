package com.gh.esp.webview.mvp.presenter;

import c.c.b_2;

import com.gh.esp.webview.contract.reader.TbsApi;
import com.gh.esp.webview.contract.reader.TbsView;

/**
 * Creates a presenter without its error handler; the members injector has to set that afterward.
 */
public final class TbsReaderPresenter_Factory implements b_2<TbsReaderPresenter> {
  public static TbsReaderPresenter newInstance(TbsApi tbsApi, TbsView tbsView) {
    return new TbsReaderPresenter(tbsApi, tbsView);
  }
}
