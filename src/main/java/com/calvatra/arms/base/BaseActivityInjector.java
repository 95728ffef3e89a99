package com.calvatra.arms.base;

import com.calvatra.arms.mvp.IPresenter;

/**
 * Sets an activity's presenter; the same as {@link ActivityInjector#injectPresenter}.
 */
public final class BaseActivityInjector {

    private BaseActivityInjector() {
    }

    public static <P extends IPresenter> void injectPresenter(BaseActivity<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
