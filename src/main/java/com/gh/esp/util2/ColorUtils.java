/*
 * Checks color strings, adds a missing leading hash, and converts hex strings or color resources
 * to red, green and blue components with alpha dropped. Most public methods are aliases of
 * isHexColor, addHashPrefix, parseRgb and getRgbFromResource.
 */
package com.gh.esp.util2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorRes;

import java.util.regex.Pattern;

public final class ColorUtils {
    
    public static boolean isHexColor(String hexColor){
        if (!TextUtils.isEmpty(hexColor)) {
            // Only an exact #RRGGBB passes: #fff, #80FF0000 and FF0000 all return false, as do
            // null and empty.
            return Pattern.matches("^#([0-9a-fA-F]{6})$", hexColor);
        } else {
            return false;
        }
    }
    public static boolean isColor(String hexColor){
        return isHexColor(hexColor);
    }

    public static boolean isValidColor(String hexColor){
        return isHexColor(hexColor);
    }

    public static boolean isInvalidColor(String hexColor){
        return !isHexColor(hexColor);
    }

    public static String formatColor(String hex){
        return addHashPrefix(hex);
    }

    public static int[] hexToRgb(String hex){
        return parseRgb(hex);
    }

    public static int[] resToRgb(Context context, @ColorRes int colorRes){
        return getRgbFromResource(context, colorRes);
    }

    public static int[] colorResToRgb(Context context, @ColorRes int colorRes){
        return getRgbFromResource(context, colorRes);
    }

    public static String addHashPrefix(String hex){
        // FF0000 becomes #FF0000; an empty string becomes # and null becomes #null, since
        // String.format prints null as text.
        if(TextUtils.isEmpty(hex) || !hex.startsWith("#")){
            return String.format("#%s",hex);
        }else {
            return hex;
        }
    }
    public static int[] getRgbFromResource(Context context, @ColorRes int colorRes){
        int c = context.getResources().getColor(colorRes);
        return new int[]{
                Color.red(c),
                Color.green(c),
                Color.blue(c)
        };
    }

    /**
     *
     * @param hex  颜色字符串
     * @return r,g,b - 0~255
     */
    public static int[] parseRgb(String hex){
        // Color.parseColor throws IllegalArgumentException on text it cannot read, such as #12;
        // #FF8000 gives [255, 128, 0].
        int c = Color.parseColor(hex);
        return new int[]{
                Color.red(c),
                Color.green(c),
                Color.blue(c)
        };
    }
}
