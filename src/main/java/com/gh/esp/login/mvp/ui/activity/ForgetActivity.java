/*
 * Resets the login password from a phone number, an SMS code and a new password typed twice,
 * passing all inputs to ForgetPresenter and showing its results through the LoginView callbacks.
 * Tapping send asks the presenter for an SMS code; if the presenter answers with showCaptcha, a
 * graphic captcha dialog collects a code and the request is repeated with it. clearInput marks a
 * sent SMS: it closes the dialog, re-enables submit and starts a 60-second lockout on the send
 * button. graphDialog and graphCode are shared between these callbacks and are always cleared
 * together by dismissGraphDialog.
 */
package com.gh.esp.login.mvp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.login.di.DaggerForgetComponent;
import com.gh.esp.login.mvp.contract.LoginView;
import com.gh.esp.login.mvp.presenter.ForgetPresenter;
import com.gh.esp.login.mvp.ui.dialog.GraphicVerifyDialog;
import com.cytelor.esp.login.R;
import com.cytelor.esp.login.R2;

/**
 * 忘记密码：手机号 + 短信验证码重置登录密码。Opened from the login screen's forget-password link
 * (and the router table's forget_pwd flag); a successful reset returns to the screen that opened it.
 */
@Route(
        path = "/login/ForgetActivity"
)
public class ForgetActivity extends EbizBaseActivity<ForgetPresenter> implements LoginView {
    @BindView(R2.id.et_forget_phone)
    EditText mEtPhone;
    @BindView(R2.id.et_forget_code)
    EditText mEtCode;
    @BindView(R2.id.tv_forget_send_code)
    TextView mTvSendCode;
    @BindView(R2.id.et_forget_new_pwd)
    EditText mEtNewPwd;
    @BindView(R2.id.et_forget_verify_pwd)
    EditText mEtVerifyPwd;
    @BindView(R2.id.tv_forget_submit)
    TextView mTvSubmit;

    /**
     * Created lazily on the first captcha and reused for refreshed images; null whenever no
     * captcha is pending.
     */
    private GraphicVerifyDialog graphDialog;
    /**
     * Code typed into the captcha dialog; sent with later requests until dismissGraphDialog resets
     * it to null.
     */
    private String graphCode;
    /**
     * Built in initDataSafe and started by clearInput, so clearInput relies on initDataSafe having
     * run; null after onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.login_forget_activity;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerForgetComponent.builder()
                .setAppComponent(appComponent)
                .setContract(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initDataSafe() {
        // 发送成功后 60 秒内不能再次发送
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvSendCode.setEnabled(false);
                mTvSendCode.setTextColor(getResources().getColor(R.color.color_bec2cc));
                // Integer division truncates, so 59,400 ms left shows 59; the button stays
                // disabled on every tick.
                mTvSendCode.setText(getString(R.string.login_verification_code_count, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Restores the send button once the full 60 seconds have passed.
                mTvSendCode.setEnabled(true);
                mTvSendCode.setTextColor(getResources().getColor(R.color.color_Accent));
                mTvSendCode.setText(getString(R.string.login_get_verification_code));
            }
        };
    }

    /**
     * Trimmed field text, so input of only spaces reaches the presenter as an empty string.
     */
    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    @OnClick(R2.id.tv_forget_send_code)
    void onSendCodeClicked() {
        // dismissGraphDialog clears graphCode first, so a tap on send always requests with a null
        // captcha code; a typed captcha is only sent from onInputComplete.
        dismissGraphDialog();
        mPresenter.requestSmsCode(text(mEtPhone), graphCode);
    }

    @OnClick(R2.id.tv_forget_submit)
    void onSubmitClicked() {
        // All checks of the fields are left to the presenter; graphCode is null unless the captcha
        // dialog is open with an accepted code.
        mPresenter.resetPassword(text(mEtPhone), text(mEtNewPwd), text(mEtVerifyPwd), text(mEtCode), graphCode);
    }

    /**
     * Resets all captcha state; nulling graphDialog makes the next showCaptcha build a fresh
     * dialog with new listeners.
     */
    private void dismissGraphDialog() {
        graphCode = null;
        if (graphDialog != null) {
            graphDialog.dismiss();
        }
        graphDialog = null;
    }

    /**
     * 发送短信需要图形验证码：输入完成后带着验证码重新发送
     */
    @Override
    public void showCaptcha(byte[] bytes) {
        if (graphDialog == null) {
            graphDialog = new GraphicVerifyDialog();
            graphDialog.setOnGraphListener(new GraphicVerifyDialog.GraphicCodeListener() {
                @Override
                public void onInputComplete(String code) {
                    // An empty entry is ignored and leaves the previous graphCode in place.
                    if (TextUtils.isEmpty(code)) {
                        return;
                    }
                    graphCode = code;
                    mPresenter.requestSmsCode(text(mEtPhone), code);
                }

                @Override
                public void onImageClick() {
                    // Asks the presenter for another image; the dialog stays open.
                    mPresenter.loadGraphCaptcha();
                }
            });
        }
        graphDialog.setImageData(bytes);
        // If the dialog is already added, only its image is reloaded, so repeated calls never add
        // it twice.
        if (graphDialog.isAdded()) {
            graphDialog.loadImage();
        } else {
            graphDialog.showDialog(this);
        }
    }

    /**
     * false while a graphic captcha is asked for: no reset until a code has been sent
     */
    @Override
    public void setLoginEnabled(boolean enabled) {
        mTvSubmit.setEnabled(enabled);
    }

    /**
     * 短信已发送：关闭图形验证码，开始倒计时，光标移到验证码输入框
     */
    @Override
    public void clearInput() {
        dismissGraphDialog();
        // Submit is turned back on here because setLoginEnabled(false) may have disabled it while
        // a captcha was pending.
        mTvSubmit.setEnabled(true);
        countDownTimer.start();
        mEtCode.requestFocus();
    }

    @Override
    public void showMessage(String message) {
        showToast(message, true);
    }

    @Override
    public void showError(String message) {
        // A null or empty message falls back to a fixed string so the toast is never blank.
        if (TextUtils.isEmpty(message)) {
            showToast(getString(R.string.login_send_sms_manage_null), true);
        } else {
            showToast(message, true);
        }
    }

    @Override
    public void showNotice(String notice) {
        showToast(notice, true);
        // Closing the dialog also drops graphCode, so the next send starts without a captcha.
        dismissGraphDialog();
    }

    @Override
    public void showResetSuccess(String message) {
        showToast(message, true);
        // finish returns to the screen that opened this one.
        finish();
    }

    @Override
    public void showResetFailure(String message) {
        showToast(message, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
