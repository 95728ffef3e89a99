/*
 * Stand-in for Skeleton's ViewSkeletonScreen under the scrambled name the app's activity base uses
 * (com.ethanhua:skeleton, not served): c() = hide, d() = show; its builder b_2 has j = load,
 * k = shimmer, l = show.
 */
package com.ethanhua.skeleton;

import android.view.View;

public class c_2 extends ViewSkeletonScreen {

    c_2(b_2 builder) {
        super(builder);
    }

    public void c() {
        hide();
    }

    public void d() {
        show();
    }

    public static class b_2 extends ViewSkeletonScreen.Builder {

        public b_2(View view) {
            super(view);
        }

        public b_2 j(int layoutRes) {
            load(layoutRes);
            return this;
        }

        public b_2 k(boolean shimmer) {
            shimmer(shimmer);
            return this;
        }

        public c_2 l() {
            c_2 screen = new c_2(this);
            screen.show();
            return screen;
        }
    }
}
