/*
 * Holds one static density for the whole process, so the last init call decides every later
 * conversion.
 */
package com.fenritec.tiptextviews.util;

import android.content.Context;

/**
 * dp 与 px 的换算；init 记下屏幕密度，之前调用按 1.0 换算
 */
public class DensityUtils {

    private static float density = 1f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        // Adds 0.5 before the cast so the result rounds to the nearest pixel: 6dp at density 2.75
        // is 16.5, which gives 17.
        return (int) (dp * density + 0.5f);
    }

    public static float dp2pxF(float dp) {
        return dp * density;
    }
}
