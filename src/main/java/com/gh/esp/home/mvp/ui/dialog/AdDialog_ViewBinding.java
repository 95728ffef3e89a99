/*
 * Wires an AdDialog to its inflated views: the constructor finds the banner and close button,
 * stores them in the dialog's fields, and sends close-button clicks to onCloseClick through a
 * debouncing listener. unbind clears those fields and the listener, and works once only.
 */
package com.gh.esp.home.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.esp.commonsdk.wdiget.EbizBanner;
import com.cytelor.esp.home.R;

public class AdDialog_ViewBinding implements Unbinder {
  private AdDialog target;

  private View clickView;

  @UiThread
  public AdDialog_ViewBinding(AdDialog target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'banner'", EbizBanner.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onCloseClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdDialog target = this.target;
    // A null target marks an unbind that has already run, so a repeated call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivClose = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
