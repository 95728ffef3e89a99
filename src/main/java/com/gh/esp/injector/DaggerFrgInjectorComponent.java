/*
 * Wires a per-component provider graph that produces a FrgInjectorPresenter from an AppComponent
 * and a FrgInjectorModule and passes it to a FrgInjectorFragment through FragmentInjector. The
 * builder gathers and validates both inputs, the private constructor delegates to initialize, and
 * inject only reads the finished presenter provider. Data runs from the AppComponent's repository
 * manager into the model, then model, module and error handler into the presenter. Because the
 * presenter provider caches, fragments injected through one component instance receive one shared
 * presenter.
 */
package com.gh.esp.injector;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.base.FragmentInjector;
import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.contract.FrgInjectorModule;
import com.gh.esp.commonsdk.mvp.model.FrgInjectorModel;
import com.gh.esp.commonsdk.mvp.model.FrgInjectorModel_Factory;
import com.gh.esp.commonsdk.mvp.presenter.FrgInjectorPresenter;
import com.gh.esp.commonsdk.mvp.presenter.FrgInjectorPresenter_Factory;
import com.gh.esp.commonsdk.mvp.ui.fragment.FrgInjectorFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that injects the presenter into {@link FrgInjectorFragment}.
 */
public final class DaggerFrgInjectorComponent implements FrgInjectorComponent {
  private IntegrationProvider repositoryManagerProvider;

  private Provider<FrgInjectorModel> frgInjectorModelProvider;

  private Provider<FrgInjectorModule> frgInjectorModule;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<FrgInjectorPresenter> presenterProvider;

  private DaggerFrgInjectorComponent(Builder builder) {
    initialize(builder);
  }

  public static FrgInjectorComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Must be assigned before the model provider, since the model factory captures this provider
    // when created; in the other order it would be handed null.
    this.repositoryManagerProvider = new IntegrationProvider(builder.appComponent);

    // DoubleCheck memoizes the model so one model instance backs this component.
    this.frgInjectorModelProvider = DoubleCheck.provider(FrgInjectorModel_Factory.create(repositoryManagerProvider));

    this.frgInjectorModule = InstanceFactory.create(builder.frgInjectorModule);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.presenterProvider =
        DoubleCheck.provider(
            FrgInjectorPresenter_Factory.create(
                (Provider) frgInjectorModelProvider, frgInjectorModule, rxErrorHandlerProvider));
  }

  @Override
  public void inject(FrgInjectorFragment injectorFragment) {
    injectFrgInjectorFragment(injectorFragment);
  }

  /**
   * The first get builds and caches the presenter; every later call, for the same or another
   * fragment, returns that instance.
   */
  private FrgInjectorFragment injectFrgInjectorFragment(FrgInjectorFragment instance) {
    FragmentInjector.inject(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements FrgInjectorComponent.Builder {
    private AppComponent appComponent;

    private FrgInjectorModule frgInjectorModule;

    private Builder() {}

    @Override
    public FrgInjectorComponent build() {
      // Null arguments never reach here because the setters throw first; these checks report a
      // setter that was skipped, naming the missing type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (frgInjectorModule == null) {
        throw new IllegalStateException(
            FrgInjectorModule.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerFrgInjectorComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder frgInjectorModule(FrgInjectorModule frgInjectorModule) {
      this.frgInjectorModule = Preconditions.checkNotNull(frgInjectorModule);
      return this;
    }
  }

  private static class IntegrationProvider implements Provider<RepositoryManager> {
    private final AppComponent appComponent;

    IntegrationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Looks the manager up on the AppComponent at each get and turns a null result into a
     * NullPointerException.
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

    /**
     * Same lookup for the error handler, read freshly each time rather than stored.
     */
    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
