/*
 * Binds an UpdateDialog to its layout and undoes that binding. The constructor fills the view
 * fields from required lookups and routes the update and cancel clicks to the dialog's handlers
 * through debouncing listeners. It also reads the title string from resources. unbind nulls the
 * view fields and removes both listeners, and it throws if the bindings are already cleared.
 */
package com.gh.esp.commonsdk.mvp.ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.esp.commonsdk.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  /**
   * Click-target views are kept here so unbind can remove their listeners.
   */
  private View viewImmediatelyUpdate;

  private View viewCancelUpdate;

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.mClUpdateContainer = Utils.findRequiredViewAsType(source, R.id.cl_update_info_container, "field 'mClUpdateContainer'", ConstraintLayout.class);
    target.mClDownloadContainer = Utils.findRequiredViewAsType(source, R.id.cl_download_container, "field 'mClDownloadContainer'", ConstraintLayout.class);
    target.mTvUpdateTitle = Utils.findRequiredViewAsType(source, R.id.tv_update_title, "field 'mTvUpdateTitle'", TextView.class);
    target.mTvUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_update_info, "field 'mTvUpdateInfo'", TextView.class);
    // A single lookup serves both the mTvImmediatelyUpdate field and the click handler, so the
    // view is cast separately afterwards.
    view = Utils.findRequiredView(source, R.id.tv_immediately_update, "field 'mTvImmediatelyUpdate' and method 'onMTvImmediatelyUpdateClicked'");
    target.mTvImmediatelyUpdate = Utils.castView(view, R.id.tv_immediately_update, "field 'mTvImmediatelyUpdate'", TextView.class);
    viewImmediatelyUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvImmediatelyUpdateClicked();
      }
    });
    target.mTvDownloadVersionName = Utils.findRequiredViewAsType(source, R.id.tv_download_version_name, "field 'mTvDownloadVersionName'", TextView.class);
    target.mPbUpdate = Utils.findRequiredViewAsType(source, R.id.pb_update, "field 'mPbUpdate'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_update, "method 'onMTvCancelUpdateClicked'");
    viewCancelUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvCancelUpdateClicked();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The title format string is read once, at binding time, through the source view's context.
    target.mStrTitle = res.getString(R.string.dialog_update_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mStrTitle is not cleared here, because it holds a string and not a view.
    target.mClUpdateContainer = null;
    target.mClDownloadContainer = null;
    target.mTvUpdateTitle = null;
    target.mTvUpdateInfo = null;
    target.mTvImmediatelyUpdate = null;
    target.mTvDownloadVersionName = null;
    target.mPbUpdate = null;
    target.mTvProgress = null;

    // Removing the listeners stops clicks from reaching a dialog whose bindings are gone.
    viewImmediatelyUpdate.setOnClickListener(null);
    viewImmediatelyUpdate = null;
    viewCancelUpdate.setOnClickListener(null);
    viewCancelUpdate = null;
  }
}
