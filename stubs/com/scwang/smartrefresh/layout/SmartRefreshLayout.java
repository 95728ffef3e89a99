/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh 1.x, not served): a layout that wraps
 * its content and an optional header (a child of type InternalAbstract). Pulling the content down
 * past the header's height opens the header and calls the refresh listener; finishRefresh closes
 * it again.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library, this stub only refreshes by pulling down: there is no load-more footer, no
 * auto refresh and no setRefreshHeader; the header is the first child that is an InternalAbstract
 * and the content the first child that is not.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final int MIN_REFRESH_TIME = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private boolean enableRefresh = true;
    private RefreshState state = RefreshState.None;
    private float spinner;
    private float downX;
    private float downY;
    private boolean dragging;
    private long refreshStartTime;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Ends the refresh after the delay; the header then stays open as long as it asks. */
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        handler.postDelayed(() -> {
            if (state != RefreshState.Refreshing) return;
            setState(RefreshState.RefreshFinish);
            InternalAbstract header = header();
            int stay = header == null ? 0 : header.onFinish(this, success);
            handler.postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), Math.max(0, stay));
        }, Math.max(0, delayed));
        return this;
    }

    /** Keeps the refreshing state on screen for at least MIN_REFRESH_TIME ms. */
    public RefreshLayout finishRefresh(boolean success) {
        long shown = SystemClock.uptimeMillis() - refreshStartTime;
        return finishRefresh((int) Math.max(0, Math.min(MIN_REFRESH_TIME, MIN_REFRESH_TIME - shown)), success);
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging && !startDrag(ev)) {
            // Taking the down event keeps the moves coming when the content does not take them.
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && enableRefresh && state == RefreshState.None;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The pull is half the finger's travel past the slop point, with no extra
                // resistance beyond the header's height, where the library damps the pull harder;
                // 200 px of travel always moves the content 100 px.
                float pulled = Math.max(0, (ev.getY() - downY) * DRAG_RATE);
                moveSpinner(pulled);
                setState(pulled >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    setState(RefreshState.RefreshReleased);
                    animateSpinner(headerHeight(), this::startRefreshing);
                } else {
                    setState(RefreshState.PullDownCanceled);
                    animateSpinner(0, () -> setState(RefreshState.None));
                }
                return true;
            default:
                return true;
        }
    }

    /** Tracks a gesture and says when it has become a pull on content that is at its top. */
    private boolean startDrag(MotionEvent ev) {
        if (!enableRefresh || state != RefreshState.None) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && dy > touchSlop && dy > Math.abs(ev.getX() - downX)
                        && !canScrollUp(content(), downX, downY)) {
                    dragging = true;
                    downY += touchSlop;
                    setState(RefreshState.PullDownToRefresh);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    /** True when the view under (x, y), given in its parent's coordinates, can still scroll up. */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view == null || view.getVisibility() != VISIBLE) return false;
        float localX = x - view.getLeft() - view.getTranslationX();
        float localY = y - view.getTop() - view.getTranslationY();
        if (localX < 0 || localY < 0 || localX > view.getWidth() || localY > view.getHeight()) return false;
        if (view.canScrollVertically(-1)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (canScrollUp(group.getChildAt(i), localX + view.getScrollX(), localY + view.getScrollY())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void startRefreshing() {
        refreshStartTime = SystemClock.uptimeMillis();
        setState(RefreshState.Refreshing);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void setState(RefreshState newState) {
        if (state == newState) return;
        RefreshState old = state;
        state = newState;
        InternalAbstract header = header();
        if (header != null) header.onStateChanged(this, old, newState);
    }

    private InternalAbstract header() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof InternalAbstract) return (InternalAbstract) getChildAt(i);
        }
        return null;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof InternalAbstract)) return getChildAt(i);
        }
        return null;
    }

    private int headerHeight() {
        InternalAbstract header = header();
        int height = header == null ? 0 : header.getMeasuredHeight();
        return height > 0 ? height : (int) (60 * getResources().getDisplayMetrics().density);
    }

    /** Moves the content down by the given amount, with the header just above it. */
    private void moveSpinner(float value) {
        spinner = value;
        View content = content();
        if (content != null) content.setTranslationY(value);
        InternalAbstract header = header();
        if (header != null) header.setTranslationY(value - headerHeight());
    }

    private void animateSpinner(float to, Runnable end) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(spinner, to);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveSpinner((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) end.run();
            }
        });
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        moveSpinner(spinner);
    }
}
