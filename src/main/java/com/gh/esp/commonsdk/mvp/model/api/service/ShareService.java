/*
 * Retrofit endpoint for the poster card. @Url lets each call supply the full address, and the body
 * is the RequestBody the caller built.
 */
package com.gh.esp.commonsdk.mvp.model.api.service;

import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.commonsdk.mvp.model.entity.ShareResp;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ShareService {

    @POST
    Observable<HttpResult<ShareResp>> getPosterCard(@Url String url, @Body RequestBody route);

}
