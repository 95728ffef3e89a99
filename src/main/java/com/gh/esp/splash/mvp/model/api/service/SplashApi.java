/*
 * Retrofit interface for the three remote config lookups; each call takes the full request address
 * through @Url, appends the same three query parameters and returns the parsed HttpResult as an
 * RxJava Observable.
 */
package com.gh.esp.splash.mvp.model.api.service;

import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.splash.mvp.model.entity.LaunchConfig;
import com.gh.esp.splash.mvp.model.entity.MsgTypeEntity;
import com.gh.esp.splash.mvp.model.entity.TabBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The three methods differ only in response type; SplashModel tells them apart by the propertyCode
 * it passes: tabConfig, appLoading or message. With url U and configVersion V, the tab call
 * requests U?propertyCode=tabConfig&appVersion=10008&configVersion=V; Retrofit leaves out any
 * query parameter whose value is null.
 */
public interface SplashApi {

    /**
     *  获取tab导航配置
     */
    @GET
    Observable<HttpResult<TabBean>> getTabConfig(@Url String url,
                                                 @retrofit2.http.Query("propertyCode") String propertyCode,
                                                 @retrofit2.http.Query("appVersion") String appVersion,
                                                 @Query("configVersion") String configVersion);

    /**
     * APP启动页接口
     */
    @GET
    Observable<HttpResult<LaunchConfig>> getLaunchConfig(@Url String url,
                                                         @retrofit2.http.Query("propertyCode") String propertyCode,
                                                         @retrofit2.http.Query("appVersion") String appVersion,
                                                         @Query("configVersion") String configVersion);

    /**
     * 业务消息类型
     */
    @GET
    Observable<HttpResult<MsgTypeEntity>> getMsgType(@Url String url,
                                                     @retrofit2.http.Query("propertyCode") String propertyCode,
                                                     @retrofit2.http.Query("appVersion") String appVersion,
                                                     @Query("configVersion") String configVersion);
}
