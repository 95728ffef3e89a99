/*
 * Keeps the live session running as a foreground service. onCreate builds a notification through
 * NoticeUtils and passes it to startForeground. onDestroy cancels that notification by the same
 * id. Tapping the notification opens LiveActivity. The service cannot be bound, and start requests
 * fall through to the default Service handling.
 */
package com.calvatra.trtc.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.calvatra.trtc.LiveActivity;
import com.calvatra.trtc.R;
import com.calvatra.trtc.util.LogUtil;
import com.gh.esp.notification.NotificationConfig;
import com.gh.esp.notification.NoticeUtils;

/**
 * 前台服务
 */
public class LiveBackgroundService extends Service {
    /**
     * Taken from the clock when the instance is built and cast to int, so each instance gets its
     * own id; startForeground and cancelNotification must both use this value.
     */
    private final int notificationId = (int) System.currentTimeMillis();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.info("LiveBackgroundService", "onCreate LiveBackgroundService");
        showNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.info("LiveBackgroundService", "onDestroy LiveBackgroundService");
        /*移除前台通知*/
        NoticeUtils.cancelNotification(this, notificationId);
    }

    /**
     * 创建并显示前台Service的Notification
     */
    private void showNotification() {
        Intent intent = new Intent(this, LiveActivity.class);
        // The intent targets LiveActivity with no extras, so tapping the notification just opens
        // that activity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        NotificationConfig config = new NotificationConfig();
        config.setSmallIcon(R.mipmap.ic_launcher);
        config.setTitle(getString(R.string.trtc_live_notice_title));
        config.setContent(getString(R.string.trtc_live_notice_text));
        config.setPriority(NotificationCompat.PRIORITY_HIGH);
        config.setPendingIntent(pendingIntent);
        // Must run from onCreate so the service is promoted to the foreground as soon as it
        // exists.
        startForeground(notificationId, NoticeUtils.createNotification(this, config));
    }
}
