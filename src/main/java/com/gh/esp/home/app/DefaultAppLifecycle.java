/*
 * Supplies an app lifecycle hook whose attach, create and terminate callbacks all do nothing.
 * GlobalConfiguration in this package registers it.
 */
package com.gh.esp.home.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.lifecycle.AppLifecycle;

public class DefaultAppLifecycle implements AppLifecycle {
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
