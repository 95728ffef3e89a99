package com.gh.esp.main.mvp.presenter;

import c.c.b_2;

import com.gh.esp.main.di.dependency.MainAppDependency;
import com.gh.esp.main.di.dependency.MainDependency;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MainPresenter with constructor arguments first, then sets its error handler field.
 */
public final class MainPresenter_Factory implements b_2<MainPresenter> {
    private final a_2<MainAppDependency> viewProvider;
    private final a_2<MainDependency> modelProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;

    public MainPresenter_Factory(
            a_2<MainAppDependency> viewProvider,
            a_2<MainDependency> modelProvider,
            a_2<RxErrorHandler> errorHandlerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MainPresenter_Factory create(
            a_2<MainAppDependency> viewProvider,
            a_2<MainDependency> modelProvider,
            a_2<RxErrorHandler> errorHandlerProvider) {
        return new MainPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider);
    }

    @Override
    public MainPresenter get() {
        // Each get() call creates a new presenter from the current provider values.
        return provideInstance(viewProvider, modelProvider, errorHandlerProvider);
    }

    public static MainPresenter provideInstance(
            a_2<MainAppDependency> viewProvider,
            a_2<MainDependency> modelProvider,
            a_2<RxErrorHandler> errorHandlerProvider) {
        // The first provider supplies the constructor's model argument and the second its view
        // argument, whatever the field names say.
        MainPresenter instance = new MainPresenter(viewProvider.get(), modelProvider.get());
        // The handler is set only after construction, so it is null inside the constructor.
        MainPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
