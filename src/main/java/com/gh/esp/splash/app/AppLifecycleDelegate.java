/*
 * Application lifecycle callbacks whose attach, create and terminate steps all take no action;
 * GlobalConfiguration adds one instance to the framework's app lifecycle list.
 */
package com.gh.esp.splash.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.lifecycle.AppLifecycle;

public class AppLifecycleDelegate implements AppLifecycle {

    @Override
    public void attachBaseContext(@NonNull Context base) {
        // do nothing
    }

    @Override
    public void onCreate(@NonNull Application app) {
        // do nothing
    }

    @Override
    public void onTerminate(@NonNull Application app) {
        // do nothing
    }

}
