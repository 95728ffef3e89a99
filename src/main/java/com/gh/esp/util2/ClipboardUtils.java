/*
 * Copies plain text to the system clipboard and adds or removes clip-change listeners, always
 * through the application context from Utils.getApp().
 */
package com.gh.esp.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class ClipboardUtils {

    public static void copyText(final CharSequence text) {
        ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the app's package name; setting a new primary clip replaces whatever
        // was there.
        cm.setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(), text));
    }

    /**
     * 添加剪贴板内容改变监听
     *
     * @param listener 监听器
     */
    public static void addChangedListener(final ClipboardManager.OnPrimaryClipChangedListener listener) {
        ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.addPrimaryClipChangedListener(listener);
    }

    /**
     * 移除剪贴板内容改变监听
     *
     * @param listener 监听器
     */
    public static void removeChangedListener(final ClipboardManager.OnPrimaryClipChangedListener listener) {
        ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        // Removal needs the same listener instance that was added; a different instance leaves the
        // original one receiving changes.
        cm.removePrimaryClipChangedListener(listener);
    }
}
