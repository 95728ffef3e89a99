/*
 * Opens and closes the soft keyboard through the system InputMethodManager; both calls do nothing
 * when the context or view is null.
 */
package com.gh.esp.util2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示和隐藏
 */
public class KeyboardUtils {

    // 隐藏软键盘，view 是当前窗口中的任意一个 View
    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Only the view's window token is used, so any view of the same window can close the
            // keyboard.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // 让 view 获得焦点并弹出软键盘
    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // The view is made focusable and focused before asking, because the input method is shown
        // for the view that holds focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
