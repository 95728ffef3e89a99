/*
 * Connects Share2Dialog to its layout. The poster and card views are stored on the dialog, and all
 * five share and cancel views get debounced click listeners that call the matching handler. Each
 * view is also kept here so unbind can detach its listener and drop the reference.
 */
package com.gh.esp.commonsdk.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.esp.commonsdk.R;

public class Share2Dialog_ViewBinding implements Unbinder {
  private Share2Dialog target;

  private View view2131;

  private View view2132;

  private View view2133;

  private View view2134;

  private View view2135;

  @UiThread
  public Share2Dialog_ViewBinding(final Share2Dialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout, so all five views must exist even
    // though only two are stored on the dialog.
    view = Utils.findRequiredView(source, R.id.tv_share_poster, "field 'mTvPoster' and method 'onPosterClicked'");
    target.mTvPoster = Utils.castView(view, R.id.tv_share_poster, "field 'mTvPoster'", TextView.class);
    view2131 = view;
    // A click here suppresses further debounced clicks until the main thread's next message, so a
    // rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPosterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_card, "field 'mTvCard' and method 'onCardClicked'");
    target.mTvCard = Utils.castView(view, R.id.tv_share_card, "field 'mTvCard'", TextView.class);
    view2132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardClicked();
      }
    });
    // The friend, circle and cancel views are only click targets; the dialog keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_share_friend, "method 'onFriendClicked'");
    view2133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_friend_circle, "method 'onFriendCircleClicked'");
    view2134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendCircleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_cancel, "method 'onCancelClicked'");
    view2135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Share2Dialog target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and then detaching every listener means the views no longer reach the
    // dialog through captured listeners.
    target.mTvPoster = null;
    target.mTvCard = null;

    view2131.setOnClickListener(null);
    view2131 = null;
    view2132.setOnClickListener(null);
    view2132 = null;
    view2133.setOnClickListener(null);
    view2133 = null;
    view2134.setOnClickListener(null);
    view2134 = null;
    view2135.setOnClickListener(null);
    view2135 = null;
  }
}
