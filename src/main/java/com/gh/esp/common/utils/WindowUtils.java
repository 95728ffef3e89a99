/*
 * One-call wrapper: it passes the activity to CommonUtils.applyWindowInsets, which does all the
 * work.
 */
package com.gh.esp.common.utils;

import android.app.Activity;

import com.gh.esp.util2.CommonUtils;

/**
 * 窗口样式：去掉顶部的系统窗口内边距（见 CommonUtils.applyWindowInsets）
 */
public class WindowUtils {

    public static void applyWindowStyle(Activity activity) {
        CommonUtils.applyWindowInsets(activity);
    }
}
