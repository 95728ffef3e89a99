/*
 * Retrofit declaration of shared endpoints, where every method takes its full address through
 * @Url, so callers choose the endpoint and no fixed path lives here. Each call returns an RxJava
 * Observable that sends the request when subscribed to. All calls except downloadFile wrap their
 * payload in HttpResult, while downloadFile returns the raw body. getUserInfo, checkToken and
 * logout send the token as a query parameter, but checkUnbind sends it as a request header.
 */
package com.gh.esp.commonsdk.http;

import com.gh.esp.commonsdk.model.BaseResp;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.commonsdk.model.MineBean;
import com.gh.esp.commonsdk.model.TokenResp;
import com.gh.esp.commonsdk.model.UploadImageResult;
import com.gh.esp.commonsdk.model.msg.MsgDTO;
import com.gh.esp.commonsdk.mvp.model.AppUpdateConfig;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CommonApi {
    /**
     * A POST with no body; the token still travels in the query string.
     */
    @POST
    Observable<HttpResult<MineBean>> getUserInfo(@Url String url, @Query("token") String token);

    @GET
    Observable<HttpResult<TokenResp>> checkToken(@Url String url, @Query("token") String token);

    @GET
    Observable<HttpResult<AppUpdateConfig>> getAppUpdateConfig(@Url String url, @Query("propertyCode") String propertyCode,
                                                               @Query("appVersion") String appVersion, @Query("configVersion") String configVersion);

    /**
     * Takes the refresh token plus type and system strings, not the current access token.
     */
    @GET
    Observable<HttpResult<TokenResp>> refreshToken(@Url String url, @Query("refreshToken") String refreshToken, @Query("type") String type, @Query("system") String system);

    @GET
    Observable<HttpResult<BaseResp>> checkUnbind(@Url String url, @Header("token") String token, @Query("isUnbind") String isUnbind);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * Sends the one part as multipart/form-data; the part carries its own form name, content type
     * and bytes.
     */
    @Multipart
    @POST
    Observable<HttpResult<UploadImageResult>> uploadImage(@Url String url, @Part MultipartBody.Part body);

    @Multipart
    @POST
    Observable<HttpResult<UploadImageResult>> uploadMultiImages(@Url String url, @Part List<MultipartBody.Part> body);

    /**
     * The body is sent exactly as given; CommonModel builds it as a JSON body.
     */
    @POST
    Observable<HttpResult<MsgDTO>> getMsgContent(@Url String url, @Body RequestBody body);

    /**
     * Ends the session on the server; alias is the push alias to unbind (may be empty).
     */
    @GET
    Observable<HttpResult<BaseResp>> logout(@Url String url, @Query("token") String token, @Query("alias") String alias);
}
