/*
 * Global HTTP hook that rewrites outgoing requests and hands responses back unchanged.
 * onHttpRequestBefore copies the request into a builder, may replace a JSON POST body, adds token,
 * timestamp and device headers, and returns the rebuilt request. rewriteJsonBody reads the whole
 * body into a buffer. It only swaps the body when the text is empty or is neither an array nor an
 * object.
 */
package com.gh.esp.commonsdk.core;

import timber.log.Timber;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.http.log.RequestInterceptor;
import com.calvatra.arms.network.GlobalHttpHandler;
import com.gh.esp.util2.AppConfigUtils;
import com.gh.esp.util2.PasswordEncoder;
import com.gh.esp.commonsdk.route.RouteManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class ApiRequestInterceptor implements GlobalHttpHandler {


    /**
     * The context argument is not kept.
     */
    public ApiRequestInterceptor(Context context) {
    }

    @Override
    @NonNull
    public Response onHttpResultResponse(@Nullable String httpResult,
                               @NonNull Interceptor.Chain chain,
                               @NonNull Response response) {
        if (!TextUtils.isEmpty(httpResult)) {
            MediaType mediaType = response.body().contentType();
            RequestInterceptor.isJson(mediaType);
        }
        return response;
    }

    @Override
    @NonNull
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        //获取request的创建者builder
        Request.Builder builder = request.newBuilder();

        RequestBody oldRequestBody = request.body();
        String method = request.method();

        // Only POST bodies whose content type contains application/json are rewritten. Other
        // methods, and bodies with other content types, pass through untouched.
        if (oldRequestBody != null && "POST".equals(method)) {
            MediaType mediaType = oldRequestBody.contentType();
            if (mediaType != null && mediaType.toString().contains("application/json")) {
                rewriteJsonBody(request, builder, oldRequestBody, mediaType);
            }
        }

        //自定义Header
        String token = RouteManager.getInstance().getUserInfoService().getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }

        builder.header("timestamp", String.valueOf(System.currentTimeMillis()));

        String device= AppConfigUtils.getDeviceId();
        if(!TextUtils.isEmpty(device)){
            builder.header("device",device);
        }
        return builder.build();
    }

    /**
     * 重写JSON请求体
     *
     * @param request        请求
     * @param builder        请求构建器
     * @param requestBody    请求体
     * @param oldRequestType 请求类型
     */
    private void rewriteJsonBody(@NonNull Request request,
                                 Request.Builder builder,
                                 RequestBody requestBody,
                                 MediaType oldRequestType) {
        try {

            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            // The body's declared charset is used, falling back to UTF-8 when the media type names
            // none.
            String oldJsonParams = buffer.readString(oldRequestType.charset(StandardCharsets.UTF_8));
            if (!TextUtils.isEmpty(oldJsonParams)) {
                // Text wrapped in [ ] or { } is sent as it is. Only other content goes through
                // PasswordEncoder.encode and is then serialized with fastjson, keeping the
                // original media type.
                if (oldJsonParams.startsWith("[") && oldJsonParams.endsWith("]"))
                    return;
                if (oldJsonParams.startsWith("{") && oldJsonParams.endsWith("}"))
                    return;
                String newJsonParams = JSON.toJSONString(PasswordEncoder.encode(oldJsonParams));
                RequestBody requestBodyModified = RequestBody.create(oldRequestType, newJsonParams);
                builder.method(request.method(), requestBodyModified);
                Timber.e("onHttpRequestBefore ------> %s", newJsonParams);
            } else {
                // An empty body is replaced with an empty JSON object, {}.
                RequestBody newRequestBody = RequestBody.create(oldRequestType, "{}");
                builder.method(request.method(), newRequestBody);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
