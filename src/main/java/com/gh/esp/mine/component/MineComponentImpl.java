/*
 * Wires a MinePresenter into MineFragment through a chain of providers that is set up once, when
 * the component is created. initialize links a repository-manager provider to a DoubleCheck model
 * provider and wraps the view as a fixed instance. It then adds an error-handler provider and
 * feeds all three into a DoubleCheck presenter provider. Because of that caching, repeated inject
 * calls on one component hand over the same presenter, while a new component builds a new one.
 */
package com.gh.esp.mine.component;

import com.calvatra.arms.base.FragmentInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.mine.mvp.contract.MineView;
import com.gh.esp.mine.mvp.model.MineModel;
import com.gh.esp.mine.mvp.model.MineModel_Factory;
import com.gh.esp.mine.mvp.presenter.MinePresenter;
import com.gh.esp.mine.mvp.presenter.MinePresenterFactory;
import com.gh.esp.mine.mvp.ui.fragment.MineFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MineComponentImpl implements MineComponent { 
  private IntegrationProvider integrationProvider;

  private Provider<MineModel> mineModelProvider;

  private Provider<MineView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private MineFragment injectMineFragment(MineFragment instance) {
    // The first get() builds and caches the presenter; later calls on this component return that
    // same object.
    FragmentInjector.inject(instance, minePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  private MineComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static MineComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must exist before it is passed to the one built from it, so
   * the model, view and error providers come before the presenter provider.
   */
  private void initialize(final Builder builder) {
    this.integrationProvider = new IntegrationProvider(builder.appComponent);
    this.mineModelProvider = DoubleCheck.provider(MineModel_Factory.create(integrationProvider));
    // The view given to the builder is returned as is on every get().
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.minePresenterProvider = DoubleCheck.provider(MinePresenterFactory.create((Provider) mineModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  private static final class Builder implements MineComponent.Builder { 
    private AppComponent appComponent;

    private MineView view;

    @Override
    public MineComponent.Builder setAppComponent(AppComponent appComponent) {
      appComponent(appComponent);
      return this;
    }

    @Override
    public MineComponent.Builder setView(MineView view) {
      view(view);
      return this;
    }

    @Override
    public MineComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The setters already reject null, so these checks only catch a setter that was never
      // called.
      if (view == null) {
        throw new IllegalStateException(MineView.class.getCanonicalName() + " must be set");
      }
      return new MineComponentImpl(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(MineView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Fetches the repository manager from the app component on each get(), throwing
   * NullPointerException if it comes back null.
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

  /**
   * Looks up the app component's error handler on each get() in the same way, with the same null
   * check.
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
}
