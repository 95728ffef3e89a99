/*
 * Implements the application lifecycle hooks with empty bodies, so attaching the base context,
 * creating and terminating the application do nothing here.
 */
package com.gh.esp.main.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.lifecycle.AppLifecycle;

public class AppLifecycleImpl implements AppLifecycle {

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
