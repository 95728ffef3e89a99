/*
 * OkHttp interceptor that copies each request with two headers set and sends the copy on down the
 * chain.
 */
package com.gh.esp.commonsdk.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加公共请求头：平台与客户端版本号
 */
public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any existing value of the same name instead of adding a second one.
        Request request = chain.request().newBuilder()
                .header("platform", "Android")
                .header("version", String.valueOf(10008))
                .build();
        return chain.proceed(request);
    }
}
