/*
 * Supplies an application lifecycle hook whose three callbacks are all empty, so registering it
 * adds no work at attach, create or terminate time.
 */
package com.gh.esp.webview.app;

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
