/*
 * Process-wide holder of the SharedPreferences file name. init sets the name once the app knows
 * it, and getFileName returns it.
 */
package com.calvatra.arms.integration;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Names the SharedPreferences file that {@link com.calvatra.arms.utils.SharedPrefUtils} stores in.
 */
public final class PrefsManager {

    /** The file used before {@link #init} runs, and the one the app's init names. */
    static final String DEFAULT_FILE_NAME = "ghesp_prefs";

    private static final PrefsManager INSTANCE = new PrefsManager();

    /**
     * volatile, so a name set by init on one thread is seen by readers on other threads; until
     * init runs, it holds the default.
     */
    private volatile String fileName = DEFAULT_FILE_NAME;

    private PrefsManager() {
    }

    public static PrefsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Records the preferences file name. A trailing ".xml" is dropped, since Android adds it to
     * the name itself: "ghesp_prefs.xml" and "ghesp_prefs" name the same file.
     *
     * @param config the app's preferences configuration; nothing in the framework reads it
     */
    public void init(@NonNull Context context, @Nullable Object config, @NonNull String fileName) {
        // For example, settings.xml becomes settings, and a bare .xml becomes the empty string,
        // which the next line replaces with the default.
        String name = fileName.endsWith(".xml") ? fileName.substring(0, fileName.length() - 4) : fileName;
        this.fileName = name.isEmpty() ? DEFAULT_FILE_NAME : name;
    }

    /** The SharedPreferences name, without ".xml". */
    @NonNull
    public String getFileName() {
        return fileName;
    }
}
