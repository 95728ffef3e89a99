/*
 * Overlay that builds its own children in code, an icon centred above a horizontal bar, and starts
 * hidden. Callers set the icon and the level, then call show(). Every show() reschedules one
 * shared hide runnable, so repeated calls during a gesture keep the overlay up until no call has
 * come for the full duration.
 */
package com.calvatra.trtc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 手势调节亮度/音量时的提示：图标和 0..100 的进度条。show() makes it visible and hides it again
 * after the duration set with setDuration, counted from the last show().
 */
public class VolumeBrightnessProgressLayout extends LinearLayout {

    private final ImageView iconView;
    private final ProgressBar progressBar;
    /**
     * This is one instance kept in a field, so removeCallbacks in show() can find the pending hide
     * and cancel it.
     */
    private final Runnable hideTask = () -> setVisibility(GONE);
    private int duration = 1000;

    public VolumeBrightnessProgressLayout(Context context) {
        this(context, null);
    }

    public VolumeBrightnessProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setProgress(int progress) {
        // The value is clamped to the bar's 0..100 range: 130 shows a full bar and -5 shows an
        // empty one.
        progressBar.setProgress(Math.max(0, Math.min(progress, 100)));
    }

    public void setImageResource(int resId) {
        iconView.setImageResource(resId);
    }

    // 自动隐藏的延时（毫秒）
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void show() {
        setVisibility(VISIBLE);
        // Cancels the hide queued by an earlier show(), so that hide can't cut this one short.
        removeCallbacks(hideTask);
        postDelayed(hideTask, duration);
    }
}
