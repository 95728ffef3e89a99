/*
 * Assigns an RxErrorHandler to a MainPresenter's rxErrorHandler field. injectMembers takes the
 * handler from the held provider, and the static injectErrorHandler is also used by
 * MainPresenter_Factory.
 */
package com.gh.esp.main.mvp.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public MainPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    }

    public static MainPresenter_MembersInjector create(Provider<RxErrorHandler> rxErrorHandlerProvider) {
        return new MainPresenter_MembersInjector(rxErrorHandlerProvider);
    }

    @Override
    public void injectMembers(MainPresenter instance) {
        injectErrorHandler(instance, rxErrorHandlerProvider.get());
    }


    /**
     * Writes the package-private field directly, which is why this class shares the presenter's
     * package.
     */
    public static void injectErrorHandler(MainPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }
}
