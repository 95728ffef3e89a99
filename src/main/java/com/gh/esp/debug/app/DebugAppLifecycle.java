/*
 * DebugAppLifecycle implements the framework's application lifecycle hooks with empty bodies, so
 * registering it adds no behaviour at attach, create or terminate time.
 */
package com.gh.esp.debug.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.lifecycle.AppLifecycle;

public class DebugAppLifecycle implements AppLifecycle {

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
