/*
 * Thin wrappers over android.util.Log that drop every message while the private enabled flag is
 * false, which is its initial value.
 */
package com.calvatra.trtc.util;

import android.util.Log;

public class LogUtil {

    private static boolean enabled = false;

    static public void error(String tag, String msg) {
        if (!enabled) {
            return;
        }
        Log.e(tag, msg);
    }

    static public void info(String tag, String msg) {
        if (!enabled) {
            return;
        }
        Log.i(tag, msg);
    }
}
