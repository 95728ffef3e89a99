/*
 * Stand-in for Stetho (com.facebook.stetho, not served). Stetho opens a debug bridge for Chrome
 * DevTools; nothing here can attach to one, so initialising does nothing.
 */
package com.facebook.stetho;

import android.content.Context;

public class Stetho {
    public static void initializeWithDefaults(Context context) {
    }
}
