/*
 * Plugs this module into the framework's configuration hooks and contributes only an application
 * lifecycle. applyOptions and the fragment and activity hooks add nothing to the builder or lists
 * they receive.
 */
package com.gh.esp.mine.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.calvatra.arms.base.lifecycle.AppLifecycle;
import com.calvatra.arms.di.module.GlobalConfigModule;
import com.calvatra.arms.integration.ConfigModule;

import java.util.List;

/**
 * ConfigModule 的实现类，向框架注册本模块的 Application 生命周期
 */

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.GlobalConfigBuilder builder) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycle> list) {
        // A new MineAppLifecycles is appended on each call, so calling this twice registers two.
        list.add(new MineAppLifecycles());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {

    }

}
