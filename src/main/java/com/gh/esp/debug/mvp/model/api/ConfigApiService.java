/*
 * ConfigApiService is a Retrofit interface with a single GET whose full target URL is supplied at
 * call time through @Url, with the body parsed as AppConfig.
 */
package com.gh.esp.debug.mvp.model.api;

import com.gh.esp.commonservice.appconfig.bean.AppConfig;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ConfigApiService {

	@GET
	Observable<AppConfig> fetchConfig(@Url String url);
}
