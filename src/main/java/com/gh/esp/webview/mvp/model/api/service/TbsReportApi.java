/*
 * Declares the Retrofit calls for report preview and export. Both post a caller-built body to a
 * full URL and return an Observable of the wrapped report response.
 */
package com.gh.esp.webview.mvp.model.api.service;

import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.webview.mvp.model.entity.TbsReportRes;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface TbsReportApi {

    @POST
    Observable<HttpResult<TbsReportRes>> previewReport(@Url String url, @Body RequestBody content);

    @POST
    Observable<HttpResult<TbsReportRes>> exportReport(@Url String url, @Body RequestBody content);
}
