/*
 * Framework ConfigModule that supplies the app-wide network, JSON, cache and lifecycle settings.
 * applyOptions registers several items on the builder the framework passes in: the response error
 * handler, the ApiRequestInterceptor request hook, Gson options and an OkHttp configuration. The
 * inject methods add an AppInitializer to the app lifecycle callbacks and
 * ToolbarLifecycleCallbacks to the activity callbacks. No fragment callbacks are added.
 */
package com.gh.esp.commonsdk.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.calvatra.arms.base.lifecycle.AppLifecycle;
import com.calvatra.arms.di.module.GlobalConfigModule.GlobalConfigBuilder;
import com.calvatra.arms.http.log.RequestInterceptor;
import com.calvatra.arms.integration.ConfigModule;
import com.calvatra.arms.network.imageloader.ImageLoaderStrategy;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.gh.esp.commonsdk.core.lifecycle.AppInitializer;
import com.gh.esp.commonsdk.core.lifecycle.ToolbarLifecycleCallbacks;
import com.gh.esp.commonsdk.http.AddCookieInterceptor;
import com.gh.esp.commonsdk.http.CommonInterceptor;
import com.gh.esp.commonsdk.http.HttpCache;
import com.gh.esp.commonsdk.http.SaveCookieInterceptor;

import io.rx_cache2.internal.RxCache;

import java.io.File;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 框架要求框架中的每个 Module 需要实现此接口
 * 以满足配置 Glide, Retrofit, OkHttp 等…… 的需求
 */
public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigBuilder builder) {
        // The framework's own HTTP request logging is turned off.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
        });

        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.imageLoaderStrategy(new ImageLoaderStrategy());
        //全局错误处理
        builder.responseErrorListener(new ResponseErrorHandler());
        //请求头及请求体处理
        builder.globalHttpHandler(new ApiRequestInterceptor(context));

        //Gson
        builder.gsonConfiguration((context1, gsonBuilder) -> {
            // serializeNulls keeps null fields in the serialized JSON. Complex map key
            // serialization writes maps with non-string keys as arrays of key-value pairs.
            gsonBuilder.serializeNulls();
            gsonBuilder.enableComplexMapKeySerialization();
        });

        //OkHttp
        builder.okhttpConfiguration(new AppOkHttpConfiguration(context));

        builder.rxCacheConfiguration(new GlobalConfigBuilder.RxCacheConfiguration() {
            @Override
            public RxCache configRxCache(Context context, RxCache.Builder builder) {
                // When the loader cannot supply data, expired cached data may be returned.
                builder.useExpiredDataIfLoaderNotAvailable(true);
                return null;
            }
        });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycle> lifecycles) {
        lifecycles.add(new AppInitializer());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ToolbarLifecycleCallbacks());
    }

    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

    /**
     * 用来配置 {@link OkHttpClient} 下的各项参数
     */
    private class AppOkHttpConfiguration implements GlobalConfigBuilder.OkHttpConfiguration {

        /**
         * Holds the context given at construction. The cookie interceptors use this one rather
         * than the context passed to configOkHttp.
         */
        private Context context;

        public AppOkHttpConfiguration(Context context) {
            this.context = context;
        }

        @Override
        public void configOkHttp(Context context, OkHttpClient.Builder builder) {
            // NO_PROXY makes requests bypass any system proxy. Of the timeouts, only the write
            // timeout is set here, to 20 seconds.
            builder.proxy(Proxy.NO_PROXY);
            builder.writeTimeout(20, TimeUnit.SECONDS);
            // 100 * 1024 * 1024 gives a disk cache of 104,857,600 bytes under HttpCache.cachePath.
            builder.cache(new Cache(new File(HttpCache.cachePath), 100 * 1024 * 1024));
            builder.addNetworkInterceptor(new StethoInterceptor());
            // Application interceptors run in the order added: CommonInterceptor, then
            // SaveCookieInterceptor, then AddCookieInterceptor. Stetho sits at the network level
            // and sees the final request.
            builder.addInterceptor(new CommonInterceptor());
            builder.addInterceptor(new SaveCookieInterceptor(this.context));
            builder.addInterceptor(new AddCookieInterceptor(this.context));
            // ProgressManager.with adds its own interceptor to this builder so it can report
            // request and response progress.
            ProgressManager.getInstance().with(builder);
        }
    }
}
