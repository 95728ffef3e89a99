/*
 * Static helpers that open one private SharedPreferences file and read or write single string, int
 * and boolean values in it. The file name comes from PrefsManager on every call. Each write opens
 * its own editor and commits synchronously, so the call blocks until the disk write ends and its
 * boolean is that write's outcome.
 */
package com.calvatra.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvatra.arms.integration.PrefsManager;

/**
 * Reads and writes the app's preferences, in the file that {@link PrefsManager} names. Writes are
 * committed at once and return whether they were stored.
 */
public final class SharedPrefUtils {

    private SharedPrefUtils() {
    }

    /**
     * Nothing is cached here: the file is looked up and its name fetched from PrefsManager on each
     * read and write.
     */
    private static SharedPreferences prefs(Context context) {
        // The application context is null while the application itself is still attaching.
        Context app = context.getApplicationContext();
        return (app != null ? app : context)
                .getSharedPreferences(PrefsManager.getInstance().getFileName(), Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        return prefs(context).edit().putString(key, value).commit();
    }

    public static boolean putInt(Context context, String key, int value) {
        return prefs(context).edit().putInt(key, value).commit();
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return prefs(context).edit().putBoolean(key, value).commit();
    }

    /**
     * The default comes back when the key is absent; a value of another type stored under the same
     * key makes the platform throw ClassCastException.
     */
    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }
}
