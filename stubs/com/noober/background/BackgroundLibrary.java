/*
 * Stand-in for BackgroundLibrary (com.noober.background, not served). The library installs a
 * LayoutInflater factory that turns bl_* layout attributes into background drawables. None of the
 * app's layouts use bl_* attributes, so there is nothing to apply and inject installs nothing,
 * which also leaves AppCompat's own inflater factory in place.
 */
package com.noober.background;

import android.content.Context;

public class BackgroundLibrary {

    public static void inject(Context context) {
    }
}
