/*
 * Copies the Set-Cookie headers of each response into shared preferences under "http_cookie",
 * where AddCookieInterceptor reads them for later requests. The stored value is replaced, not
 * merged, whenever a response carries cookies. Responses without Set-Cookie leave it untouched,
 * and the response itself is returned unchanged.
 */
package com.gh.esp.commonsdk.http;

import android.content.Context;

import com.calvatra.arms.utils.SharedPrefUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 保存h5的cookie
 */
public class SaveCookieInterceptor implements Interceptor {
    private Context context;

    public SaveCookieInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Proceeds first, because the cookies exist only once the server has replied.
        Response originResponse = chain.proceed(chain.request());
        List<String> cookies = originResponse.headers("Set-Cookie");
        StringBuilder builder = new StringBuilder();
        if (cookies != null && cookies.size() > 0) {
            for (String cookie : cookies) {
                // Values are joined with ";" so the stored string replays as one Cookie header.
                if (builder.length() > 0) {
                    builder.append(";");
                }
                builder.append(cookie);
            }
            // Whole Set-Cookie lines are stored, including any attributes such as Path or Expires,
            // and they are later replayed as written.
            SharedPrefUtils.putString(context, "http_cookie", builder.toString());
        }
        return originResponse;
    }
}
