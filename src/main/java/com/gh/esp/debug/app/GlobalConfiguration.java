/*
 * GlobalConfiguration supplies this module's configuration to the framework through four hooks.
 * Only injectAppLifecycle contributes anything, by appending a DebugAppLifecycle to the shared
 * list. The option builder and the fragment and activity callback lists are left untouched.
 */
package com.gh.esp.debug.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.calvatra.arms.base.lifecycle.AppLifecycle;
import com.calvatra.arms.di.module.GlobalConfigModule;
import com.calvatra.arms.integration.ConfigModule;

import java.util.List;

/**
 * 全局配置
 */

public final class GlobalConfiguration implements ConfigModule {

	/**
	 * No global options are set here, so the builder is passed on unchanged.
	 */
	@Override
	public void applyOptions(Context context, GlobalConfigModule.GlobalConfigBuilder builder) {

	}

	@Override
	public void injectAppLifecycle(Context context, List<AppLifecycle> lifecycles) {
		// 注册本模块的 AppLifecycle 实现
		lifecycles.add(new DebugAppLifecycle());
	}

	@Override
	public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

	}

	@Override
	public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

	}
}
