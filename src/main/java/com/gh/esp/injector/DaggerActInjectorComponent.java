/*
 * Builds, once per component, a provider graph that turns an AppComponent and an ActInjectorModule
 * into an ActInjectorPresenter and hands it to an ActInjectorActivity. The static builder()
 * collects both inputs, build() refuses to go on until each is set, and the private constructor
 * wires every provider in initialize. The repository manager feeds the model, and the model, the
 * module and the error handler feed the presenter. Model and presenter are memoized, so every
 * inject call on one component instance hands out the same presenter.
 */
package com.gh.esp.injector;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.base.ActivityInjector;
import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.contract.ActInjectorModule;
import com.gh.esp.commonsdk.mvp.model.ActInjectorModel;
import com.gh.esp.commonsdk.mvp.model.ActInjectorModel_Factory;
import com.gh.esp.commonsdk.mvp.presenter.ActInjectorPresenter;
import com.gh.esp.commonsdk.mvp.presenter.ActInjectorPresenter_Factory;
import com.gh.esp.commonsdk.mvp.ui.activity.ActInjectorActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that injects the presenter into {@link ActInjectorActivity}.
 */
public final class DaggerActInjectorComponent implements ActInjectorComponent {
  private Provider<ActInjectorModel> actInjectorModelProvider;

  private Provider<ActInjectorModule> actInjectorModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<ActInjectorPresenter> presenterProvider;

  private IntegrationProvider repositoryManagerProvider;

  private DaggerActInjectorComponent(Builder builder) {
    initialize(builder);
  }

  public static ActInjectorComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must exist before the factory that takes it is created, so the repository
   * manager provider is assigned inline while the model provider is built, and the presenter
   * provider comes last.
   */
  private void initialize(final Builder builder) {

    this.actInjectorModelProvider =
        DoubleCheck.provider(
            ActInjectorModel_Factory.create(
                (repositoryManagerProvider = new IntegrationProvider(builder.appComponent))));

    // Wraps the module instance, already checked non-null by the builder, so it can be passed
    // where a Provider is expected.
    this.actInjectorModuleProvider = InstanceFactory.create(builder.actInjectorModule);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.presenterProvider =
        DoubleCheck.provider(
            ActInjectorPresenter_Factory.create(
                (Provider) actInjectorModelProvider, actInjectorModuleProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(ActInjectorActivity act) {
    injectActInjectorActivity(act);
  }

  /**
   * Calls presenterProvider.get() on each injection; after the first call this returns the cached
   * presenter, so re-injecting or injecting a second activity through this component shares it.
   */
  private ActInjectorActivity injectActInjectorActivity(ActInjectorActivity instance) {
    ActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements ActInjectorComponent.Builder {
    private ActInjectorModule actInjectorModule;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public ActInjectorComponent build() {
      // The setters already reject null with a NullPointerException, so these checks only catch a
      // setter that was never called; the setters may run in any order.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (actInjectorModule == null) {
        throw new IllegalStateException(
            ActInjectorModule.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerActInjectorComponent(this);
    }

    @Override
    public Builder actInjectorModule(ActInjectorModule actInjectorModule) {
      this.actInjectorModule = Preconditions.checkNotNull(actInjectorModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class IntegrationProvider implements Provider<RepositoryManager> {
    private final AppComponent appComponent;

    IntegrationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Asks the AppComponent anew on every get and throws a NullPointerException with this message
     * if it returns null.
     */
    @Override
    public RepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
