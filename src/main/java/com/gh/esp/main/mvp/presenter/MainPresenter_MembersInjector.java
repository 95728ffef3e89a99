package com.gh.esp.main.mvp.presenter;

import c.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_MembersInjector implements b_2<MainPresenter> {

    /**
     * Writes the field directly, which is why rxErrorHandler must stay visible within the package.
     */
    public static void injectErrorHandler(MainPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
