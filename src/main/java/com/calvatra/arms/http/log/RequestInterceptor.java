/*
 * Wraps each OkHttp call in steps. First the GlobalHttpHandler may replace the request, and the
 * request is logged at REQUEST or ALL. The call then proceeds and is timed. Next a text response
 * body is read without consuming it and logged at RESPONSE or ALL. Finally the handler, if there
 * is one, receives that body text and may replace the response returned to the chain. The body is
 * read whenever it is text, even with logging off, because the handler is given it.
 */
package com.calvatra.arms.http.log;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvatra.arms.network.GlobalHttpHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.Okio;

/**
 * OkHttp interceptor that passes each request and response through the app's
 * {@link GlobalHttpHandler} and logs them at the configured {@link Level}.
 */
public class RequestInterceptor implements Interceptor {

    private static final String LOG_TAG = "RequestInterceptor";

    /**
     * What is written to the log: nothing, requests, responses, or both.
     */
    public enum Level {
        NONE,
        REQUEST,
        RESPONSE,
        ALL
    }

    @Nullable
    private final GlobalHttpHandler mHandler;
    private final Level mLevel;

    /**
     * A null level means NONE, so callers can pass an unset option straight through.
     */
    public RequestInterceptor(@Nullable GlobalHttpHandler handler, @Nullable Level level) {
        this.mHandler = handler;
        this.mLevel = level == null ? Level.NONE : level;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            // Logging comes after this call, so the log shows the request the handler returned,
            // not the original one.
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        if (mLevel == Level.REQUEST || mLevel == Level.ALL) {
            logRequest(request);
        }

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Integer division truncates, so 2,700,000 ns becomes 2 ms.
        long tookMs = (System.nanoTime() - start) / 1_000_000L;

        String bodyString = null;
        ResponseBody body = response.body();
        // Only text-like bodies are read; for images or other binary types bodyString stays null
        // and the handler receives null.
        if (body != null && isParseable(body.contentType())) {
            bodyString = readBody(response);
        }
        if (mLevel == Level.RESPONSE || mLevel == Level.ALL) {
            Log.d(LOG_TAG, "<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)\n"
                    + response.headers() + (bodyString == null ? "" : bodyString));
        }
        if (mHandler != null) {
            return mHandler.onHttpResultResponse(bodyString, chain, response);
        }
        return response;
    }

    /**
     * True when the media type's subtype names JSON, for example {@code application/json}.
     */
    public static boolean isJson(@Nullable MediaType mediaType) {
        // For example, application/json and application/vnd.api+json both match, since the subtype
        // only has to contain json.
        return mediaType != null && mediaType.subtype().toLowerCase(Locale.ROOT).contains("json");
    }

    private static boolean isParseable(@Nullable MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        // For example, text/csv passes on its type alone, application/xhtml+xml passes on xml, and
        // image/png fails every test.
        String subtype = mediaType.subtype().toLowerCase(Locale.ROOT);
        return "text".equalsIgnoreCase(mediaType.type())
                || isJson(mediaType)
                || subtype.contains("xml")
                || subtype.contains("html")
                || subtype.contains("plain")
                || subtype.contains("x-www-form-urlencoded");
    }

    /**
     * Reads the body without consuming it, so the caller still receives all of it.
     */
    @Nullable
    private static String readBody(Response response) {
        try {
            // peekBody copies up to the given byte count into a separate body, so the response
            // handed on keeps its unread stream; with Long.MAX_VALUE the whole body is copied into
            // memory.
            ResponseBody peeked = response.peekBody(Long.MAX_VALUE);
            MediaType contentType = peeked.contentType();
            // charset() returns the charset parameter of the content type, falling back to UTF-8
            // when there is none.
            Charset charset = contentType == null ? StandardCharsets.UTF_8 : contentType.charset(StandardCharsets.UTF_8);
            byte[] bytes = peeked.bytes();
            if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
                // A body still labelled gzip is inflated before decoding; on corrupt data the
                // IOException is caught below and null is returned.
                bytes = Okio.buffer(Okio.source(new GZIPInputStream(new ByteArrayInputStream(bytes)))).readByteArray();
            }
            return new String(bytes, charset);
        } catch (IOException e) {
            Log.w(LOG_TAG, "could not read the response body of " + response.request().url(), e);
            return null;
        }
    }

    private static void logRequest(Request request) {
        StringBuilder text = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url())
                .append('\n').append(request.headers());
        RequestBody body = request.body();
        if (body != null && isParseable(body.contentType())) {
            try {
                Buffer buffer = new Buffer();
                // Copies the body into an in-memory buffer so that it can be decoded as text.
                body.writeTo(buffer);
                MediaType contentType = body.contentType();
                text.append(buffer.readString(contentType == null ? StandardCharsets.UTF_8 : contentType.charset(StandardCharsets.UTF_8)));
            } catch (IOException e) {
                // A body that cannot be written still lets the request line and headers be logged.
                text.append("(body not readable: ").append(e.getMessage()).append(')');
            }
        }
        Log.d(LOG_TAG, text.toString());
    }
}
