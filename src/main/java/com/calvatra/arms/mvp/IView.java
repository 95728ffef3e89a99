/*
 * Minimal view contract in which the loading indicators are optional no-ops and only getContext
 * must be implemented.
 */
package com.calvatra.arms.mvp;

import android.content.Context;

/**
 * View layer of the MVP structure.
 */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    Context getContext();

    /**
     * The context that hosts this view; the same as {@link #getContext()} unless overridden.
     */
    default Context getHostContext() {
        return getContext();
    }
}
