package com.calvatra.arms.base;

import com.calvatra.arms.mvp.IPresenter;

/**
 * Sets a fragment's presenter; the same as {@link FragmentInjector#inject}.
 */
public final class BaseFragmentInjector {

    private BaseFragmentInjector() {
    }

    public static <P extends IPresenter> void injectPresenter(BaseLazyLoadFragment<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
