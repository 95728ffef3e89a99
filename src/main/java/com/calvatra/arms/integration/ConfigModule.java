package com.calvatra.arms.integration;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.calvatra.arms.base.lifecycle.AppLifecycle;
import com.calvatra.arms.di.module.GlobalConfigModule;

import java.util.List;

/**
 * A module's hooks into the framework. BaseApplication finds the implementations through the
 * manifest: each application {@code <meta-data>} whose value is {@code "ConfigModule"} names one by
 * its class name. Implementations need a public no-argument constructor.
 */
public interface ConfigModule {

    /**
     * Sets app-wide options; called in BaseApplication.onCreate before the AppComponent is built.
     */
    default void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.GlobalConfigBuilder builder) {
    }

    /**
     * Adds lifecycles that receive the application's attachBaseContext, onCreate and onTerminate.
     */
    void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycle> lifecycles);

    /**
     * Adds callbacks that are registered for every activity.
     */
    void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles);

    /**
     * Adds callbacks that are registered with the fragment manager of every FragmentActivity.
     */
    void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
