package com.gh.amap.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocationClient;
import com.calvatra.arms.base.lifecycle.AppLifecycle;
import com.gh.amap.AMapConfig;

/**
 * @major 高德地图SDK初始化
 */
public class AMapInitModule implements AppLifecycle {

    /**
     * The map SDK needs an application instance, so setup waits for onCreate.
     */
    @Override
    public void attachBaseContext(@NonNull Context context) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        // Location 6.5.1 refuses any use until the user's privacy consent is given, so it comes
        // before any other SDK call: the answer the user gave on an earlier run, else none yet.
        AMapConfig.setPrivacyAgreed(AMapConfig.isPrivacyAgreed());
        // The key comes from preferences and is null if setAMapKey was never called before this.
        AMapLocationClient.setApiKey(AMapConfig.getAMapKey());

        AppLifecycleTracker appLifecycleTracker = new AppLifecycleTracker();
        // Both handlers are empty, so the tracker only keeps its counts for now.
        appLifecycleTracker.addListener(this, new AppLifecycleTracker.ForegroundListener() {

            @Override
            public void onForeground() {
            }

            @Override
            public void onBackground() {
            }
        });

        application.registerActivityLifecycleCallbacks(appLifecycleTracker);

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
