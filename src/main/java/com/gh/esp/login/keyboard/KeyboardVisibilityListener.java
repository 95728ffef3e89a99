/*
 * Detects whether the soft keyboard is showing. It watches layout passes on the activity's content
 * view and compares the visible window frame with the root view's height. The constructor
 * registers the listener only when both the activity and its content view are found, and
 * unregisterListener detaches it. The callback fires only when the state flips, not on every
 * layout pass.
 */
package com.gh.esp.login.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 监听输入法显示隐藏
 */
public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Last reported state. It starts false, so the first callback comes only once the keyboard
     * appears.
     */
    private boolean keyboardVisible = false;

    private View contentView;

    private VisibilityListener visibilityListener;

    public KeyboardVisibilityListener(Activity activity) {

        if (activity == null) {
            return;
        }

        contentView = findContentView(activity);
        if (contentView != null) {
            registerListener();
        }
    }

    private void registerListener() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private View findContentView(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * Call this before the activity goes away. It does nothing when the constructor found no
     * content view.
     */
    public void unregisterListener() {
        if (contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public void setVisibilityListener(VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        // 获取当前窗口可视区域
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        //获取整个view的高度
        int rootHeight = contentView.getRootView().getHeight();
        int visibleHeight = r.bottom - r.top;
        int heightDifference = rootHeight - visibleHeight;
        // 获取是否显示了键盘
        int dp100 = SizeUtils.dp2px(100.0F);
        // Suppose the root is 2000 px and the visible frame is 1100 px: the gap of 900 px exceeds
        // 100dp (300 px at density 3), so the keyboard counts as shown. A gap of 100dp or less
        // counts as hidden.
        if (heightDifference > dp100) {
            if (!keyboardVisible) {
                keyboardVisible = true;
                if (visibilityListener != null) {
                    visibilityListener.onVisibilityChanged(true);
                }
            }
        } else if (keyboardVisible) {
            keyboardVisible = false;
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(false);
            }
        }
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}
