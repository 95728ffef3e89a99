/*
 * Carries the app-wide framework options from the ConfigModules to the code that builds the
 * AppComponent. Every ConfigModule receives the same GlobalConfigBuilder in turn, so the last
 * module to call a setter decides that option. build() then copies the six values into an
 * immutable GlobalConfigModule. The getters return null for any option no module set, except the
 * log level, which falls back to NONE. The Gson and OkHttp options are callbacks that receive a
 * builder later, when the Gson and the OkHttp client are made, rather than finished objects.
 */
package com.calvatra.arms.di.module;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvatra.arms.http.log.RequestInterceptor;
import com.calvatra.arms.network.GlobalHttpHandler;
import com.calvatra.arms.network.imageloader.ImageLoaderStrategy;
import com.google.gson.GsonBuilder;

import io.rx_cache2.internal.RxCache;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.OkHttpClient;

/**
 * The app-wide options that ConfigModules set in applyOptions; BaseApplication builds the
 * AppComponent from them.
 */
public final class GlobalConfigModule {

    /**
     * Each field may be null, since the builder's fields start null and build() copies whatever is
     * there.
     */
    private final RequestInterceptor.Level printHttpLogLevel;
    private final ImageLoaderStrategy imageLoaderStrategy;
    private final ResponseErrorListener responseErrorListener;
    private final GlobalHttpHandler globalHttpHandler;
    private final GlobalConfigBuilder.GsonConfiguration gsonConfiguration;
    private final GlobalConfigBuilder.OkHttpConfiguration okHttpConfiguration;

    /**
     * Copies the builder's values, so setter calls made on the builder after build() do not change
     * this module.
     */
    private GlobalConfigModule(GlobalConfigBuilder builder) {
        this.printHttpLogLevel = builder.printHttpLogLevel;
        this.imageLoaderStrategy = builder.imageLoaderStrategy;
        this.responseErrorListener = builder.responseErrorListener;
        this.globalHttpHandler = builder.globalHttpHandler;
        this.gsonConfiguration = builder.gsonConfiguration;
        this.okHttpConfiguration = builder.okHttpConfiguration;
    }

    /**
     * The only way to get a builder, since its constructor is private.
     */
    public static GlobalConfigBuilder builder() {
        return new GlobalConfigBuilder();
    }

    /** The HTTP log level; NONE when no module set one. */
    @NonNull
    public RequestInterceptor.Level getPrintHttpLogLevel() {
        return printHttpLogLevel == null ? RequestInterceptor.Level.NONE : printHttpLogLevel;
    }

    @Nullable
    public ImageLoaderStrategy getImageLoaderStrategy() {
        return imageLoaderStrategy;
    }

    @Nullable
    public ResponseErrorListener getResponseErrorListener() {
        return responseErrorListener;
    }

    @Nullable
    public GlobalHttpHandler getGlobalHttpHandler() {
        return globalHttpHandler;
    }

    @Nullable
    public GlobalConfigBuilder.GsonConfiguration getGsonConfiguration() {
        return gsonConfiguration;
    }

    @Nullable
    public GlobalConfigBuilder.OkHttpConfiguration getOkHttpConfiguration() {
        return okHttpConfiguration;
    }

    /**
     * Collects the options; each setter replaces what an earlier module set.
     */
    public static final class GlobalConfigBuilder {
        /**
         * Unset fields stay null, and passing null to a setter clears a value that an earlier
         * module set.
         */
        private RequestInterceptor.Level printHttpLogLevel;
        private ImageLoaderStrategy imageLoaderStrategy;
        private ResponseErrorListener responseErrorListener;
        private GlobalHttpHandler globalHttpHandler;
        private GsonConfiguration gsonConfiguration;
        private OkHttpConfiguration okHttpConfiguration;

        private GlobalConfigBuilder() {
        }

        public GlobalConfigBuilder printHttpLogLevel(RequestInterceptor.Level level) {
            this.printHttpLogLevel = level;
            return this;
        }

        public GlobalConfigBuilder imageLoaderStrategy(ImageLoaderStrategy strategy) {
            this.imageLoaderStrategy = strategy;
            return this;
        }

        /** Receives the errors that the app's RxErrorHandler handles. */
        public GlobalConfigBuilder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        /** Sees every request and response of the framework's HTTP client. */
        public GlobalConfigBuilder globalHttpHandler(GlobalHttpHandler handler) {
            this.globalHttpHandler = handler;
            return this;
        }

        public GlobalConfigBuilder gsonConfiguration(GsonConfiguration configuration) {
            this.gsonConfiguration = configuration;
            return this;
        }

        public GlobalConfigBuilder okhttpConfiguration(OkHttpConfiguration configuration) {
            this.okHttpConfiguration = configuration;
            return this;
        }

        /** No service in the app is read through an RxCache, so the framework builds none from it. */
        public GlobalConfigBuilder rxCacheConfiguration(RxCacheConfiguration configuration) {
            // The argument is dropped, so calling this has no effect on the built module.
            return this;
        }

        /**
         * May be called more than once; each call makes a new module from the values set so far.
         */
        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }

        /** Adjusts the OkHttp client that Retrofit uses. */
        public interface OkHttpConfiguration {
            /**
             * Whatever the callback sets on the builder becomes part of the client that is then
             * built from it.
             */
            void configOkHttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
        }

        /** Adjusts the Gson that Retrofit's converter uses. */
        public interface GsonConfiguration {
            void configGson(@NonNull Context context, @NonNull GsonBuilder builder);
        }

        /** Builds an RxCache from the given builder; may return null. */
        public interface RxCacheConfiguration {
            /**
             * A null result means no RxCache is produced from this builder.
             */
            @Nullable
            RxCache configRxCache(@NonNull Context context, @NonNull RxCache.Builder builder);
        }
    }
}
