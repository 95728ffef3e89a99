/*
 * Gives MsgActivity a new MsgPresenter on every inject call and caches nothing between calls. Each
 * call makes a MsgModel from the app component's repository manager, builds the presenter from it
 * and the stored view, and sets its error handler from the app component. The builder must have
 * both the app component and the view before build() copies them in.
 */
package com.gh.esp.mine.component;

import com.calvatra.arms.base.ActivityInjector;
import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.mine.mvp.contract.MsgView;
import com.gh.esp.mine.mvp.model.MsgModel;
import com.gh.esp.mine.mvp.presenter.MsgPresenter;
import com.gh.esp.mine.mvp.presenter.MsgPresenterFactory;
import com.gh.esp.mine.mvp.presenter.MsgPresenterMembersInjector;
import com.gh.esp.mine.mvp.ui.activity.MsgActivity;

import dagger.internal.Preconditions;

public final class MsgComponentImpl implements MsgComponent { 
  private MsgView view;

  private AppComponent appComponent;

  /**
   * A new model is made per injection, and a null repository manager from the app component throws
   * NullPointerException.
   */
  private MsgModel msgModel() {
    return new MsgModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter only gets its error handler after construction, inside injectMsgPresenter,
   * before it reaches the activity.
   */
  private MsgPresenter msgPresenter() {
    return injectMsgPresenter(MsgPresenterFactory.newInstance(msgModel(), view));
  }

  private MsgActivity injectMsgActivity(MsgActivity instance) {
    ActivityInjector.injectPresenter(instance, msgPresenter());
    return instance;
  }

  private MsgPresenter injectMsgPresenter(MsgPresenter instance) {
    MsgPresenterMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(MsgActivity activity) {
    injectMsgActivity(activity);
  }

  private MsgComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static MsgComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  private static final class Builder implements MsgComponent.Builder { 
    private AppComponent appComponent;

    private MsgView view;

    @Override
    public MsgComponent.Builder setAppComponent(AppComponent appComponent) {
      appComponent(appComponent);
      return this;
    }

    @Override
    public MsgComponent.Builder setView(MsgView view) {
      view(view);
      return this;
    }

    @Override
    public MsgComponent build() {
      // The setters reject null at once, but either may never be called; a missing value fails
      // here with IllegalStateException naming its type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MsgView.class.getCanonicalName() + " must be set");
      }
      return new MsgComponentImpl(this);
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
