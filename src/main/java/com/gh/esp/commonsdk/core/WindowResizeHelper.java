/*
 * Resizes an activity's content view to the visible window frame whenever that frame is shorter
 * than the root view by more than a quarter of the root height. Otherwise it restores the height
 * measured on the first layout. assistActivity attaches a helper to the activity. The global
 * layout listener keeps the helper reachable, records the first height, and then runs
 * adjustContentHeight on each layout pass.
 */
package com.gh.esp.commonsdk.core;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class WindowResizeHelper {

    private View contentView;
    private int statusBarHeight;
    private Activity activity;
    private int originalHeight;
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentParams;
    private boolean isFirstLayout = true;

    public static void assistActivity (Activity activity){
        new WindowResizeHelper(activity);
    }

    private WindowResizeHelper(Activity activity){
        // The status bar height comes from the platform dimension resource status_bar_height.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

            @Override
            public void onGlobalLayout() {
                if (isFirstLayout){
                    originalHeight = contentView.getHeight();
                    isFirstLayout = false;
                }
                adjustContentHeight();
            }
        });

        contentParams = (FrameLayout.LayoutParams)contentView.getLayoutParams();
    }

    private int getVisibleHeight(){
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    private void adjustContentHeight(){
        int visibleHeight = getVisibleHeight();

        if (visibleHeight != lastVisibleHeight){
            int realView = contentView.getRootView().getHeight();
            int diffHeight = realView - visibleHeight;
            // Example: a root height of 2000 and a visible height of 1200 give a difference of
            // 800, which is above 500. On KitKat and later the height then becomes 1200 plus the
            // status bar height. A difference of 400 restores originalHeight.
            if (diffHeight > realView/4){

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentParams.height = realView - diffHeight + statusBarHeight;
                } else {
                    contentParams.height = realView - diffHeight;
                }
            }
            else {
                contentParams.height = originalHeight;
            }
            // lastVisibleHeight is updated after requestLayout, so the next layout pass with the
            // same frame does nothing and repeated relayouts stop.
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }
}
