/*
 * Finds the six views of ForgetActivity by id, stores them in its fields and routes clicks on the
 * send-code and submit views to onSendCodeClicked and onSubmitClicked. unbind reverses this and
 * may be called only once.
 */
package com.gh.esp.login.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.esp.login.R;

/**
 * Binds ForgetActivity's inputs and its send-code and submit buttons (ids of login_forget_activity).
 */
public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that to reject a second call.
   */
  private ForgetActivity target;

  /**
   * Kept so unbind can detach the click listeners even after the activity's fields are cleared.
   */
  private View view_tv_forget_send_code;
  private View view_tv_forget_submit;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_forget_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_send_code, "field 'mTvSendCode' and method 'onSendCodeClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_forget_send_code, "field 'mTvSendCode'", TextView.class);
    view_tv_forget_send_code = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCodeClicked();
      }
    });
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtVerifyPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_verify_pwd, "field 'mEtVerifyPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_submit, "field 'mTvSubmit' and method 'onSubmitClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_forget_submit, "field 'mTvSubmit'", TextView.class);
    view_tv_forget_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    // A second unbind fails fast instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mEtNewPwd = null;
    target.mEtVerifyPwd = null;
    target.mTvSubmit = null;

    // Removing the listeners drops the views' references to the activity.
    view_tv_forget_send_code.setOnClickListener(null);
    view_tv_forget_send_code = null;
    view_tv_forget_submit.setOnClickListener(null);
    view_tv_forget_submit = null;
  }
}
