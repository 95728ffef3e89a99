/*
 * Stand-in for ProgressManager (me.jessyan:progressmanager, not served): the app hands it its
 * OkHttp builder but listens to no transfer's progress, so with(builder) leaves the builder as it is.
 */
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
