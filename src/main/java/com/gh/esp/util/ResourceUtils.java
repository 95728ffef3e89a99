/*
 * Static helpers for pixel conversion, typed view lookup and color lookup through a Context.
 */
package com.gh.esp.util;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * 资源相关：包括单位转换、颜色获取
 *
 */

public class ResourceUtils {

    /**
     * dp转成px
     *
     * @param context 上下文
     * @param dp      dp大小
     * @return px
     */
    public static int dpToPx(Context context, int dp) {
        // Adds 0.5 before the int cast to round: with density 2.625, 3 dp gives 7.875 + 0.5 =
        // 8.375, returned as 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static <T extends View> T findView(View view, int viewId) {
        return view.findViewById(viewId);
    }

    public static int getColor(Context context, @ColorRes int color) {
        return ContextCompat.getColor(context, color);
    }
}
