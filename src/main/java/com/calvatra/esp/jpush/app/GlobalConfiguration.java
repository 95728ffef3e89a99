/*
 * Adds JPushInitializer to the app lifecycle list so that JPush starts with the application. The
 * activity, fragment and options hooks add nothing.
 */
package com.calvatra.esp.jpush.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.calvatra.arms.di.module.GlobalConfigModule;
import com.calvatra.arms.base.lifecycle.AppLifecycle;
import com.calvatra.arms.integration.ConfigModule;

import java.util.List;

/**
 * Each inject method receives a list that the caller owns, and only appends entries to it.
 */
public final class GlobalConfiguration implements ConfigModule {

  @Override
  public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

  }

  @Override
  public void injectAppLifecycle(Context context, List<AppLifecycle> lifecycles) {
    // This is the only hook that registers anything.
    lifecycles.add(new JPushInitializer());
  }

  @Override
  public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

  }

  @Override
  public void applyOptions(Context context, GlobalConfigModule.GlobalConfigBuilder builder) {

  }
}
