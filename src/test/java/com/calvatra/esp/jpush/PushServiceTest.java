package com.calvatra.esp.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.gh.esp.commonservice.push.PushService;
import com.gh.esp.commonsdk.route.RouteManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The push service as the app looks it up: a login binds the phone's alias, a logout removes it. */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Test
    public void bindAliasThenLogoutRemovesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what the JPush stand-in records for this device
        SharedPreferences jpush = app.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
        PushService push = RouteManager.getInstance().getPushService();

        push.bindAlias("13800000001");
        ShadowLooper.idleMainLooper();
        byte[] md5 = MessageDigest.getInstance("MD5").digest("13800000001".getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), jpush.getString("alias", null));

        push.onLogout();
        ShadowLooper.idleMainLooper();
        assertNull(jpush.getString("alias", null));
    }
}
