/*
 * Adds a Cookie header to each outgoing request. The header holds an app version, the user's token
 * when there is one, and a flag in the pre environment, placed after any cookie string saved under
 * "http_cookie" in shared preferences. SaveCookieInterceptor writes that key from Set-Cookie
 * response headers, so cookies from one response are replayed on later requests. The token and
 * environment services are looked up through RouteManager on every call.
 */
package com.gh.esp.commonsdk.http;

import android.content.Context;
import android.text.TextUtils;

import com.calvatra.arms.utils.SharedPrefUtils;
import com.gh.esp.commonsdk.route.RouteManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加公共的请求头参数，以及网H5 cookie量赋值
 */
public class AddCookieInterceptor implements Interceptor {
    private Context context;

    public AddCookieInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        Map<String, String> extendHeaders = new HashMap<>();
        // The version pair is always added, so the loop below always produces at least one
        // "key=value;" pair.
        extendHeaders.put("version", String.valueOf(10008));

        String token = RouteManager.getInstance().getUserInfoService().getToken();
        if (!TextUtils.isEmpty(token)) {
            extendHeaders.put("token", token);
        }

        if (RouteManager.getInstance().getEnvironmentService().isPreEnvironment()) {
            extendHeaders.put("isPjaxTest", "1");
        }

        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> header : extendHeaders.entrySet()) {
            // Each pair ends with ";", for example "version=10008;token=abc;". HashMap order is
            // not fixed, so the pair order can differ between calls.
            builder.append(String.format("%s=%s;", header.getKey(), header.getValue()));
        }

        String cookie = builder.toString();
        if (!TextUtils.isEmpty(cookie)) {
            String combineCookie = cookie;
            String oldCookie = SharedPrefUtils.getString(context, "http_cookie", "");
            if (!TextUtils.isEmpty(oldCookie)) {
                // The saved cookie comes first, joined to the new pairs by ";".
                combineCookie = oldCookie + ";" + combineCookie;
            }
            // Drops the trailing ";" left by the loop: saved "sid=1" plus "version=10008;" gives
            // "sid=1;version=10008;", which becomes "sid=1;version=10008".
            combineCookie = combineCookie.substring(0, combineCookie.length() - 1);
            // header() replaces any Cookie header already on the request rather than adding a
            // second one.
            Request compressedRequest = originRequest.newBuilder()
                    .header("Cookie", combineCookie)
                    .build();
            return chain.proceed(compressedRequest);
        } else {
            return chain.proceed(originRequest);
        }
    }
}
