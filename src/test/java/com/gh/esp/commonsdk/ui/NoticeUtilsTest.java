/*
 * Builds a notification from a NotificationConfig with NoticeUtils, posts it under the config's id
 * and reads back through the NotificationManager shadow. It checks the "notice_message" channel
 * and its name, the posted title, and the ongoing flag. Last it asks NoticeUtils to open the
 * notification settings and checks that the started intent names this package and that channel.
 * Nothing here creates the channel except the two NoticeUtils calls, so the lookup at 582 depends
 * on them.
 */
package com.gh.esp.commonsdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.gh.esp.commonsdk.mvp.ui.activity.ActInjectorActivity;
import com.gh.esp.notification.NoticeUtils;
import com.gh.esp.notification.NotificationConfig;
import com.cytelor.esp.commonsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** NoticeUtils creates its channel, shows an ongoing notification and opens the channel's settings. */
@RunWith(RobolectricTestRunner.class)
public class NoticeUtilsTest {

    @Test
    public void channelNotificationAndSettings() {
        ActInjectorActivity act = Robolectric.buildActivity(ActInjectorActivity.class).setup().get();
        NotificationConfig config = new NotificationConfig();
        config.setSmallIcon(R.mipmap.ic_launcher);
        config.setTitle("直播");
        config.setContent("正在播放");
        // This is the setting that 588 checks as FLAG_ONGOING_EVENT.
        config.setOngoing(true);

        Notification notification = NoticeUtils.buildNotification(act, config);
        // No notify id is set on the config, so its default id is used both to post and to look
        // the notification up at 585.
        NoticeUtils.showNotification(act, notification, config.getNotifyId());

        NotificationManager nm = (NotificationManager) act.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = nm.getNotificationChannel("notice_message");
        assertNotNull(channel);
        assertEquals(act.getString(R.string.notice_chanel_msg), channel.getName().toString());
        Notification shown = shadowOf(nm).getNotification(config.getNotifyId());
        assertNotNull(shown);
        assertEquals("直播", shown.extras.getString(Notification.EXTRA_TITLE));
        // A bit test: only the ongoing bit must be set, and other flags are ignored.
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        NoticeUtils.openNotificationSettings(act);
        // The settings screen is started from the activity, so its intent is read from the
        // activity's shadow.
        Intent settings = shadowOf(act).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(act.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertEquals("notice_message", settings.getStringExtra(Settings.EXTRA_CHANNEL_ID));
    }
}
