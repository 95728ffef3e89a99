/*
 * Builds the dependency graph for LoginActivity and injects it. A builder takes an AppComponent
 * and a PrivacyView contract, and build fails unless both are present. initialize wires repository
 * manager, model, contract, error handler and presenter providers in dependency order, then keeps
 * the AppComponent. On each inject, the activity gets the DoubleCheck-cached presenter plus an
 * image loader that is read directly from the AppComponent. Every object taken from the
 * AppComponent is checked for null when it is requested.
 */
package com.gh.esp.login.di;

import com.calvatra.arms.base.ActivityInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.login.mvp.contract.PrivacyView;
import com.gh.esp.login.mvp.model.LoginModel;
import com.gh.esp.login.mvp.model.LoginModel_Factory;
import com.gh.esp.login.mvp.presenter.LoginPresenter;
import com.gh.esp.login.mvp.presenter.LoginPresenter_Factory;
import com.gh.esp.login.mvp.ui.activity.LoginActivity;
import com.gh.esp.login.mvp.ui.activity.LoginActivity_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Kept so that injectLoginActivity can request the image loader on every inject; unlike the
   * other dependencies, the image loader has no provider.
   */
  private AppComponent appComponent;

  private DaggerLoginComponent(LoginComponentBuilder builder) {
    initialize(builder);
  }

  public static LoginBuilder builder() {
    return new LoginComponentBuilder();
  }

  private void initialize(final LoginComponentBuilder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.loginModelProvider =
        dagger.internal.DoubleCheck.provider(LoginModel_Factory.create(repositoryManagerProvider));

    // InstanceFactory always hands back the PrivacyView given to the builder.
    this.contractProvider = dagger.internal.InstanceFactory.create(builder.contract);

    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);

    // DoubleCheck caches the presenter, so every inject through this component shares one
    // presenter built from one cached model.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            LoginPresenter_Factory.create(
                (javax.inject.Provider) loginModelProvider, contractProvider, errorHandlerProvider));

    // Assigned last, but only injection reads it, so its place relative to the provider setup does
    // not matter.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(LoginActivity arg0) {
    injectLoginActivity(arg0);
  }

  /**
   * Injects the presenter first, then the image loader. The image loader is fetched fresh from the
   * AppComponent on each call, and a null throws NullPointerException with the given message.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    ActivityInjector.injectPresenter(instance, presenterProvider.get());
    LoginActivity_MembersInjector.injectImageLoader(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * These provider fields are declared after the methods, but initialize assigns all of them from
   * the constructor, before any inject can run.
   */
  private javax.inject.Provider<LoginModel> loginModelProvider;

  private javax.inject.Provider<PrivacyView> contractProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private javax.inject.Provider<LoginPresenter> presenterProvider;

  /**
   * Holds the two required inputs. The bind methods reject null at once, and build rejects values
   * that were never set.
   */
  private static final class LoginComponentBuilder implements LoginBuilder {
    private PrivacyView contract;

    private AppComponent appComponent;

    @Override
    public LoginBuilder setContract(final PrivacyView contract) {
      this.bindContract(contract);
      return this;
    }

    /**
     * A null contract throws NullPointerException here instead of being stored.
     */
    public LoginComponentBuilder bindContract(final PrivacyView contract) {
      dagger.internal.Preconditions.checkNotNull(contract);
      this.contract = contract;
      return this;
    }

    @Override
    public LoginBuilder setAppComponent(final AppComponent appComponent) {
      this.bindAppComponent(appComponent);
      return this;
    }

    public LoginComponentBuilder bindAppComponent(final AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public LoginComponent build() {
      // AppComponent is checked before the contract, so when both are missing, the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (contract == null) {
        throw new IllegalStateException(PrivacyView.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }
  }

  /**
   * Asks AppComponent.repositoryManager on each get and throws if it returns null.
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
   * Asks AppComponent.rxErrorHandler on each get and throws if it returns null.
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
