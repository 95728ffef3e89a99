package com.calvatra.esp.jpush;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.calvatra.arms.integration.EventBusHub;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.model.EventMessage;
import com.tencent.bugly.crashreport.CrashReport;
import timber.log.Timber;
import me.leolin.shortcutbadger.ShortcutBadger;

import java.util.List;

/**
 * Receives JPush callbacks: keeps the launcher badge in step with a persisted notification count
 * and routes opened notifications according to whether the app is running, foreground or
 * background.
 */
public class JPushReceiver extends JPushMessageReceiver {

    /** The in-app dialog of the last push that arrived in the foreground; JPush may call each
     * callback on a new receiver object, so the open path finds it here. */
    private static Dialog dialog;

    /**
     * Reads, bumps and persists the count before pushing it to both JPush and ShortcutBadger, so
     * the stored value and both badges show the same number.
     */
    private void incrementBadge(Context context){
        int num = NotificationCounter.getNotificationNum() + 1;
        NotificationCounter.setNotificationNum(num);
        JPushInterface.setBadgeNumber(context, num);
        updateBadge(context, num);
    }

    private void handleNotificationArrived(Context context, NotificationMessage message){
        //角标加1 并 发送事件通知
        incrementBadge(context);
        // Event code 10025 is posted on every arrival after the badge is bumped, so subscribers
        // read the already updated count.
        EventMessage<?> eventMessage = new EventMessage<>(10025);
        EventBusHub.getInstance().post(eventMessage);
        // In the foreground the push also shows as a dialog on the top page.
        if (AppUtils.isAppForeground() && ActivityUtils.getTopActivity() != null) {
            dialog = RouteManager.getInstance().getPushService().createPushDialog(ActivityUtils.getTopActivity(), message);
        }
    }

    private void handleNotificationOpened(Context context, NotificationMessage message){
        //角标减1
        decrementBadge(context);
        // Any failure while routing is caught and reported to Bugly so a bad payload cannot crash
        // the receiver.
        try {
            // When no task of this package exists, routing passes false so the splash screen is
            // started first and receives the route.
            if (!isAppRunning(context)) {
                //App 未启动 -> 启动Splash -> 路由
                Timber.tag("JPushReceiver").d("推送时 App 未启动，先启动");
                NotificationRouter.routeNotification(false, message);
                return;
            }
            // The in-app dialog of an arrived push is dismissed before navigating so it does not
            // cover the target page.
            if (dialog != null) {
                dialog.dismiss();
            }
            if (AppUtils.isAppForeground()) {
                //App 在前台 -> 路由
                Timber.tag("JPushReceiver").d("推送时 App 在前台");
                NotificationRouter.routeNotification(true, message);
            }else {
                //App 在后台 -> 前台 -> 路由
                Timber.tag("JPushReceiver").d("推送时 App 在后台");
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Only the first 100 tasks are searched; if none has this package on top, nothing
                // is routed and the notification only lowers the badge.
                List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(100);
                for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfoList) {
                    if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                        // The task is brought to the front before routing, so the target page
                        // opens above the existing back stack.
                        activityManager.moveTaskToFront(taskInfo.id, 0);
                        NotificationRouter.routeNotification(true, message);
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Counting below zero is stopped by NotificationCounter, so on a count of 0 the stored value
     * stays 0 while JPush is still handed -1 and ShortcutBadger gets 0.
     */
    private void decrementBadge(Context context){
        int num = NotificationCounter.getNotificationNum() - 1;
        NotificationCounter.setNotificationNum(num);
        JPushInterface.setBadgeNumber(context, num);
        updateBadge(context, num);
    }

    /**
     * A task counts as ours when either its base or its top activity belongs to this package.
     */
    public boolean isAppRunning(Context context) {
        boolean appRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = am.getRunningTasks(Integer.MAX_VALUE);
        for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfoList) {
            if (taskInfo.baseActivity.getPackageName().equals(context.getPackageName()) ||
                    taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                appRunning = true;
                break;
            }
        }
        return appRunning;
    }

    public void updateBadge(Context context, int count) {
        try {
            // ShortcutBadger is never given a negative count; for example -1 becomes 0, which
            // clears the badge.
            if (count < 0) {
                count = 0;
            }
            ShortcutBadger.applyCount(context, count);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Timber.tag("JPushReceiver").d("[onAliasOperatorResult] =%s ", JSON.toJSONString(jPushMessage));
        // Alias, tag and mobile-number results go to PushCallbackHub first and then to the base
        // class.
        PushCallbackHub.getInstance().handleAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Timber.tag("JPushReceiver").d("[onCheckTagOperatorResult] =%s ", JSON.toJSONString(jPushMessage));
        PushCallbackHub.getInstance().handleCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Timber.tag("JPushReceiver").d("[onCommandResult] %s", cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Timber.tag("JPushReceiver").d("[onConnected] %s", b);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Timber.tag("JPushReceiver").d("[onMessage] =%s ", JSON.toJSONString(customMessage));
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Timber.tag("JPushReceiver").d("[onMobileNumberOperatorResult] =%s ", JSON.toJSONString(jPushMessage));
        PushCallbackHub.getInstance().handleMobileNumberResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Timber.tag("JPushReceiver").d("[onMultiActionClicked] 用户点击了通知栏按钮");
        // Action extras are read from the intent bundle, so a missing intent or bundle ends
        // handling early.
        if (intent == null  || intent.getExtras() == null) {
            return;
        }
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Timber.tag("JPushReceiver").d("ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Only the three extras listed below are recognised, and each only logs; any other value
        // reaches the default branch.
        switch (nActionExtra) {
            case "my_extra1":
                Timber.tag("JPushReceiver").d("[onMultiActionClicked] 用户点击通知栏按钮一");
                break;
            case "my_extra2":
                Timber.tag("JPushReceiver").d("[onMultiActionClicked] 用户点击通知栏按钮二");
                break;
            case "my_extra3":
                Timber.tag("JPushReceiver").d("[onMultiActionClicked] 用户点击通知栏按钮三");
                break;
            default:
                Timber.tag("JPushReceiver").d("[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Timber.tag("JPushReceiver").d("[onNotifyMessageArrived] %s", notificationMessage);
        handleNotificationArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Timber.tag("JPushReceiver").d("[onNotifyMessageDismiss] %s", notificationMessage);
        // Dismissing a notification lowers the badge just like opening it does, so each arrival is
        // matched by one decrement.
        decrementBadge(context);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Timber.tag("JPushReceiver").d("[onNotifyMessageOpened] =%s ", JSON.toJSONString(notificationMessage));
        handleNotificationOpened(context, notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        Timber.tag("JPushReceiver").d("[onRegister] %s", s);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Timber.tag("JPushReceiver").d("[onTagOperatorResult] =%s ", JSON.toJSONString(jPushMessage));
        PushCallbackHub.getInstance().handleTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }
}
