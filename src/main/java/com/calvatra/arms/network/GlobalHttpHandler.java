package com.calvatra.arms.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * App-wide hook into every HTTP call made through the framework's OkHttp client
 * (see {@link com.calvatra.arms.http.log.RequestInterceptor}).
 */
public interface GlobalHttpHandler {

    /**
     * Receives each response before the caller does.
     *
     * @param httpResult the response body as text, or null when the body is not text
     * @return the response to hand on
     */
    @NonNull
    Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response);

    /**
     * Receives each request before it is sent.
     *
     * @return the request to send instead
     */
    @NonNull
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);
}
