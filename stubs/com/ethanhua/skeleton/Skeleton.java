/*
 * Stand-in for Skeleton (com.ethanhua:skeleton, not served): binds a view to a skeleton screen
 * builder. `a` is the scrambled name of bind that the app's activity base calls; it hands out the
 * scrambled builder type c_2.b_2.
 */
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }

    public static c_2.b_2 a(View view) {
        return new c_2.b_2(view);
    }
}
