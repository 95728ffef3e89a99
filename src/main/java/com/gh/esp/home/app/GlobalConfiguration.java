/*
 * Acts as the configuration module for this package. It leaves the global config builder and the
 * activity and fragment lifecycle lists untouched, and only adds one app lifecycle hook.
 */
package com.gh.esp.home.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.calvatra.arms.base.lifecycle.AppLifecycle;
import com.calvatra.arms.di.module.GlobalConfigModule;
import com.calvatra.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.GlobalConfigBuilder configBuilder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycle> list) {
        // Appends rather than replacing, so hooks that other configuration modules put into the
        // same list are kept.
        list.add(new DefaultAppLifecycle());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
