/*
 * Lets ConfigModules hook into the application's start and end. Each method mirrors the
 * Application callback of the same name and is called after the application's own super call.
 */
package com.calvatra.arms.base.lifecycle;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Receives the application's lifecycle calls. ConfigModules add implementations in
 * injectAppLifecycle; BaseApplication forwards its own calls to each of them, in the order added.
 */
public interface AppLifecycle {

    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
