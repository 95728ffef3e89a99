/*
 * Declares the Retrofit endpoints of the login module, each returning an RxJava Observable. Every
 * method takes its full address through @Url, so callers supply the endpoints, for example from
 * ApiConfig. JSON results come wrapped in HttpResult, while the captcha image comes back as a raw
 * ResponseBody. Setting and changing the password send the session token in a "token" header.
 */
package com.gh.esp.login.mvp.model.network.api;

import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.login.mvp.model.entity.ContentDataResp;
import com.gh.esp.login.mvp.model.entity.GraphResp;
import com.gh.esp.login.mvp.model.entity.LoginResp;
import com.gh.esp.login.mvp.model.entity.SmsIdResp;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface LoginApi {
    //验证码登录
    @GET
    Observable<HttpResult<LoginResp>> loginBySms(@Url String url, @Query("mobile") String mobile, @Query("smsId") String smsId,
                                                 @Query("smsCode") String smsCode, @Query("graphId") String graphId, @Query("graphCode") String graphCode,
                                                 @Query("isRefresh") String isRefresh, @Query("type") String type, @Query("system") String system);

    //登录
    @POST
    Observable<HttpResult<LoginResp>> postLogin(@Url String url, @Body RequestBody autoBody);

    //普通登录
    @GET
    Observable<HttpResult<LoginResp>> loginByPassword(@Url String url, @Query("name") String name, @Query("password") String password,
                                                      @Query("graphId") String graphId, @Query("graphCode") String graphCode,
                                                      @Query("isRefresh") String isRefresh, @Query("type") String type, @Query("system") String system);

    //首次登录设置密码
    @POST
    Observable<HttpResult<LoginResp>> setPassword(@Url String url, @Header("token") String token, @Body RequestBody setPwdBody);

    //修改密码
    @POST
    Observable<HttpResult<LoginResp>> changePassword(@Url String url, @Header("token") String token, @Body RequestBody setPwdBody);

    /**
     * Takes a JSON body such as a serialized SmsIdReq; the reply carries the smsId that is later
     * sent along with the SMS code.
     */
    @POST
    Observable<HttpResult<SmsIdResp>> sendSmsCode(@Url String url, @Body RequestBody smsIdBody);

    /**
     * Returns only the captcha id; the image is fetched separately by appending that id to an
     * image URL.
     */
    @GET
    Observable<HttpResult<GraphResp>> getGraphCaptcha(@Url String url);

    //获取内容（用户协议或隐私政策）
    @GET
    Observable<HttpResult<ContentDataResp>> getPrivacyContent(@Url String url, @Query("propertyCode") String type);

    @GET
    @Streaming
    Observable<ResponseBody> downloadGraphCaptcha(@Url String url);
}
