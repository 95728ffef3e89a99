/*
 * Retrofit GET declarations for the home endpoints. The caller passes each request URL through
 * @Url. getPop sends its three values as query parameters, and getHomeData sends the token as a
 * "token" header.
 */
package com.gh.esp.home.mvp.model.api;

import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.home.mvp.model.entity.HomeBean;
import com.gh.esp.home.mvp.model.entity.PopBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface HomeApi {

    @GET
    Observable<HttpResult<PopBean>> getPop(@Url String url,@Query("propertyCode")String propertyCode,@Query("appVersion")String appVersion,@Query("configVersion") String configVersion);

    @GET
    Observable<HttpResult<HomeBean>> getHomeData(@Url String url ,@Header("token") String token);

}
