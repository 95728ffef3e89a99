/*
 * Binds SettingActivity's clear-cache and version rows to its fields, and sends clicks on those
 * rows, the rating row and the logout view to the matching handlers. Only the first two views are
 * stored on the activity; the other two only get a listener. unbind clears the fields and
 * listeners and throws if called twice.
 */
package com.gh.esp.mine.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.esp.commonres.widget.CustomSelectView;
import com.cytelor.esp.mine.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The four clicked views are kept so unbind can detach their listeners.
   */
  private View clearCacheView;
  private View appVersionView;
  private View scoreAppView;
  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not a CustomSelectView.
    view = Utils.findRequiredView(source, R.id.csv_clear_cache, "field 'mCsvClearCache' and method 'onMTvClearCacheClicked'");
    target.mCsvClearCache = Utils.castView(view, R.id.csv_clear_cache, "field 'mCsvClearCache'", CustomSelectView.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvClearCacheClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.csv_app_version, "field 'mCsvAppVersion' and method 'onViewClicked'");
    target.mCsvAppVersion = Utils.castView(view, R.id.csv_app_version, "field 'mCsvAppVersion'", CustomSelectView.class);
    appVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The score and logout views are looked up only to attach a listener; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.csv_score_app, "method 'onMTvScoreAppClicked'");
    scoreAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvScoreAppClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onMTvLogoutClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvLogoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Nulling target before clearing makes a repeated call fail at the check above rather than
    // touch fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCsvClearCache = null;
    target.mCsvAppVersion = null;

    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    appVersionView.setOnClickListener(null);
    appVersionView = null;
    scoreAppView.setOnClickListener(null);
    scoreAppView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
