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

/**
 * Builds a PwdPresenter from the repository manager, error handler and bound LoginPageView, then
 * injects it into PwdActivity.
 */
public final class DaggerPwdComponent implements PwdComponent {
  private d.a.a_2<LoginPageView> contractProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private d.a.a_2<PwdModel> pwdModelProvider;

  private d.a.a_2<PwdPresenter> presenterProvider;

  private DaggerPwdComponent(PwdComponentBuilder builder) {
    initialize(builder);
  }

  public static PwdBuilder builder() {
    return new PwdComponentBuilder();
  }

  private void initialize(final PwdComponentBuilder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // Wrapped so the model is created once per component.
    this.pwdModelProvider =
        c.c.a_2.b(PwdModel_Factory.create(repositoryManagerProvider));

    this.contractProvider = c.c.c_2.a(builder.contract);

    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);

    // Single presenter per component, built from the shared model.
    this.presenterProvider =
        c.c.a_2.b(
            PwdPresenter_Factory.create(
                (d.a.a_2) pwdModelProvider, contractProvider, errorHandlerProvider));
  }

  @Override
  public void inject(PwdActivity arg0) {
    injectPwdActivity(arg0);
  }

  private PwdActivity injectPwdActivity(PwdActivity instance) {
    ActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class PwdComponentBuilder implements PwdBuilder {
    private LoginPageView contract;

    private AppComponent appComponent;

    @Override
    public PwdBuilder setContract(final LoginPageView contract) {
      this.bindContract(contract);
      return this;
    }

    public PwdComponentBuilder bindContract(final LoginPageView contract) {
      // Null contract rejected on bind.
      c.c.d_2.b(contract);
      this.contract = contract;
      return this;
    }

    @Override
    public PwdBuilder setAppComponent(final AppComponent appComponent) {
      this.bindAppComponent(appComponent);
      return this;
    }

    public PwdComponentBuilder bindAppComponent(final AppComponent appComponent) {
      c.c.d_2.b(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public PwdComponent build() {
      // Both inputs are required before a component can be built.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (contract == null) {
        throw new IllegalStateException(LoginPageView.class.getCanonicalName() + " must be set");
      }
      return new DaggerPwdComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements d.a.a_2<RepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      // Rejects a null repository manager from the app component.
      RepositoryManager repositoryManager =
          c.c.d_2.c(
              appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }

  private static class ErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler rxErrorHandler =
          c.c.d_2.c(
              appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
      return rxErrorHandler;
    }
  }
}
