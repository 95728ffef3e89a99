/*
 * Receives the application's attachBaseContext, onCreate and onTerminate callbacks for this
 * module; every hook is empty, so registering it changes no behaviour.
 */
package com.gh.esp.mine.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.lifecycle.AppLifecycle;

/**
 * Application的生命周期
 */
public class MineAppLifecycles implements AppLifecycle {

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
