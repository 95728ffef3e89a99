/*
 * Builds and injects the presenter for TbsReaderActivity. The builder requires an app component
 * and a view. initialize wraps the app component in two providers, feeds them to a double-checked
 * model provider, and keeps the view. Each inject call creates a new presenter from the single
 * cached model and the view, sets its error handler from the app component, and then hands it to
 * ActivityInjector.
 */
package com.gh.esp.webview.di.component;

import com.calvatra.arms.base.ActivityInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.webview.contract.reader.TbsView;
import com.gh.esp.webview.mvp.model.TbsModel;
import com.gh.esp.webview.mvp.model.TbsModel_Factory;
import com.gh.esp.webview.mvp.presenter.TbsReaderPresenter;
import com.gh.esp.webview.mvp.presenter.TbsReaderPresenter_Factory;
import com.gh.esp.webview.mvp.presenter.TbsReaderPresenter_MembersInjector;
import com.gh.esp.webview.mvp.ui.activity.TbsReaderActivity;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTbsReaderComponent implements TbsReaderComponent {
  /**
   * Held for the component's lifetime, so every presenter built here gets this same view.
   */
  private TbsView view;

  private IntegrationProvider integrationProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds one TbsModel and later presenters from this
   * component reuse it.
   */
  private Provider<TbsModel> tbsModelProvider;

  private AppComponent appComponent;

  private DaggerTbsReaderComponent(Builder builder) {
    initialize(builder);
  }

  public static TbsReaderComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Constructs the presenter first and then runs field injection, because errorHandler is not a
   * constructor argument and can only be set on an existing instance.
   */
  private TbsReaderPresenter newTbsReaderPresenter() {
    return injectPresenter(TbsReaderPresenter_Factory.newInstance(tbsModelProvider.get(), view));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The providers defer the lookup, so the app component is only asked for the repository
    // manager and error handler when the model is first built.
    this.integrationProvider = new IntegrationProvider(builder.appComponent);
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.tbsModelProvider = dagger.internal.DoubleCheck.provider(TbsModel_Factory.create(integrationProvider, errorHandlerProvider));
    this.view = builder.view;

    // Kept separately because presenter field injection reads the error handler straight from it
    // on each call rather than through errorHandlerProvider.
    this.appComponent = builder.appComponent;
  }

  private TbsReaderActivity injectActivity(TbsReaderActivity instance) {
    ActivityInjector.injectPresenter(instance, newTbsReaderPresenter());
    return instance;
  }

  private TbsReaderPresenter injectPresenter(TbsReaderPresenter instance) {
    RxErrorHandler rxErrorHandler = appComponent.rxErrorHandler();
    // Throws with this message if the app component returns null, instead of storing a null
    // handler in the presenter.
    Preconditions.checkNotNull(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
    TbsReaderPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandler);
    return instance;
  }

  @Override
  public void inject(TbsReaderActivity activity) {
    // Each call builds a fresh presenter, but it shares the cached model with earlier ones.
    injectActivity(activity);
  }

  private static final class Builder implements TbsReaderComponent.Builder {
    private TbsView view;

    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Throws at once on null, so a null argument fails here rather than later in build().
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    @Override
    public Builder view(TbsView view) {
      Preconditions.checkNotNull(view);
      this.view = view;
      return this;
    }

    @Override
    public TbsReaderComponent build() {
      // Both setters must have been called. When both are missing, the app component is reported
      // first because it is checked before the view.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(TbsView.class.getCanonicalName() + " must be set");
      }
      return new DaggerTbsReaderComponent(this);
    }
  }

  /**
   * Adapts the app component's repository manager accessor to a Provider, so TbsModel_Factory can
   * request it lazily and fail on a null result.
   */
  private static class IntegrationProvider implements Provider<RepositoryManager> {
    private final AppComponent appComponent;

    IntegrationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      RepositoryManager repositoryManager = appComponent.repositoryManager();
      Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
      return repositoryManager;
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler rxErrorHandler = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(rxErrorHandler, "Cannot return null from a non-@Nullable component method");
      return rxErrorHandler;
    }
  }
}
