/*
 * Connects LoginActivity to its layout: each view is looked up by id, cast and stored in the
 * activity's field, and input or click events on ten of them are forwarded to the activity's
 * handler methods. Text fields get TextWatchers that call onPhoneChange, onPwdChange or
 * onSmsChange on every edit; buttons and images get debouncing click listeners. Every view that
 * has a listener is also kept in a private field, so unbind can remove the exact listener objects
 * it added. unbind works once; a second call throws.
 */
package com.gh.esp.login.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.esp.login.R;

/**
 * Binds LoginActivity's sixteen views, its seven click handlers and its three text watchers. The
 * activity's annotations carry the original build's R2 numbers; this binding uses the R.id names of
 * login_activity.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on it.
   */
  private LoginActivity target;
  private View view_et_phone_num;
  /**
   * Watcher instances are kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher view_et_phone_numTextWatcher;
  private View view_et_pwd;
  private TextWatcher view_et_pwdTextWatcher;
  private View view_et_verification_code;
  private TextWatcher view_et_verification_codeTextWatcher;
  private View view_tv_login_pwd;
  private View view_tv_login_msg;
  private View view_tv_login;
  private View view_tv_send_code;
  private View view_iv_pwd_see;
  private View view_tv_forget_pwd;
  private View view_iv_header;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if et_phone_num is absent; the message string names the field and
    // handler for that error.
    view = Utils.findRequiredView(source, R.id.et_phone_num, "field 'mEtPhoneNum' and method 'onPhoneChange'");
    target.mEtPhoneNum = Utils.castView(view, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    view_et_phone_num = view;
    // Only onTextChanged forwards, so onPhoneChange runs once per edit, before afterTextChanged;
    // the event arguments are not passed on.
    view_et_phone_numTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view_et_phone_numTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd' and method 'onPwdChange'");
    target.mEtPwd = Utils.castView(view, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view_et_pwd = view;
    // Same pattern as the phone watcher: every change to the password field calls onPwdChange.
    view_et_pwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPwdChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view_et_pwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_verification_code, "field 'mEtVerificationCode' and method 'onSmsChange'");
    target.mEtVerificationCode = Utils.castView(view, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    view_et_verification_code = view;
    // Every change to the SMS code field calls onSmsChange.
    view_et_verification_codeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSmsChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view_et_verification_codeTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "field 'mTvLoginPwd' and method 'onTvPwdLoginClicked'");
    target.mTvLoginPwd = Utils.castView(view, R.id.tv_login_pwd, "field 'mTvLoginPwd'", TextView.class);
    view_tv_login_pwd = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // fast double tap calls onTvPwdLoginClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPwdLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_msg, "field 'mTvLoginMsg' and method 'onTvMsgLoginClicked'");
    target.mTvLoginMsg = Utils.castView(view, R.id.tv_login_msg, "field 'mTvLoginMsg'", TextView.class);
    view_tv_login_msg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMsgLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onMTvLoginClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    view_tv_login = view;
    // Debounced the same way, so a double tap on the login button yields one onMTvLoginClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvLoginClicked();
      }
    });
    // Views without a handler are only found and cast; a wrong type in the layout makes this
    // throw.
    target.mTvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'mTvWelcome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onTvSendCodeClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    view_tv_send_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSendCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_see, "field 'mIvPwdSee' and method 'onIvPwdSeeClicked'");
    target.mIvPwdSee = Utils.castView(view, R.id.iv_pwd_see, "field 'mIvPwdSee'", ImageView.class);
    view_iv_pwd_see = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPwdSeeClicked();
      }
    });
    // The two ConstraintLayouts and two RelativeLayouts are containers with no listeners, so only
    // the activity's fields hold them.
    target.mClLogin = Utils.findRequiredViewAsType(source, R.id.cl_login, "field 'mClLogin'", ConstraintLayout.class);
    target.mClView = Utils.findRequiredViewAsType(source, R.id.cl_view, "field 'mClView'", ConstraintLayout.class);
    target.mRlMsgCode = Utils.findRequiredViewAsType(source, R.id.rl_msg_code, "field 'mRlMsgCode'", RelativeLayout.class);
    target.mRlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'mRlPwd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onTvForgetPwdClicked'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    view_tv_forget_pwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvForgetPwdClicked();
      }
    });
    // Clicks on iv_header go to the handler named onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    view_iv_header = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // ivIcon is looked up last and has no listener.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all sixteen fields lets the activity drop its view references even if the views
    // outlive it.
    target.mEtPhoneNum = null;
    target.mEtPwd = null;
    target.mEtVerificationCode = null;
    target.mTvLoginPwd = null;
    target.mTvLoginMsg = null;
    target.mTvLogin = null;
    target.mTvWelcome = null;
    target.mTvSendCode = null;
    target.mIvPwdSee = null;
    target.mClLogin = null;
    target.mClView = null;
    target.mRlMsgCode = null;
    target.mRlPwd = null;
    target.mTvForgetPwd = null;
    target.ivHeader = null;
    target.ivIcon = null;

    ((TextView) view_et_phone_num).removeTextChangedListener(view_et_phone_numTextWatcher);
    // Each watcher is removed from its view before both references are dropped; in the reverse
    // order the watcher would stay attached with no way to remove it.
    view_et_phone_numTextWatcher = null;
    view_et_phone_num = null;
    ((TextView) view_et_pwd).removeTextChangedListener(view_et_pwdTextWatcher);
    view_et_pwdTextWatcher = null;
    view_et_pwd = null;
    ((TextView) view_et_verification_code).removeTextChangedListener(view_et_verification_codeTextWatcher);
    view_et_verification_codeTextWatcher = null;
    view_et_verification_code = null;
    // setOnClickListener(null) replaces the single listener this class set on each view.
    view_tv_login_pwd.setOnClickListener(null);
    view_tv_login_pwd = null;
    view_tv_login_msg.setOnClickListener(null);
    view_tv_login_msg = null;
    view_tv_login.setOnClickListener(null);
    view_tv_login = null;
    view_tv_send_code.setOnClickListener(null);
    view_tv_send_code = null;
    view_iv_pwd_see.setOnClickListener(null);
    view_iv_pwd_see = null;
    view_tv_forget_pwd.setOnClickListener(null);
    view_tv_forget_pwd = null;
    view_iv_header.setOnClickListener(null);
    view_iv_header = null;
  }
}
