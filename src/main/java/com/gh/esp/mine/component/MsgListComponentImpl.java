/*
 * Injects MsgListActivity with the same MsgModel and MsgPresenter types that MsgActivity's
 * component uses. Nothing is cached, so each inject call creates a fresh model from the app
 * component's repository manager. It builds a presenter from that model and the stored view, sets
 * the presenter's error handler from the app component and passes it to the activity. Both builder
 * values must be set before build() copies them into this instance.
 */
package com.gh.esp.mine.component;

import com.calvatra.arms.base.ActivityInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.mine.mvp.contract.MsgView;
import com.gh.esp.mine.mvp.model.MsgModel;
import com.gh.esp.mine.mvp.presenter.MsgPresenter;
import com.gh.esp.mine.mvp.presenter.MsgPresenterFactory;
import com.gh.esp.mine.mvp.presenter.MsgPresenterMembersInjector;
import com.gh.esp.mine.mvp.ui.activity.MsgListActivity;

import dagger.internal.Preconditions;

public final class MsgListComponentImpl implements MsgListComponent { 
  private MsgView view;

  private AppComponent appComponent;

  /**
   * One new model per injection; this throws NullPointerException if the app component yields no
   * repository manager.
   */
  private MsgModel msgModel() {
    return new MsgModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Construction and error-handler setup happen in two steps, and the presenter is handed out only
   * after both.
   */
  private MsgPresenter msgPresenter() {
    return injectMsgPresenter(MsgPresenterFactory.newInstance(msgModel(), view));
  }

  private MsgListActivity injectMsgListActivity(MsgListActivity instance) {
    ActivityInjector.injectPresenter(instance, msgPresenter());
    return instance;
  }

  private MsgPresenter injectMsgPresenter(MsgPresenter instance) {
    MsgPresenterMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(MsgListActivity activity) {
    injectMsgListActivity(activity);
  }

  private MsgListComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static MsgListComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  private static final class Builder implements MsgListComponent.Builder { 
    private AppComponent appComponent;

    private MsgView view;

    @Override
    public MsgListComponent.Builder setAppComponent(AppComponent appComponent) {
      appComponent(appComponent);
      return this;
    }

    @Override
    public MsgListComponent.Builder setView(MsgView view) {
      view(view);
      return this;
    }

    @Override
    public MsgListComponent build() {
      // The setters reject null at once, yet either can be skipped; a missing value is caught here
      // with IllegalStateException naming its type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MsgView.class.getCanonicalName() + " must be set");
      }
      return new MsgListComponentImpl(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(MsgView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
