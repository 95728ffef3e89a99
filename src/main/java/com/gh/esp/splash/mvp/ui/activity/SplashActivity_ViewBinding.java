/*
 * Binds SplashActivity's views from a source view and wires three click handlers, and undoes this
 * on unbind. The constructor finds each required view by id and assigns it to the activity's
 * field. It also keeps the clickable views so unbind can detach their listeners. unbind clears
 * target first, so a second call throws IllegalStateException.
 */
package com.gh.esp.splash.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cytelor.esp.splash.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View adView;

  private View skipView;

  private View enterView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    View view;
    // iv_ad is both a field and a click source, so it is found once as a plain view, then cast for
    // the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'mIvAd' and method 'onViewClicked'");
    target.mIvAd = Utils.castView(view, R.id.iv_ad, "field 'mIvAd'", ImageView.class);
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mIvWelcome = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'mIvWelcome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onTvSkipClicked'");
    target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSkipClicked();
      }
    });
    target.mGuideBanner = Utils.findRequiredViewAsType(source, R.id.guide_banner, "field 'mGuideBanner'", BGABanner.class);
    target.mRlEnter = Utils.findRequiredViewAsType(source, R.id.rl_enter_btn, "field 'mRlEnter'", RelativeLayout.class);
    target.mLlIpv6 = Utils.findRequiredView(source, R.id.ll_ipv6, "field 'mLlIpv6'");
    // tv_enter has no field on the activity; only its click handler is bound, and the view is kept
    // in enterView just so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onTvEnterClicked'");
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvEnterClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Taking and clearing target first makes a repeated unbind fail here, before any field or
    // listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAd = null;
    target.mIvWelcome = null;
    target.mTvSkip = null;
    target.mGuideBanner = null;
    target.mRlEnter = null;
    target.mLlIpv6 = null;

    adView.setOnClickListener(null);
    adView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
