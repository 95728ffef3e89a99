/*
 * Application lifecycle callbacks for the login module; attachBaseContext, onCreate and
 * onTerminate all have empty bodies, so registering it changes nothing at run time.
 */
package com.gh.esp.login.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.lifecycle.AppLifecycle;

public class LoginAppLifecycle implements AppLifecycle {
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
