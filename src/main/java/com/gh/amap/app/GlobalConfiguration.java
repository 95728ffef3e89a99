/*
 * Configuration hook for the AMap module whose only contribution is AMapInitModule. It is added to
 * the AppLifecycle list it is given; its options, fragment and activity hooks add nothing.
 */
package com.gh.amap.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.calvatra.arms.base.lifecycle.AppLifecycle;
import com.calvatra.arms.di.module.GlobalConfigModule;
import com.calvatra.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.GlobalConfigBuilder builder) {

    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycle> list) {
        // AMapInitModule applies the stored privacy consent and the API key to the location SDK
        // and registers an AppLifecycleTracker.
        list.add(new AMapInitModule());
    }

    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> list) {

    }

    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> list) {

    }
}
