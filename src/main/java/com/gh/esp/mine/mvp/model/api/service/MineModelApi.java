/*
 * Declares the Retrofit calls that MineModel uses. Each takes its whole URL per call through @Url,
 * so no path is fixed here, and each returns an Observable that sends the request when subscribed.
 */
package com.gh.esp.mine.mvp.model.api.service;

import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.commonsdk.model.MineBean;
import com.gh.esp.mine.mvp.model.entity.MineConfigBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MineModelApi {

    /**
     * The token travels as a query parameter even though the method is POST; Retrofit leaves out a
     * query parameter whose value is null.
     */
    @POST
    Observable<HttpResult<MineBean>> fetchMineInfo(@Url String url, @Query("token") String token);

    @GET
    Observable<HttpResult<MineConfigBean>> fetchConfig(@Url String url,
                                                 @Query("propertyCode") String propertyCode,
                                                 @Query("appVersion") String appVersion,
                                                 @Query("configVersion") String configVersion);
}
