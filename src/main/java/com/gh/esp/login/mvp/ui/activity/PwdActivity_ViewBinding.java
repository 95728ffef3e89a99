/*
 * Looks up PwdActivity's toolbar, three password fields and confirm button in the decor view and
 * routes confirm taps to onOkClicked; unbind clears these fields and the listener, once.
 */
package com.gh.esp.login.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.gh.esp.commonres.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.esp.login.R;

/**
 * Binds PwdActivity's toolbar, password inputs and its confirm button (ids of login_pwd_activity).
 */
public class PwdActivity_ViewBinding implements Unbinder {
  private PwdActivity target;

  /**
   * Held so unbind can remove the click listener after the activity field is cleared.
   */
  private View view_tv_pwd_ok;

  @UiThread
  public PwdActivity_ViewBinding(PwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdActivity_ViewBinding(final PwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", EditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtVerifyPwd = Utils.findRequiredViewAsType(source, R.id.et_verify_pwd, "field 'mEtVerifyPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd_ok, "field 'mTvOk' and method 'onOkClicked'");
    target.mTvOk = Utils.castView(view, R.id.tv_pwd_ok, "field 'mTvOk'", TextView.class);
    view_tv_pwd_ok = view;
    // Debounced: taps arriving before the first is handled are dropped, so a double tap calls
    // onOkClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mEtVerifyPwd = null;
    target.mTvOk = null;

    view_tv_pwd_ok.setOnClickListener(null);
    view_tv_pwd_ok = null;
  }
}
