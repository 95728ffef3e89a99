/*
 * Builds the object graph for the functions-management activity and injects its presenter. The
 * builder must receive both an AppComponent and a HomeViewBase before build() succeeds.
 * initialize() then chains providers so the presenter is made from a cached FunctionsModel, the
 * supplied view and the app's RxErrorHandler. Nothing is constructed until inject() first asks for
 * the presenter. From then on the presenter and model stay cached for this component's lifetime,
 * while the repository manager and error handler are fetched from the AppComponent whenever a new
 * object needs them.
 */
package com.gh.esp.home.di.component;

import com.calvatra.arms.base.ActivityInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.home.contract.HomeViewBase;
import com.gh.esp.home.mvp.model.FunctionsModel;
import com.gh.esp.home.mvp.model.FunctionsModel_Factory;
import com.gh.esp.home.mvp.presenter.FunctionsPresenter;
import com.gh.esp.home.mvp.presenter.FunctionsPresenter_Factory;
import com.gh.esp.home.mvp.ui.activity.FunctionsManageActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFunctionsManageComponent implements FunctionsManageComponent {
  private ErrorHandlerProvider errorHandlerProvider;

  private IntegrationProvider repositoryManagerProvider;

  private Provider<FunctionsModel> functionsModelProvider;

  private Provider<HomeViewBase> viewProvider;

  private Provider<FunctionsPresenter> functionsPresenterProvider;

  private DaggerFunctionsManageComponent(Builder builder) {
    initialize(builder);
  }

  public static FunctionsManageComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Providers are set up in dependency order: the model factory stores the provider it is given,
    // so this field must be assigned first or the factory would capture null.
    this.repositoryManagerProvider = new IntegrationProvider(builder.appComponent);
    // DoubleCheck keeps the first model built, so every later get() on this provider returns that
    // same object.
    this.functionsModelProvider =
        DoubleCheck.provider(FunctionsModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The presenter is cached the same way, so calling inject() several times on one component
    // hands out one shared presenter.
    this.functionsPresenterProvider =
        DoubleCheck.provider(
            FunctionsPresenter_Factory.create(
                (Provider) functionsModelProvider, viewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(FunctionsManageActivity activity) {
    injectFunctionsManageActivity(activity);
  }

  private FunctionsManageActivity injectFunctionsManageActivity(FunctionsManageActivity instance) {
    // The first get() here triggers construction of the presenter and what it depends on; a null
    // repository manager or error handler from the AppComponent makes this call fail with a
    // NullPointerException instead of injecting.
    ActivityInjector.injectPresenter(instance, functionsPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements FunctionsManageComponent.Builder {
    private AppComponent appComponent;

    private HomeViewBase view;

    @Override
    public FunctionsManageComponent.Builder appComponent(AppComponent appComponent) {
      setAppComponent(appComponent);
      return this;
    }

    @Override
    public FunctionsManageComponent.Builder view(HomeViewBase view) {
      setView(view);
      return this;
    }

    @Override
    public FunctionsManageComponent build() {
      // Both parts are required: an unset one fails here with IllegalStateException naming the
      // missing type, whatever order the setters were called in.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(HomeViewBase.class.getCanonicalName() + " must be set");
      }
      return new DaggerFunctionsManageComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // A null argument fails at once with NullPointerException, so build() only sees a null field
      // when the setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setView(HomeViewBase view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's error handler to a Provider without keeping a copy, so each get()
   * calls rxErrorHandler() again and rejects a null result with a NullPointerException.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached pattern for the RepositoryManager: every get() asks the AppComponent anew and
   * null-checks the answer.
   */
  private static class IntegrationProvider implements Provider<RepositoryManager> {
    private final AppComponent appComponent;

    IntegrationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
