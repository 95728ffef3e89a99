/*
 * Supplies ShareActivity with a SharePresenter built from a cached ShareModel and the IShareView
 * given to the builder. Unlike the memoized presenters elsewhere, each inject builds a fresh
 * presenter, then sets its error handler as a member before handing it to the activity. The model
 * is built once per component from the repository manager and error handler providers, so all
 * presenters from one component share it. The builder demands both the AppComponent and the view
 * before build() succeeds.
 */
package com.gh.esp.injector;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.base.ActivityInjector;
import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.contract.IShareView;
import com.gh.esp.commonsdk.mvp.model.ShareModel;
import com.gh.esp.commonsdk.mvp.model.ShareModel_Factory;
import com.gh.esp.commonsdk.mvp.presenter.SharePresenter;
import com.gh.esp.commonsdk.mvp.presenter.SharePresenter_Factory;
import com.gh.esp.commonsdk.mvp.presenter.SharePresenter_MembersInjector;
import com.gh.esp.commonsdk.mvp.ui.activity.ShareActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that injects a newly built presenter into {@link ShareActivity}.
 */
public final class DaggerShareComponent implements ShareComponent {
  /**
   * Kept so injectSharePresenter can read the error handler directly each time a presenter is
   * built.
   */
  private AppComponent appComponent;

  private IntegrationProvider integrationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<ShareModel> shareModelProvider;

  /**
   * Held as a plain reference and passed straight to each new presenter.
   */
  private IShareView shareModule;

  private DaggerShareComponent(Builder builder) {
    initialize(builder);
  }

  public static ShareComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both integration providers must exist before the model provider, which captures them when its
   * factory is created.
   */
  private void initialize(final Builder builder) {
    this.integrationProvider = new IntegrationProvider(builder.appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.shareModelProvider =
        DoubleCheck.provider(ShareModel_Factory.create(integrationProvider, rxErrorHandlerProvider));
    this.shareModule = builder.shareModule;
    this.appComponent = builder.appComponent;
  }

  /**
   * Gets the cached model, constructs a new presenter with it and the view, then fills its error
   * handler; two inject calls yield two presenters over one model.
   */
  private SharePresenter getSharePresenter() {
    return injectSharePresenter(
        SharePresenter_Factory.newSharePresenter(shareModelProvider.get(), shareModule));
  }

  private SharePresenter injectSharePresenter(SharePresenter instance) {
    // Asks the AppComponent for the handler on every call; a null result throws a
    // NullPointerException with the given message rather than leaving the field empty.
    SharePresenter_MembersInjector.injectErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(ShareActivity shareActivity) {
    injectShareActivity(shareActivity);
  }

  private ShareActivity injectShareActivity(ShareActivity instance) {
    ActivityInjector.injectPresenter(instance, getSharePresenter());
    return instance;
  }

  private static final class Builder implements ShareComponent.Builder {
    private IShareView shareModule;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public ShareComponent build() {
      // These run after the setters have already refused null, so they fail only when a setter was
      // never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (shareModule == null) {
        throw new IllegalStateException(IShareView.class.getCanonicalName() + " must be set");
      }
      return new DaggerShareComponent(this);
    }

    @Override
    public Builder shareModule(IShareView shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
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
