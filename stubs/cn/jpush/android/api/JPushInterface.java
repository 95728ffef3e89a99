/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android, not served): a push client with no
 * network. init records the app and gives it a registration id (kept in its own preferences and
 * reported once through onRegister); alias calls check and record the alias and report back
 * through the app's JPushMessageReceiver, on the main thread, as JPush does; the badge number is
 * logged (the stand-in has no launcher to show it).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static final int ERROR_INVALID_ALIAS = 6003;
    private static final int ERROR_ALIAS_TOO_LONG = 6004;
    private static final int MAX_ALIAS_BYTES = 40;

    private static boolean debugMode;
    private static Context appContext;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        SharedPreferences prefs = prefs(appContext);
        if (prefs.getString(KEY_REGISTRATION_ID, null) == null) {
            // The id comes from a random UUID on the device and is kept in the stub's preferences.
            // JPush's init instead registers with its service, and the id arrives from there.
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
            log("registered " + id);
            deliver(appContext, receiver -> receiver.onRegister(appContext, id));
        }
    }

    public static void setAlias(Context context, int sequence, String alias) {
        int code = 0;
        if (TextUtils.isEmpty(alias)) code = ERROR_INVALID_ALIAS;
        else if (alias.getBytes(StandardCharsets.UTF_8).length > MAX_ALIAS_BYTES) code = ERROR_ALIAS_TOO_LONG;
        if (code == 0) prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        log("setAlias " + alias + " -> " + code);
        JPushMessage message = new JPushMessage(sequence, code).alias(alias);
        deliver(context, receiver -> receiver.onAliasOperatorResult(context.getApplicationContext(), message));
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        log("deleteAlias");
        JPushMessage message = new JPushMessage(sequence, 0);
        deliver(context, receiver -> receiver.onAliasOperatorResult(context.getApplicationContext(), message));
    }

    public static void setBadgeNumber(Context context, int num) {
        // Only logs the number. JPush sets the launcher's badge on devices that support badges.
        log("badge " + num);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String text) {
        if (debugMode) Log.d(TAG, text);
    }

    private interface Call {
        void on(JPushMessageReceiver receiver);
    }

    /** Calls each JPushMessageReceiver the app's manifest declares, on the main thread. */
    private static void deliver(Context context, Call call) {
        Context app = context.getApplicationContext();
        PackageInfo info;
        try {
            info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.receivers == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        for (ActivityInfo receiverInfo : info.receivers) {
            try {
                Class<?> type = Class.forName(receiverInfo.name, false, app.getClassLoader());
                if (!JPushMessageReceiver.class.isAssignableFrom(type)) continue;
                JPushMessageReceiver receiver = (JPushMessageReceiver) type.getDeclaredConstructor().newInstance();
                main.post(() -> call.on(receiver));
            } catch (ReflectiveOperationException | LinkageError e) {
                log("cannot reach receiver " + receiverInfo.name + ": " + e);
            }
        }
    }
}
