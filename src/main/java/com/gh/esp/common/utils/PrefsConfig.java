/*
 * Holds the mode used to open shared preferences. getConfig returns a new instance on every call,
 * and the mode can't change after construction.
 */
package com.gh.esp.common.utils;

import android.content.Context;

/**
 * 本地存储配置：偏好设置文件为应用私有
 */
public class PrefsConfig {

    private final int mode;

    private PrefsConfig(int mode) {
        this.mode = mode;
    }

    public static PrefsConfig getConfig() {
        return new PrefsConfig(Context.MODE_PRIVATE);
    }

    public int getMode() {
        return mode;
    }
}
