/*
 * Stand-in for ProgressManager (me.jessyan:progressmanager, not served): with(builder) adds a
 * network interceptor that, for a URL that has listeners, counts the bytes of the upload and of
 * the download and reports them to those listeners. Other requests pass unchanged.
 */
package me.jessyan.progressmanager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import me.jessyan.progressmanager.body.ProgressBodies;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    private final Map<String, List<ProgressListener>> requestListeners = new ConcurrentHashMap<>();
    private final Map<String, List<ProgressListener>> responseListeners = new ConcurrentHashMap<>();
    private final Interceptor interceptor = chain -> wrapResponse(chain.proceed(wrapRequest(chain.request())));

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(interceptor);
    }

    /** Hears the upload progress of requests to this URL. */
    public void addRequestListener(String url, ProgressListener listener) {
        requestListeners.computeIfAbsent(url, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    /** Hears the download progress of responses from this URL. */
    public void addResponseListener(String url, ProgressListener listener) {
        responseListeners.computeIfAbsent(url, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    private Request wrapRequest(Request request) {
        List<ProgressListener> listeners = requestListeners.get(request.url().toString());
        if (request.body() == null || listeners == null) return request;
        return request.newBuilder()
                .method(request.method(), ProgressBodies.request(request.body(), listeners))
                .build();
    }

    private Response wrapResponse(Response response) {
        List<ProgressListener> listeners = responseListeners.get(response.request().url().toString());
        if (response.body() == null || listeners == null) return response;
        return response.newBuilder().body(ProgressBodies.response(response.body(), listeners)).build();
    }
}
