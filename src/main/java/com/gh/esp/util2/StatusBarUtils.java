/*
 * Status bar helpers for an Activity window: whether the content root reserves space for the bar,
 * fully transparent or translucent bars, light or dark icons from API 23, and the bar height. Most
 * public methods are alternative names that forward to one implementation with the same boolean.
 * System UI flags are always combined with the decor view's current flags, so calls can be stacked
 * without undoing each other, such as a transparent bar followed by dark icons.
 */
package com.gh.esp.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明、半透明、深色/浅色字体和高度
 */
public class StatusBarUtils {

    // 内容根布局是否为状态栏留出空间
    public static void setFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        // The first child of android.R.id.content is the layout given to setContentView, so this
        // must run after it; before that there is no child and nothing changes.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fitSystemWindows);
            // Insets are requested again so the new fitsSystemWindows value takes effect without
            // waiting for the next inset dispatch.
            root.requestApplyInsets();
        }
    }

    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        setFitsSystemWindows(activity, fitSystemWindows);
    }

    // 全透明状态栏，内容延伸到状态栏下面
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared because with it set the bar color is ignored;
        // DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to have any effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content draw under the bar and LAYOUT_STABLE keeps the insets
        // steady; ORing keeps flags already set, such as light-bar icons.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setTransparent(Activity activity) {
        setTransparentStatusBar(activity);
    }

    // 半透明状态栏
    public static void setTranslucentStatus(Activity activity, boolean translucent) {
        Window window = activity.getWindow();
        if (translucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setTranslucentStatus(Activity activity) {
        setTranslucentStatus(activity, true);
    }

    public static void setTranslucent(Activity activity, boolean translucent) {
        setTranslucentStatus(activity, translucent);
    }

    public static void setTranslucent(Activity activity) {
        setTranslucentStatus(activity, true);
    }

    // true：浅色状态栏、深色字体；false：深色状态栏、浅色字体（6.0 以上）
    public static void setStatusBarLightMode(Activity activity, boolean lightMode) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices are left
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (lightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Only this one bit is set or cleared; the other flags read from the decor view are
            // written back as they were.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setLightMode(Activity activity, boolean lightMode) {
        setStatusBarLightMode(activity, lightMode);
    }

    public static void setLightStatusBar(Activity activity, boolean lightMode) {
        setStatusBarLightMode(activity, lightMode);
    }

    /**
     * Here and below the parameter is named darkFont but means the same as lightMode: true gives
     * dark icons on a light bar.
     */
    public static void setStatusBarDarkFont(Activity activity, boolean darkFont) {
        setStatusBarLightMode(activity, darkFont);
    }

    public static void setDarkTheme(Activity activity, boolean darkFont) {
        setStatusBarLightMode(activity, darkFont);
    }

    public static void setStatusBarStyle(Activity activity, boolean darkFont) {
        setStatusBarLightMode(activity, darkFont);
    }

    public static void setStatusBarMode(Activity activity, boolean darkFont) {
        setStatusBarLightMode(activity, darkFont);
    }

    // 状态栏高度（px）
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own status_bar_height dimension by name; when it is missing the
        // id is 0 and the method returns 0 instead of throwing.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
