/*
 * Binds MainActivity's views from an inflated layout and wires its five tab views to one click
 * handler. The constructor looks up every view by id, stores it in the activity's fields and keeps
 * each clickable tab in a field here as well. unbind later clears those activity fields and
 * detaches the listeners through the kept references. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.gh.esp.main.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.esp.main.R;
import com.fenritec.tiptextviews.view.TipTextView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * The five tab views are kept here as well as in the activity because unbind nulls the
   * activity's fields before it removes their click listeners.
   */
  private View viewTabHome;

  private View viewTabLeft;

  private View viewTabMid;

  private View viewTabRight;

  private View viewTabMine;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source, naming the field in the
    // message. A layout that lacks any of these ids therefore fails at bind time rather than later
    // with a null field.
    target.mBarBigBgView = Utils.findRequiredView(source, R.id.rl_big_bg, "field 'mBarBigBgView'");
    target.mBarBigBgLeft = Utils.findRequiredView(source, R.id.view_bar_big_left, "field 'mBarBigBgLeft'");
    target.mBarBigBgRight = Utils.findRequiredView(source, R.id.view_bar_big_right, "field 'mBarBigBgRight'");
    // The same View object is cast to TipTextView for the field and also given the listener; a
    // view of another type fails in castView.
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'mTvTabHome' and method 'onViewClicked'");
    target.mTvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'mTvTabHome'", TipTextView.class);
    viewTabHome = view;
    // All five tabs call the same onViewClicked, so the activity must tell them apart by v. The
    // debouncing listener drops a click that arrives before the previous debounced click has been
    // released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_left, "field 'mTvTabLeft' and method 'onViewClicked'");
    target.mTvTabLeft = Utils.castView(view, R.id.tv_tab_left, "field 'mTvTabLeft'", TipTextView.class);
    viewTabLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mid, "field 'mTvTabMid' and method 'onViewClicked'");
    target.mTvTabMid = Utils.castView(view, R.id.tv_tab_mid, "field 'mTvTabMid'", TipTextView.class);
    viewTabMid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_right, "field 'mTvTabRight' and method 'onViewClicked'");
    target.mTvTabRight = Utils.castView(view, R.id.tv_tab_right, "field 'mTvTabRight'", TipTextView.class);
    viewTabRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'mTvTabMine' and method 'onViewClicked'");
    target.mTvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'mTvTabMine'", TipTextView.class);
    viewTabMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFlFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'mFlFragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarBigBgView = null;
    target.mBarBigBgLeft = null;
    target.mBarBigBgRight = null;
    target.mTvTabHome = null;
    target.mTvTabLeft = null;
    target.mTvTabMid = null;
    target.mTvTabRight = null;
    target.mTvTabMine = null;
    target.mFlFragmentContainer = null;

    viewTabHome.setOnClickListener(null);
    viewTabHome = null;
    viewTabLeft.setOnClickListener(null);
    viewTabLeft = null;
    viewTabMid.setOnClickListener(null);
    viewTabMid = null;
    viewTabRight.setOnClickListener(null);
    viewTabRight = null;
    viewTabMine.setOnClickListener(null);
    viewTabMine = null;
  }
}
