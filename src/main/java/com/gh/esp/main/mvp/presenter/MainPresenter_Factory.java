/*
 * Builds MainPresenter instances for dependency injection. Each get resolves both constructor
 * arguments from their providers, constructs a new presenter and then sets the error handler
 * through MainPresenter_MembersInjector.
 */
package com.gh.esp.main.mvp.presenter;

import dagger.internal.Factory;

import com.gh.esp.main.di.dependency.MainAppDependency;
import com.gh.esp.main.di.dependency.MainDependency;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    /**
     * viewProvider supplies the MainAppDependency passed as the presenter's first argument, and
     * modelProvider supplies the MainDependency passed second.
     */
    private final Provider<MainAppDependency> viewProvider;
    private final Provider<MainDependency> modelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public MainPresenter_Factory(
            Provider<MainAppDependency> viewProvider,
            Provider<MainDependency> modelProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MainPresenter_Factory create(
            Provider<MainAppDependency> viewProvider,
            Provider<MainDependency> modelProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new MainPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider);
    }

    @Override
    public MainPresenter get() {
        return provideInstance(viewProvider, modelProvider, errorHandlerProvider);
    }

    public static MainPresenter provideInstance(
            Provider<MainAppDependency> viewProvider,
            Provider<MainDependency> modelProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        // Field injection happens after the constructor, so rxErrorHandler is null inside the
        // constructor and is set before the instance is returned.
        MainPresenter instance = new MainPresenter(viewProvider.get(), modelProvider.get());
        MainPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
