/*
 * Builds a new presenter for LogOutActivity on every inject call and caches nothing. Each call
 * creates a LogOutModel from the app component's repository manager and pairs it with the stored
 * view in a LogOutPresenter. It then sets that presenter's error handler from the app component
 * and hands the presenter to the activity. The nested builder must be given both the app component
 * and the view before build() copies them into the new instance.
 */
package com.gh.esp.mine.component;

import com.calvatra.arms.base.ActivityInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.mine.mvp.contract.BaseLoadingView;
import com.gh.esp.mine.mvp.model.LogOutModel;
import com.gh.esp.mine.mvp.presenter.LogOutPresenter;
import com.gh.esp.mine.mvp.presenter.LogOutPresenterFactory;
import com.gh.esp.mine.mvp.presenter.LogOutPresenterMembersInjector;
import com.gh.esp.mine.mvp.ui.activity.LogOutActivity;

import dagger.internal.Preconditions;

public final class LogOutComponentImpl implements LogOutComponent { 
  private BaseLoadingView view;

  private AppComponent appComponent;

  /**
   * A fresh model is made per injection; this throws NullPointerException if the app component
   * returns a null repository manager.
   */
  private LogOutModel logOutModel() {
    return new LogOutModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The error handler is set after construction, so the presenter is complete only once
   * injectLogOutPresenter has returned.
   */
  private LogOutPresenter logOutPresenter() {
    return injectLogOutPresenter(LogOutPresenterFactory.newInstance(logOutModel(), view));
  }

  private LogOutActivity injectLogOutActivity(LogOutActivity instance) {
    ActivityInjector.injectPresenter(instance, logOutPresenter());
    return instance;
  }

  private LogOutPresenter injectLogOutPresenter(LogOutPresenter instance) {
    LogOutPresenterMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(LogOutActivity activity) {
    injectLogOutActivity(activity);
  }

  private LogOutComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static LogOutComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  private static final class Builder implements LogOutComponent.Builder { 
    private AppComponent appComponent;

    private BaseLoadingView view;

    @Override
    public LogOutComponent.Builder setAppComponent(AppComponent appComponent) {
      appComponent(appComponent);
      return this;
    }

    @Override
    public LogOutComponent.Builder setView(BaseLoadingView view) {
      view(view);
      return this;
    }

    @Override
    public LogOutComponent build() {
      // The setters already reject null, but nothing forces either setter to be called. A missing
      // one ends here with an IllegalStateException naming that type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BaseLoadingView.class.getCanonicalName() + " must be set");
      }
      return new LogOutComponentImpl(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(BaseLoadingView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
