/*
 * Activity lifecycle callbacks that work out whether the app as a whole is in the foreground and
 * notify registered ForegroundListeners when that changes. startedCount counts started activities.
 * pendingConfigChanges absorbs the stop/start pair caused by a configuration change such as
 * rotation, so it raises no events. Activities are also kept in a list in order of most recent
 * use.
 */
package com.gh.amap.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 追踪App生命周期
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private final LinkedList<Activity> activities = new LinkedList<>();
    /**
     * Keyed by owner object; adding again with the same key replaces the earlier listener.
     */
    private final HashMap<Object, AppLifecycleTracker.ForegroundListener> listeners = new HashMap<>();

    // 应用启动Activity数量
    private int startedCount = 0;

    // 因配置变更而停止的Activity
    private int pendingConfigChanges = 0;

    /**
     * Iteration follows HashMap order, so listeners are called in no set order.
     */
    private void notifyListeners(boolean foreground) {
        if (listeners.isEmpty()) {
            return;
        }
        for (ForegroundListener listener : listeners.values()) {
            if (listener == null) {
                return;
            }
            if (foreground) {
                listener.onForeground();
            } else {
                listener.onBackground();
            }
        }
    }

    private void trackActivity(Activity activity) {
        // Keep track of activities in order from least to most recently used.
        if (activities.contains(activity)) {
            // An activity already at the end stays put; any other is moved to the end, so the last
            // element is the most recently used.
            if (!activities.getLast().equals(activity)) {
                activities.remove(activity);
                activities.addLast(activity);
            }
        } else {
            activities.addLast(activity);
        }
    }

    void addListener(Object listener, ForegroundListener foregroundListener) {
        // AMapInitModule registers itself as the key with empty handlers.
        listeners.put(listener, foregroundListener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        trackActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);

    }

    @Override
    public void onActivityResumed(Activity activity) {
        trackActivity(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        trackActivity(activity);

        // Checked before the count changes: the first visible activity (count 0 to 1) triggers
        // onForeground.
        if (startedCount <= 0) {
            notifyListeners(true);
        }


        // Rotation trace: the stop while changing configurations sets pending to -1, and the new
        // instance's start brings it back to 0. startedCount stays at 1, so neither event fires.
        if (pendingConfigChanges < 0) {
            pendingConfigChanges++;
        } else {
            startedCount++;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity.isChangingConfigurations()) {
            pendingConfigChanges--;
        } else {
            startedCount--;
            // One activity stopped normally takes the count from 1 to 0 and reports the
            // background.
            if (startedCount <= 0) {
                notifyListeners(false);
            }
        }
    }

    public interface ForegroundListener {
        void onForeground();
        void onBackground();
    }
}
