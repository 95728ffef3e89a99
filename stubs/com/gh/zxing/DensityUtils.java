/*
 * Stand-in for the density helper of the app's QR scanner module (com.gh.zxing, a renamed QR
 * scanner library the registry doesn't serve): dp to pixels with the display's density.
 */
package com.gh.zxing;

import android.content.Context;

public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
