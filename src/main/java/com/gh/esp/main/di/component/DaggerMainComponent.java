/*
 * Wires MainActivity's dependencies in Dagger style. The Builder collects an AppComponent and a
 * MainDependency, and build() rejects either one missing. initialize() then chains providers: the
 * model receives the repository manager, the presenter receives the model, the dependency and the
 * error handler, and the fragment list receives the dependency. The model, presenter and fragment
 * providers are wrapped in DoubleCheck, so each object is created once per component and reused by
 * later inject calls. The repository manager and error handler are read from AppComponent on each
 * request.
 */
package com.gh.esp.main.di.component;

import com.calvatra.arms.base.ActivityInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.commonsdk.base.EbizBaseFragment;
import com.gh.esp.main.di.dependency.MainDependency;
import com.gh.esp.main.di.module.ProvideFragmentsFactory;
import com.gh.esp.main.mvp.model.MainModel;
import com.gh.esp.main.mvp.model.MainModel_Factory;
import com.gh.esp.main.mvp.presenter.MainPresenter;
import com.gh.esp.main.mvp.presenter.MainPresenter_Factory;
import com.gh.esp.main.mvp.ui.activity.MainActivity;
import com.gh.esp.main.mvp.ui.activity.MainActivity_MembersInjector;

import java.util.ArrayList;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMainComponent implements MainComponent {
  private AppManagerProvider appManagerProvider;

  private Provider<MainModel> mainModelProvider;

  private Provider<MainDependency> mainDependencyProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<ArrayList<EbizBaseFragment>> fragmentsProvider;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static MainComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These adapters query AppComponent on every get() and cache nothing.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.mainModelProvider = DoubleCheck.provider(MainModel_Factory.create(appManagerProvider));
    // Wraps the instance given to the builder. It is non-null here because the setter and build()
    // both check it.
    this.mainDependencyProvider = InstanceFactory.create(builder.mainDependency);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The raw Provider cast is why initialize suppresses unchecked warnings. DoubleCheck makes
    // this presenter a single instance for the component.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                (Provider) mainModelProvider, mainDependencyProvider, errorHandlerProvider));
    // The list comes from MainModule on the first request, and that same list object is handed out
    // on every later inject.
    this.fragmentsProvider =
        DoubleCheck.provider(ProvideFragmentsFactory.create(mainDependencyProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Returns the same activity. Both values come from cached providers, so a second activity
   * injected by this component gets the same presenter and fragment list.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    ActivityInjector.injectPresenter(instance, mainPresenterProvider.get());
    MainActivity_MembersInjector.injectFragments(instance, fragmentsProvider.get());
    return instance;
  }

  /**
   * Reachable only through builder(), which returns it typed as MainComponent.Builder.
   */
  private static final class Builder implements MainComponent.Builder {
    private MainDependency mainDependency;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder mainDependency(MainDependency mainDependency) {
      // checkNotNull throws at once on a null argument, so build() only has to catch a setter that
      // was never called.
      this.mainDependency = Preconditions.checkNotNull(mainDependency);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MainComponent build() {
      // Each missing input fails with an IllegalStateException naming the type that was not set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (mainDependency == null) {
        throw new IllegalStateException(MainDependency.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }

  /**
   * Fetches the RepositoryManager from the app component. A null result throws
   * NullPointerException with the given message.
   */
  private static class AppManagerProvider implements Provider<RepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Works the same way for the RxErrorHandler: it is looked up on each get(), and a null result
   * throws.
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
}
