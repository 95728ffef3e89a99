/*
 * Static helpers for screens. obtainAppComponent reaches the application's AppComponent and throws
 * instead of returning null when the component is not available. The other helpers set up a
 * RecyclerView, convert dp to pixels and show toasts.
 */
package com.calvatra.arms.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.di.component.AppComponent;

/**
 * Static helpers for screens: the AppComponent, RecyclerView setup, dp conversion and toasts.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    /**
     * The AppComponent that the application built in onCreate.
     *
     * @throws IllegalStateException when the application is not a BaseApplication or has not
     *                               built its AppComponent yet
     */
    @NonNull
    public static AppComponent obtainAppComponent(@NonNull Context context) {
        Context app = context.getApplicationContext();
        // Checked first so that a wrong application class gives a clear message instead of a
        // ClassCastException.
        if (!(app instanceof BaseApplication)) {
            throw new IllegalStateException("The application " + app + " is not a " + BaseApplication.class.getName());
        }
        AppComponent component = ((BaseApplication) app).getAppComponent();
        if (component == null) {
            throw new IllegalStateException("The AppComponent is built in BaseApplication.onCreate, which has not run yet");
        }
        return component;
    }

    /**
     * Sets the layout manager, declares the list's size fixed and uses the default item animator.
     */
    public static void configRecyclerView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // layout pass when items are updated.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /** Converts dp to pixels, rounded to the nearest pixel. */
    public static int dip2px(@NonNull Context context, float dp) {
        // For example, 16 dp at density 2.75 is 44.0, giving 44; 10 dp at 1.5 gives 15; 1 dp at
        // 0.75 rounds up to 1.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Shows a short toast. */
    public static void showToast(@NonNull Context context, String text) {
        // Using the application context keeps the toast from holding an activity; the passed
        // context is used only if getApplicationContext returns null.
        Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                text, Toast.LENGTH_SHORT).show();
    }
}
