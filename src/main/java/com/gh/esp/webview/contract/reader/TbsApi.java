/*
 * Declares the model contract the reader presenter uses: preview and export report requests that
 * take a full URL and a JSON string, plus the inherited download call.
 */
package com.gh.esp.webview.contract.reader;

import com.gh.esp.commonsdk.base.FileDownloadService;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.webview.mvp.model.entity.TbsReportRes;

import io.reactivex.Observable;

public interface TbsApi extends FileDownloadService {

    Observable<HttpResult<TbsReportRes>> requestPreview(String url, String content);

    Observable<HttpResult<TbsReportRes>> requestExport(String url, String content);
}
