/*
 * Reaches BaseLazyLoadFragment's protected presenter field from inside this package, so a
 * fragment's component can give the fragment its presenter.
 */
package com.calvatra.arms.base;

import com.calvatra.arms.mvp.IPresenter;

/**
 * Sets a fragment's presenter; used by the components' inject methods.
 */
public final class FragmentInjector {

    private FragmentInjector() {
    }

    public static <P extends IPresenter> void inject(BaseLazyLoadFragment<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
