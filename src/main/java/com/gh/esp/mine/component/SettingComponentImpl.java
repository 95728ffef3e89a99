/*
 * Wires a SettingPresenter into SettingActivity through providers that are created once, when the
 * component is constructed. initialize connects a repository-manager provider to a DoubleCheck
 * SettingModel provider and wraps the view as a fixed instance. It then adds an error-handler
 * provider and passes all three to a DoubleCheck presenter provider. Every inject call on the same
 * component therefore gives the activity the same cached presenter; building a new component
 * yields a new presenter.
 */
package com.gh.esp.mine.component;

import com.calvatra.arms.base.ActivityInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.mine.mvp.contract.AppListView;
import com.gh.esp.mine.mvp.model.SettingModel;
import com.gh.esp.mine.mvp.model.SettingModel_Factory;
import com.gh.esp.mine.mvp.presenter.SettingPresenter;
import com.gh.esp.mine.mvp.presenter.SettingPresenterFactory;
import com.gh.esp.mine.mvp.ui.activity.SettingActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingComponentImpl implements SettingComponent { 
  private IntegrationProvider integrationProvider;

  private Provider<SettingModel> settingModelProvider;

  private Provider<AppListView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    // The first get() creates the presenter and caches it; any later inject on this component
    // reuses that object.
    ActivityInjector.injectPresenter(instance, settingPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  private SettingComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static SettingComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built before the one that depends on it, so the presenter provider has to
   * come last.
   */
  private void initialize(final Builder builder) {
    this.integrationProvider = new IntegrationProvider(builder.appComponent);
    this.settingModelProvider = DoubleCheck.provider(SettingModel_Factory.create(integrationProvider));
    // The view from the builder is returned unchanged on every get().
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.settingPresenterProvider = DoubleCheck.provider(SettingPresenterFactory.create((Provider) settingModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  private static final class Builder implements SettingComponent.Builder { 
    private AppComponent appComponent;

    private AppListView view;

    @Override
    public SettingComponent.Builder setAppComponent(AppComponent appComponent) {
      appComponent(appComponent);
      return this;
    }

    @Override
    public SettingComponent.Builder setView(AppListView view) {
      view(view);
      return this;
    }

    @Override
    public SettingComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The setters already reject null, so these checks only catch a setter that was never called
      // before build().
      if (view == null) {
        throw new IllegalStateException(AppListView.class.getCanonicalName() + " must be set");
      }
      return new SettingComponentImpl(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(AppListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Looks up the app component's error handler on each get(), throwing NullPointerException if it
   * is null.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches the repository manager from the app component on each get(), with the same null check
   * as the error-handler provider.
   */
  private static class IntegrationProvider implements Provider<RepositoryManager> {
    private final AppComponent appComponent;

    IntegrationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
