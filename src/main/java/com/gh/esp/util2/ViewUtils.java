/*
 * Reads screen size from the context's display metrics and reads or writes a view's height and
 * margins in pixels. Each writer changes the existing LayoutParams and sets them back on the view
 * so a new layout is requested; null views are ignored.
 */
package com.gh.esp.util2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 屏幕尺寸和 View 尺寸、边距的读写
 */
public class ViewUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // 设置 View 的高度（px）
    public static void setViewHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view with no LayoutParams yet gets width MATCH_PARENT, so only the requested
            // height is imposed.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    public static void setHeight(View view, int height) {
        setViewHeight(view, height);
    }

    // View 的高度（px）；还没有布局时先测量一次
    public static int getViewHeight(View view) {
        if (view == null) {
            return 0;
        }
        // Falls back in order: the laid-out height, then a fixed height from the layout params (>0
        // skips MATCH_PARENT -1 and WRAP_CONTENT -2), then a measurement; a view declared 48px
        // high but not yet laid out returns 48 without measuring.
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            return params.height;
        }
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED in both directions yields the view's natural size, and this call also
        // replaces its stored measured size.
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    public static int getHeight(View view) {
        return getViewHeight(view);
    }

    // 设置外边距（px），布局参数不带边距时不处理
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            // Setting the params again requests layout; views whose params carry no margins are
            // left as they are.
            view.setLayoutParams(params);
        }
    }
}
