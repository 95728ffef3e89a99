/*
 * Creates the one high-importance channel, id notice_message, that NoticeUtils builds against on
 * Android O and later, and fetches the system NotificationManager for it.
 */
package com.gh.esp.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.cytelor.esp.commonsdk.R;

final class ChannelHelper {

    @RequiresApi(api = Build.VERSION_CODES.O)
    static void createChannel(Context context) {
        NotificationManager manager = getNotificationManager(context);
        if (manager == null) {
            return;
        }

        NotificationChannel channel = new NotificationChannel("notice_message", context.getString(R.string.notice_chanel_msg), NotificationManager.IMPORTANCE_HIGH);
        // Posts on this channel play no sound and do not vibrate; they light the LED blue and show
        // a badge.
        channel.setSound(null, null);
        channel.setVibrationPattern(null);
        channel.enableLights(true);
        channel.setLightColor(Color.BLUE);
        channel.setShowBadge(true);
        manager.createNotificationChannel(channel);
    }

    /**
     * May return null; createChannel returns early in that case.
     */
    static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
