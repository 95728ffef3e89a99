/*
 * Supplies a fixed list of three permissions from one static method; the class is abstract and
 * keeps no state.
 */
package com.gh.esp.splash.di.module;

import android.Manifest;

/**
 * Provides the runtime permissions the splash screen asks for before routing on; the location
 * permissions are added by the activity itself.
 */
public abstract class ArgsModule {

    /**
     * Always returns a new array: phone state for the device id, storage for downloads and the
     * tab icons.
     */
    static String[] provideArgs() {
        return new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
