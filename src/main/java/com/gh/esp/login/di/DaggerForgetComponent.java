/*
 * Builds the dependency graph for ForgetActivity and injects its presenter. A builder collects an
 * AppComponent and a LoginView contract, and build refuses to continue unless both are set.
 * initialize then creates providers in dependency order: repository manager, model, contract,
 * error handler and presenter. The presenter is wrapped in DoubleCheck, so every inject on one
 * component receives the same presenter. The repository manager and error handler come from the
 * AppComponent only when their providers' get runs, and a null from it throws at once.
 */
package com.gh.esp.login.di;

import com.calvatra.arms.base.ActivityInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.login.mvp.contract.LoginView;
import com.gh.esp.login.mvp.model.ForgetModel;
import com.gh.esp.login.mvp.model.ForgetModel_Factory;
import com.gh.esp.login.mvp.presenter.ForgetPresenter;
import com.gh.esp.login.mvp.presenter.ForgetPresenter_Factory;
import com.gh.esp.login.mvp.ui.activity.ForgetActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerForgetComponent implements ForgetComponent {
  /**
   * Always returns the exact LoginView given to the builder, because InstanceFactory wraps that
   * one object.
   */
  private javax.inject.Provider<LoginView> contractProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private javax.inject.Provider<ForgetModel> forgetModelProvider;

  private javax.inject.Provider<ForgetPresenter> presenterProvider;

  private DaggerForgetComponent(ForgetComponentBuilder builder) {
    initialize(builder);
  }

  public static ForgetBuilder builder() {
    return new ForgetComponentBuilder();
  }

  /**
   * Each provider must be assigned before the factory that takes it is created, because the
   * factories receive the provider objects themselves; creating one early would pass a null field
   * in.
   */
  private void initialize(final ForgetComponentBuilder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // Wrapped by DoubleCheck, so one model instance is shared by every get on this component.
    this.forgetModelProvider =
        dagger.internal.DoubleCheck.provider(ForgetModel_Factory.create(repositoryManagerProvider));

    this.contractProvider = dagger.internal.InstanceFactory.create(builder.contract);

    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);

    // DoubleCheck makes the presenter a single instance per component, so injecting two activities
    // through the same component gives both the same presenter and model.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            ForgetPresenter_Factory.create(
                (javax.inject.Provider) forgetModelProvider, contractProvider, errorHandlerProvider));
  }

  @Override
  public void inject(ForgetActivity arg0) {
    injectForgetActivity(arg0);
  }

  /**
   * The first presenterProvider.get builds the model and then the presenter; later calls reuse
   * them. The result is passed with the activity to ActivityInjector, and the same activity is
   * returned.
   */
  private ForgetActivity injectForgetActivity(ForgetActivity instance) {
    ActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs. The bind methods reject null immediately, and build rejects any
   * input that was never set.
   */
  private static final class ForgetComponentBuilder implements ForgetBuilder {
    private LoginView contract;

    private AppComponent appComponent;

    @Override
    public ForgetBuilder setContract(final LoginView contract) {
      this.bindContract(contract);
      return this;
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null, so a null contract fails
     * here rather than later in build.
     */
    public ForgetComponentBuilder bindContract(final LoginView contract) {
      dagger.internal.Preconditions.checkNotNull(contract);
      this.contract = contract;
      return this;
    }

    @Override
    public ForgetBuilder setAppComponent(final AppComponent appComponent) {
      this.bindAppComponent(appComponent);
      return this;
    }

    public ForgetComponentBuilder bindAppComponent(final AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public ForgetComponent build() {
      // AppComponent is checked first, so when neither input is set, the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (contract == null) {
        throw new IllegalStateException(LoginView.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetComponent(this);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager to a Provider. Each get asks the component again and
   * throws with the given message if the component returns null.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<RepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      RepositoryManager repositoryManager =
          dagger.internal.Preconditions.checkNotNull(
              appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }

  /**
   * Adapts AppComponent.rxErrorHandler to a Provider. Like the repository provider, it asks the
   * component on every get and rejects null.
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler rxErrorHandler =
          dagger.internal.Preconditions.checkNotNull(
              appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
      return rxErrorHandler;
    }
  }
}
