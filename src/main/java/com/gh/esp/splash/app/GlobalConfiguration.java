/*
 * Configuration module for the framework in which only the application lifecycle hook adds
 * anything, a single AppLifecycleDelegate; the activity and fragment callback lists and the global
 * config builder are left as received.
 */
package com.gh.esp.splash.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.calvatra.arms.di.module.GlobalConfigModule;
import com.calvatra.arms.base.lifecycle.AppLifecycle;
import com.calvatra.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycle> lifecycles) {
        // Appends rather than replaces, so entries that other modules put in the list stay in
        // place.
        lifecycles.add(new AppLifecycleDelegate());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void applyOptions(Context context, GlobalConfigModule.GlobalConfigBuilder builder) {


    }
}
