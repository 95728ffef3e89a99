/*
 * Configuration hook for the esp module whose only contribution is an EspInitModule. It is added
 * to the AppLifecycle list it is given. The options, fragment and activity hooks leave their
 * arguments unchanged.
 */
package com.gh.esp;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.calvatra.arms.base.lifecycle.AppLifecycle;
import com.calvatra.arms.di.module.GlobalConfigModule;
import com.calvatra.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.GlobalConfigBuilder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycle> list) {
        // The added module's lifecycle methods are empty.
        list.add(new EspInitModule());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {

    }
}
