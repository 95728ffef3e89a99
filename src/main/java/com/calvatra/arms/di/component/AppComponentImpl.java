/*
 * Builds every app-wide object once, in the constructor. It creates an OkHttp client with the
 * request interceptor plus the modules' own settings, and a Gson. From those it builds a Retrofit
 * that backs the RepositoryManager, then the RxErrorHandler and the ImageLoader. The getters only
 * return these fields, so every caller shares the same instances.
 */
package com.calvatra.arms.di.component;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvatra.arms.di.module.GlobalConfigModule;
import com.calvatra.arms.http.imageloader.ImageLoader;
import com.calvatra.arms.http.log.RequestInterceptor;
import com.calvatra.arms.integration.RepositoryManager;
import com.calvatra.arms.network.imageloader.ImageLoaderStrategy;
import com.google.gson.GsonBuilder;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app-wide objects from the options the ConfigModules set.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Retrofit needs a base URL, and no module sets one: every service method takes its full
     * address through {@code @Url}, so this one is never requested.
     */
    static final String PLACEHOLDER_BASE_URL = "http://localhost/";

    private final RepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;

    public AppComponentImpl(@NonNull Application application, @NonNull GlobalConfigModule config) {
        // Added before the modules' configuration runs, so it is always the first application
        // interceptor; the configuration can add more after it.
        OkHttpClient.Builder okHttp = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(config.getGlobalHttpHandler(), config.getPrintHttpLogLevel()));
        if (config.getOkHttpConfiguration() != null) {
            config.getOkHttpConfiguration().configOkHttp(application, okHttp);
        }

        // Gson is configured before the converter is created, because the converter takes the
        // finished Gson.
        GsonBuilder gson = new GsonBuilder();
        if (config.getGsonConfiguration() != null) {
            config.getGsonConfiguration().configGson(application, gson);
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(PLACEHOLDER_BASE_URL)
                .client(okHttp.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson.create()))
                .build();
        // Retrofit is reachable only through the RepositoryManager; the component exposes no
        // Retrofit or OkHttp client of its own.
        this.repositoryManager = new RepositoryManager(retrofit);

        this.rxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.getResponseErrorListener())
                .build();

        ImageLoaderStrategy strategy = config.getImageLoaderStrategy();
        // With no strategy set, a default one is used, so the ImageLoader is never given a null
        // strategy.
        this.imageLoader = new ImageLoader(strategy != null ? strategy : new ImageLoaderStrategy());
    }

    @Override
    public RepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }
}
