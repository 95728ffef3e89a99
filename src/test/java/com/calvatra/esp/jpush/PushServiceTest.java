/*
 * Robolectric tests for push. The PushService from RouteManager must store an MD5-derived alias on
 * login and remove it on logout, and JPushReceiver must show a dialog for a notification that
 * arrives while the app is in front and close it when the notification is opened. Both tests check
 * only state the app exposes: shared preferences and the latest shown dialog.
 */
package com.calvatra.esp.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.NotificationMessage;

import com.gh.esp.commonsdk.mvp.ui.activity.ActInjectorActivity;
import com.gh.esp.commonservice.push.PushService;
import com.gh.esp.commonsdk.route.RouteManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;

/**
 * The push service as the app looks it up: a login binds the phone's alias, a logout removes it; a
 * push arriving in the foreground shows as a dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Test
    public void bindAliasThenLogoutRemovesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what the JPush stand-in records for this device
        SharedPreferences jpush = app.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
        PushService push = RouteManager.getInstance().getPushService();

        push.bindAlias("13800000001");
        // Binding finishes through work posted to the main looper, so the looper is drained before
        // the stored alias is read.
        ShadowLooper.idleMainLooper();
        // The expected alias is the MD5 of the number as 32 lowercase hex digits; %032x pads the
        // leading zeros BigInteger would drop.
        byte[] md5 = MessageDigest.getInstance("MD5").digest("13800000001".getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), jpush.getString("alias", null));

        push.onLogout();
        ShadowLooper.idleMainLooper();
        // Logout must remove the key rather than store an empty value, since null comes back only
        // for a missing key.
        assertNull(jpush.getString("alias", null));
    }

    @Test
    public void pushArrivingInTheForegroundShowsADialogThatOpeningDismisses() {
        Application app = RuntimeEnvironment.getApplication();
        ActInjectorActivity page = Robolectric.buildActivity(ActInjectorActivity.class).setup().get();
        // A task list with the page as base and top activity makes the app read as being in the
        // foreground.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = task.topActivity = page.getComponentName();
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "课程提醒";

        // JPush may hand each callback to a new receiver object
        new JPushReceiver().onNotifyMessageArrived(app, message);
        // getLatestDialog returns the last dialog shown in this test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A fresh receiver instance closes the dialog, so the dialog must be reachable without
        // state kept on the receiver that showed it.
        new JPushReceiver().onNotifyMessageOpened(app, message);
        assertFalse(dialog.isShowing());
    }
}
