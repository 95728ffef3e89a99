/*
 * Reaches BaseActivity's protected presenter field from inside this package, so an activity's
 * component can hand the activity its presenter.
 */
package com.calvatra.arms.base;

import com.calvatra.arms.mvp.IPresenter;

/**
 * Sets an activity's presenter; used by the components' inject methods.
 */
public final class ActivityInjector {

    private ActivityInjector() {
    }

    public static <P extends IPresenter> void injectPresenter(BaseActivity<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
