/*
 * Application lifecycle hook whose attach, create and terminate callbacks are all empty. It is
 * added by this package's GlobalConfiguration and performs no setup.
 */
package com.gh.esp;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.lifecycle.AppLifecycle;

public class EspInitModule implements AppLifecycle {

    @Override
    public void attachBaseContext(@NonNull Context context) {

    }

    @Override
    public void onCreate(@NonNull Application application) {

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
