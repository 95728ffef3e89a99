/*
 * Wires the splash screen. A Builder collects an AppComponent and a SplashView, build checks both,
 * and initialize chains providers so the repository feeds the model, and the model, view and app
 * error handler feed the presenter. inject then hands the presenter and a string array to a
 * SplashActivity. The model, presenter and array providers are wrapped in DoubleCheck, so one
 * component yields one instance of each however many times it injects.
 */
package com.gh.esp.splash.di;

import com.calvatra.arms.base.ActivityInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.splash.di.module.StringArrayFactory;
import com.gh.esp.splash.api.SplashView;
import com.gh.esp.splash.mvp.model.SplashModel;
import com.gh.esp.splash.mvp.model.SplashModelFactory;
import com.gh.esp.splash.mvp.presenter.SplashPresenter;
import com.gh.esp.splash.mvp.presenter.SplashPresenterFactory;
import com.gh.esp.splash.mvp.ui.activity.SplashActivity;
import com.gh.esp.splash.mvp.ui.activity.SplashActivityFieldInjector;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSplashComponent implements SplashComponent {

    /**
     * Cached after first use, built from repositoryManagerProvider.
     */
    private Provider<SplashModel> splashModelProvider;

    private Provider<SplashView> splashViewProvider;

    /**
     * Not cached; each get asks the AppComponent again and fails on null.
     */
    private RxErrorHandlerFactory rxErrorHandlerFactory;

    private RepositoryManagerFactory repositoryManagerProvider;

    private Provider<SplashPresenter> presenterProvider;

    private Provider<String[]> argsProvider;

    private DaggerSplashComponent(Builder builder) {

        initialize(builder);
    }

    public static SplashComponent.Builder builder() {

        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The assignment inside the call stores the repository provider in its field while also
        // passing it to SplashModelFactory. DoubleCheck makes the model a single instance built
        // lazily.
        this.splashModelProvider =
                dagger.internal.DoubleCheck.provider(SplashModelFactory.create(
                        repositoryManagerProvider =
                                new RepositoryManagerFactory(builder.appComponent)));

        // Wraps the builder's view as is; build has already rejected null.
        this.splashViewProvider = InstanceFactory.create(builder.splashView);

        this.rxErrorHandlerFactory = new RxErrorHandlerFactory(builder.appComponent);

        // Must run after the model, view and error-handler providers are set, because the
        // presenter factory captures them here. The raw Provider cast passes the model provider
        // without a generic type check.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(SplashPresenterFactory.create((Provider) splashModelProvider,
                        splashViewProvider, rxErrorHandlerFactory));

        // DoubleCheck caches the first array, so every later get returns that same object.
        this.argsProvider =
                dagger.internal.DoubleCheck.provider(StringArrayFactory.create());
    }

    @Override
    public void inject(SplashActivity splashActivity) {

        injectSplashActivity(splashActivity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {

        // The presenter comes from the cached provider, so repeated inject calls on one component
        // share one presenter.
        ActivityInjector.injectPresenter(instance, presenterProvider.get());

        // Both permission fields receive the same array object, so a change made through one is
        // visible through the other.
        SplashActivityFieldInjector.setOptionalPermissions(instance, argsProvider.get());

        SplashActivityFieldInjector.setPermissions(instance, argsProvider.get());

        return instance;
    }

    private static class RepositoryManagerFactory implements Provider<RepositoryManager> {

        private final AppComponent appComponent;

        RepositoryManagerFactory(AppComponent appComponentParam) {

            this.appComponent = appComponentParam;
        }

        @SuppressWarnings("NullableProblems")
        @Override
        public RepositoryManager get() {
            // A null from the AppComponent throws NullPointerException with this message instead
            // of reaching the model.
            RepositoryManager repositoryManager = appComponent.repositoryManager();
            Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");

            return repositoryManager;
        }
    }

    private static class RxErrorHandlerFactory implements Provider<RxErrorHandler> {

        private final AppComponent appComponent;

        RxErrorHandlerFactory(AppComponent appComponentParam) {

            this.appComponent = appComponentParam;
        }

        @SuppressWarnings("NullableProblems")
        @Override
        public RxErrorHandler get() {

            // Same null check as the repository provider, applied on every get.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class Builder implements SplashComponent.Builder {

        private SplashView splashView;

        private AppComponent appComponent;

        @Override
        public Builder appComponent(AppComponent appComponent) {

            // A null argument throws at once rather than at build.
            this.appComponent = Preconditions.checkNotNull(appComponent);

            return this;
        }

        @Override
        public SplashComponent build() {
            // Both inputs are required; a missing one throws IllegalStateException naming the
            // missing type.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (splashView == null) {
                throw new IllegalStateException(SplashView.class.getCanonicalName() + " must be set");
            }

            return new DaggerSplashComponent(this);
        }

        @Override
        public Builder splashView(SplashView view) {

            this.splashView = Preconditions.checkNotNull(view);

            return this;
        }
    }
}
