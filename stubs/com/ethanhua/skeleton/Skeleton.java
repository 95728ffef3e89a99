/*
 * Stand-in for Skeleton (com.ethanhua:skeleton, not served): binds a view to a skeleton screen
 * builder.
 */
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
