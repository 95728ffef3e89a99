/*
 * Builds, posts and cancels status-bar notifications from a NotificationConfig, and opens the
 * system notification settings for this app. Both builders first make sure the notice_message
 * channel exists on Android O and later, then copy only the config fields that are set onto a
 * platform or compat builder. The channel id comes from the config, which always holds
 * notice_message, and openNotificationSettings names that same channel, so the three must stay in
 * step. cancelNotification takes the same id that was passed to showNotification.
 */
package com.gh.esp.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

@SuppressWarnings("unused")
public final class NoticeUtils {

    /**
     * 删除通知栏通知
     *
     * @param ctx      上下文
     * @param notifyId 通知ID
     */
    public static void cancelNotification(Context ctx, int notifyId) {
        // Removes a posted notification by the id it was shown with; an id that is not showing
        // does nothing.
        ChannelHelper.getNotificationManager(ctx).cancel(notifyId);
    }

    /**
     * 构建兼容低版本的Notification
     *
     * @param context 上下文
     * @param config  配置参数
     * @return Notification
     */
    public static Notification buildCompatNotification(Context context, NotificationConfig config) {
        // The channel must exist before a notification that targets it is posted; creating an
        // already existing channel again leaves its user settings as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelHelper.createChannel(context);
        }

        // Expects a non-null config.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, config.getChannelId());
        if (config.getContentIntent() != null) {
            builder.setContentIntent(config.getContentIntent());
        }
        // 0 means no icon was set, so the builder gets none; posting needs a small icon, so
        // callers must set one.
        if (config.getIconRes() > 0) {
            builder.setSmallIcon(config.getIconRes());
        }
        // Null or empty title and content are skipped rather than set as blank text.
        if (!TextUtils.isEmpty(config.getTitle())) {
            builder.setContentTitle(config.getTitle());
        }
        if (!TextUtils.isEmpty(config.getContent())) {
            builder.setContentText(config.getContent());
        }
        builder.setOnlyAlertOnce(config.isOnlyAlertOnce());
        builder.setAutoCancel(config.isAutoCancel());
        // when defaults to the moment the config was constructed, not the build time.
        builder.setWhen(config.getWhen());
        builder.setOngoing(config.isOngoing());

        // A custom RemoteViews layout replaces the standard title and text layout when present.
        if (config.getContentView() != null) {
            builder.setContent(config.getContentView());
        }

        return builder.build();

    }

    /**
     * 同 buildCompatNotification，用于前台服务的通知
     */
    public static Notification createNotification(Context context, NotificationConfig config) {
        return buildCompatNotification(context, config);
    }

    public static Notification buildNotification(Context context, NotificationConfig config) {
        // Returns null for a null config, so callers must check before posting.
        if (config == null) {
            return null;
        }

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelHelper.createChannel(context);
            builder = new Notification.Builder(context, config.getChannelId());
            // getPriority falls back to IMPORTANCE_LOW, so an unset priority of 0 gives
            // VISIBILITY_SECRET; IMPORTANCE_HIGH or MAX match no case and leave visibility at the
            // builder default.
            switch (config.getPriority()) {
                case NotificationManager.IMPORTANCE_MIN:
                    builder.setVisibility(Notification.VISIBILITY_PUBLIC);
                    break;
                case NotificationManager.IMPORTANCE_LOW:
                    builder.setVisibility(Notification.VISIBILITY_SECRET);
                    break;
                case NotificationManager.IMPORTANCE_DEFAULT:
                    builder.setVisibility(Notification.VISIBILITY_PRIVATE);
                    break;
            }
        } else {
            // Before O there are no channels, so the builder takes no channel id and the priority
            // switch is not applied.
            builder = new Notification.Builder(context);
        }

        if (config.getContentIntent() != null) {
            builder.setContentIntent(config.getContentIntent());
        }
        if (config.getIconRes() > 0) {
            builder.setSmallIcon(config.getIconRes());
        }
        if (!TextUtils.isEmpty(config.getTitle())) {
            builder.setContentTitle(config.getTitle());
        }
        if (!TextUtils.isEmpty(config.getContent())) {
            builder.setContentText(config.getContent());
        }

        builder.setOnlyAlertOnce(config.isOnlyAlertOnce());
        builder.setAutoCancel(config.isAutoCancel());
        builder.setWhen(config.getWhen());
        builder.setOngoing(config.isOngoing());
        if (config.getContentView() != null) {
            builder.setContent(config.getContentView());
        }

        return builder.build();
    }

    /**
     * 通知栏服务是否开启
     *
     * @param context 上下文
     * @return 是否开启
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 开启设置请求
     *
     * @param context 上下文
     */
    public static void openNotificationSettings(Context context) {
        Intent localIntent = new Intent();

        // Package name and uid identify this app to whichever settings screen opens.
        String pkg = context.getApplicationContext().getPackageName();
        int uid = context.getApplicationContext().getApplicationInfo().uid;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                localIntent.putExtra(Settings.EXTRA_CHANNEL_ID, "notice_message");
                context.startActivity(localIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0
                // The O and 5.0 branches set no NEW_TASK flag, so a non-Activity context can make
                // startActivity throw, which the catch below handles.
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.putExtra("app_package", pkg);
                localIntent.putExtra("app_uid", uid);
                context.startActivity(localIntent);
            } else {
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", pkg, null));
                context.startActivity(localIntent);
            }
        } catch (Exception e) {
            // Any failure falls back to the generic app details screen; the same intent is reused,
            // so extras set above stay attached, and NEW_TASK lets a non-Activity context start
            // it. An exception thrown here propagates.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", pkg, null));
            context.startActivity(localIntent);
        }
    }

    /**
     * 显示通知
     */
    public static void showNotification(Context context, Notification notification, int notifyId) {
        // Posting again with an id that is already showing replaces that notification instead of
        // adding another.
        NotificationManager manager = ChannelHelper.getNotificationManager(context);
        manager.notify(notifyId, notification);
    }
}
