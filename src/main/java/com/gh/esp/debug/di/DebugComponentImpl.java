/*
 * DebugComponentImpl wires the debug screen's model, presenter and view by hand, in the pattern of
 * a Dagger component. The builder collects the AppComponent and the DebugView, and build() refuses
 * to proceed unless both are set. initialize then creates providers in dependency order:
 * repository manager, model, view, error handler, and last the presenter that consumes the rest.
 * inject hands the presenter to the activity through ActivityInjector. The model and presenter
 * providers are wrapped in DoubleCheck, so one component instance creates at most one of each.
 */
package com.gh.esp.debug.di;

import com.calvatra.arms.base.ActivityInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.debug.contract.DebugView;
import com.gh.esp.debug.mvp.model.DebugModel;
import com.gh.esp.debug.mvp.model.DebugModelFactory;
import com.gh.esp.debug.mvp.presenter.DebugPresenter;
import com.gh.esp.debug.mvp.presenter.DebugPresenterFactory;
import com.gh.esp.debug.mvp.ui.activity.DebugActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DebugComponentImpl implements DebugComponent {
  private Provider<DebugModel> debugModelProvider;

  private Provider<DebugView> debugViewProvider;

  private DebugComponentImpl.ErrorHandlerProvider errorHandlerProvider;

  private DebugComponentImpl.RepositoryManagerProvider repositoryManagerProvider;

  private Provider<DebugPresenter> presenterProvider;

  private DebugComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static DebugComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // This must run before the model provider is built, because DebugModelFactory.create captures
    // the current value of this field; assigning it later would hand the factory null.
    this.repositoryManagerProvider =
        new DebugComponentImpl.RepositoryManagerProvider(builder.appComponent);
    this.debugModelProvider =
        DoubleCheck.provider(DebugModelFactory.create(repositoryManagerProvider));
    // InstanceFactory wraps the already-built view and returns that same object on every get().
    this.debugViewProvider = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new DebugComponentImpl.ErrorHandlerProvider(builder.appComponent);
    // The raw Provider cast lets the DebugModel provider fill a Provider<DebugModelApi> slot,
    // since Java generics are invariant; this is sound because DebugModel implements
    // DebugModelApi.
    this.presenterProvider =
        DoubleCheck.provider(DebugPresenterFactory.create((Provider) debugModelProvider, debugViewProvider, errorHandlerProvider));
  }

  private DebugActivity injectDebugActivity(DebugActivity instance) {
    // The first get() here builds the repository-backed model and then the presenter; later inject
    // calls on the same component reuse the memoized presenter.
    ActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(DebugActivity debugActivity) {
    injectDebugActivity(debugActivity);
  }

  /**
   * The Builder holds the two required inputs. Its setters reject null at once, and build()
   * rejects any input that was never set.
   */
  private static final class Builder implements DebugComponent.Builder {
    private AppComponent appComponent;

    private DebugView view;

    private Builder() {
    }

    /**
     * 将AppComponent实例传入（注入）DebugComponent的内部实现<br />这样就可以在Sub Component内部使用到AppComponent提供（拿）到的实例了
     */
    @Override
    public DebugComponent.Builder appComponent(AppComponent appComponent) {
      this.setAppComponent(appComponent);
      return this;
    }

    @Override
    public DebugComponent.Builder view(DebugView view) {
      this.setView(view);
      return this;
    }

    @Override
    public DebugComponent build() {
      // The setters only run if called, so an input the caller skipped is still null here and is
      // caught before construction.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }

      if (view == null) {
        throw new IllegalStateException(DebugView.class.getCanonicalName()
            + " must be set");
      }

      return new DebugComponentImpl(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setView(DebugView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Asks the AppComponent for the error handler on every get() without caching. Preconditions
   * turns a null result into a NullPointerException with the given message.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Has no caching of its own, but the DoubleCheck-wrapped model provider calls it only once per
   * component.
   */
  private static class RepositoryManagerProvider implements Provider<RepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
