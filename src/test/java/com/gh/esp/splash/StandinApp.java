/*
 * Holds the shared steps the tests run against the local test server and the Robolectric main
 * looper. startServer comes first: it starts a server and rewrites the stored app config to its
 * URL. logIn then calls the server's password login and saves what it returns through the user
 * service. waitFor, toastText and gpsFix drive the main looper so work posted from other threads
 * reaches the test. The class keeps no fields; all state sits in the app's prefs, the user service
 * and the shadows.
 */
package com.gh.esp.splash;

import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.SharedPrefUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.login.bean.UserInfo;
import com.gh.esp.commonservice.login.service.UserInfoService;
import com.gh.esp.util2.PasswordEncoder;

import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.Server;

/**
 * For the start-path tests and the start run: starts the stand-in API server and points the app's
 * API config at it. The app keeps the config it read from assets/config.json as "current_config"
 * (DebugAppConfigService), and that stored copy wins over the asset, so its URLs are rewritten
 * from the asset's port to the server's.
 */
public final class StandinApp {

    private StandinApp() {
    }

    public static Server startServer() {
        // Port 0 lets the server choose a free port, so every test gets its own base URL.
        return startServer(0);
    }

    /** The same on the given port (0: a free one). */
    public static Server startServer(int port) {
        Server server = Server.start(port);
        BaseApplication app = BaseApplication.getInstance();
        // Reads the stored copy; if nothing was stored yet, config is null and the replace below
        // throws NullPointerException, so the app must have saved its config before this runs.
        String config = SharedPrefUtils.getString(app, "current_config", null);
        // Every occurrence of the asset's base URL is replaced, so all API URLs in the stored
        // config point at the running server.
        SharedPrefUtils.putString(app, "current_config", config.replace("http://127.0.0.1:18080", server.baseUrl()));
        return server;
    }

    /**
     * A user who logged in before (the login screen is not part of this path): logs GH1001 in on
     * the server and stores token, refresh token and user as the login screen does.
     */
    public static void logIn(Server server) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "/auth/login/password?name=GH1001&isRefresh=1&type=ghebapp&system=gh&password="
                + PasswordEncoder.md5("abc12345")).openStream()) {
            JSONObject login = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("content");
            UserInfoService users = RouteManager.getInstance().getUserInfoService();
            // Token and refresh token are read from the reply's content member; a reply without
            // content would throw NullPointerException here.
            users.saveToken(login.getString("token"));
            users.saveRefreshToken(login.getString("refreshToken"));
            UserInfo user = new UserInfo();
            user.setPhoneNo("13800000001");
            // The stored user carries only a phone number, which the unbind page later shows
            // masked.
            users.saveUserInfo(user, false, false);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The wait gives up after 10 s of wall-clock time and throws AssertionError. The condition
        // is tested before the first idle, so one that already holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt turns into AssertionError, so the test fails at that point and the
                // loop does not go on.
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the last toast: utilcode's ToastUtils shows it in a view of its own. */
    public static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // Plain toasts give their text through the shadow; when that is null, the text is looked
        // for in the toast's own view.
        return ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : textIn(toast.getView());
    }

    /**
     * The device's GPS answers the location request the app made: a fix at the given place, with
     * the satellites and altitude a receiver reports, a couple of seconds on (AMap takes a GPS fix
     * only once its 2 s interval has passed on the device's clock).
     */
    public static void gpsFix(double latitude, double longitude) {
        LocationManager manager = BaseApplication.getInstance().getSystemService(LocationManager.class);
        // Waits until the app has registered a GPS request, so the simulated fix has a listener to
        // reach.
        waitFor(() -> !shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        // The device clock moves 2 s before the fix is built, so its elapsed-realtime nanos are
        // read from the advanced clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAltitude(12);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Bundle extras = new Bundle();
        extras.putInt("satellites", 9);
        fix.setExtras(extras);
        shadowOf(manager).simulateLocation(fix);
    }

    private static String textIn(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        // Depth-first walk over the children in order: returns the first TextView's text, or null
        // when the tree holds none or the view is neither a TextView nor a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = textIn(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }
}
