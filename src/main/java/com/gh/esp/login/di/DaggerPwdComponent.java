/*
 * Builds the dependency graph for PwdActivity and injects its presenter. A builder takes an
 * AppComponent and a LoginPageView contract, and build throws unless both are set. initialize
 * creates the repository manager, model, contract, error handler and presenter providers in that
 * order. The model and presenter are wrapped in DoubleCheck, so each component builds them at most
 * once. The repository manager and error handler are pulled from the AppComponent when first
 * needed, and a null result throws.
 */
package com.gh.esp.login.di;

import com.calvatra.arms.base.ActivityInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.login.mvp.contract.LoginPageView;
import com.gh.esp.login.mvp.model.PwdModel;
import com.gh.esp.login.mvp.model.PwdModel_Factory;
import com.gh.esp.login.mvp.presenter.PwdPresenter;
import com.gh.esp.login.mvp.presenter.PwdPresenter_Factory;
import com.gh.esp.login.mvp.ui.activity.PwdActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPwdComponent implements PwdComponent {
  /**
   * Always yields the LoginPageView passed to the builder.
   */
  private javax.inject.Provider<LoginPageView> contractProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private javax.inject.Provider<PwdModel> pwdModelProvider;

  private javax.inject.Provider<PwdPresenter> presenterProvider;

  private DaggerPwdComponent(PwdComponentBuilder builder) {
    initialize(builder);
  }

  public static PwdBuilder builder() {
    return new PwdComponentBuilder();
  }

  /**
   * The order is required: the model factory needs the repository provider already assigned, and
   * the presenter factory needs the model, contract and error-handler providers.
   */
  private void initialize(final PwdComponentBuilder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.pwdModelProvider =
        dagger.internal.DoubleCheck.provider(PwdModel_Factory.create(repositoryManagerProvider));

    this.contractProvider = dagger.internal.InstanceFactory.create(builder.contract);

    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);

    // DoubleCheck makes this presenter one shared instance for every inject on this component.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            PwdPresenter_Factory.create(
                (javax.inject.Provider) pwdModelProvider, contractProvider, errorHandlerProvider));
  }

  @Override
  public void inject(PwdActivity arg0) {
    injectPwdActivity(arg0);
  }

  /**
   * The first get creates the model and the presenter. The presenter is then handed with the
   * activity to ActivityInjector, and the activity is returned.
   */
  private PwdActivity injectPwdActivity(PwdActivity instance) {
    ActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Collects the required inputs. The bind methods throw on null, and build throws on any input
   * that is missing.
   */
  private static final class PwdComponentBuilder implements PwdBuilder {
    private LoginPageView contract;

    private AppComponent appComponent;

    @Override
    public PwdBuilder setContract(final LoginPageView contract) {
      this.bindContract(contract);
      return this;
    }

    public PwdComponentBuilder bindContract(final LoginPageView contract) {
      dagger.internal.Preconditions.checkNotNull(contract);
      this.contract = contract;
      return this;
    }

    @Override
    public PwdBuilder setAppComponent(final AppComponent appComponent) {
      this.bindAppComponent(appComponent);
      return this;
    }

    public PwdComponentBuilder bindAppComponent(final AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public PwdComponent build() {
      // AppComponent is validated first, so its message wins when both inputs are absent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (contract == null) {
        throw new IllegalStateException(LoginPageView.class.getCanonicalName() + " must be set");
      }
      return new DaggerPwdComponent(this);
    }
  }

  /**
   * Each get re-requests AppComponent.repositoryManager and rejects null.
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
   * Each get re-requests AppComponent.rxErrorHandler and rejects null.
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
