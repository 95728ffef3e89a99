/*
 * Lets the user set or change the login password: on start it asks PwdPresenter for the password
 * status, and the presenter's answer through setLoadingVisible shows or hides the current-password
 * field and sets the title. The confirm button validates the two new-password fields locally
 * before calling setPassword; showTip reports success and closes the screen, while showNotice
 * reports anything else and keeps it open.
 */
package com.gh.esp.login.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.login.di.DaggerPwdComponent;
import com.gh.esp.login.mvp.contract.LoginPageView;
import com.gh.esp.login.mvp.presenter.PwdPresenter;
import com.cytelor.esp.login.R;
import com.cytelor.esp.login.R2;

/**
 * 设置/修改登录密码。Opened by the router table's setPassword / pwd_setting flags (the web page's
 * setPassword bridge call). The server's firstLoginFlag decides the form: on first login only the
 * new password is asked for, otherwise the current password too.
 */
@Route(
        path = "/login/PwdActivity"
)
public class PwdActivity extends EbizBaseActivity<PwdPresenter> implements LoginPageView {
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.et_old_pwd)
    EditText mEtOldPwd;
    @BindView(R2.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R2.id.et_verify_pwd)
    EditText mEtVerifyPwd;
    @BindView(R2.id.tv_pwd_ok)
    TextView mTvOk;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.login_pwd_activity;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPwdComponent.builder()
                .setAppComponent(appComponent)
                .setContract(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initDataSafe() {
        // The form layout is only settled once the presenter answers this request.
        mPresenter.checkPwdStatus();
    }

    @OnClick(R2.id.tv_pwd_ok)
    void onOkClicked() {
        // Trimmed, so a password of only spaces counts as empty.
        String newPwd = mEtNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)) {
            showToast(getString(R.string.login_check_pwd), true);
            return;
        }
        // Both sides are trimmed, so trailing spaces in either field do not cause a mismatch.
        if (!newPwd.equals(mEtVerifyPwd.getText().toString().trim())) {
            showToast(getString(R.string.login_check_pwd_verify_error), true);
            return;
        }
        // Reached only when both checks pass; the current password is sent as its trimmed text
        // even when its field is hidden.
        showLoading();
        mPresenter.setPassword(mEtOldPwd.getText().toString().trim(), newPwd);
    }

    /**
     * 密码设置成功
     */
    @Override
    public void showTip(String msg) {
        showToast(msg, true);
        finish();
    }

    /**
     * true on first login (firstLoginFlag "0"): set a password, no current password asked
     */
    @Override
    public void setLoadingVisible(boolean isVisible) {
        // GONE removes the field from layout, so the remaining fields move up.
        mEtOldPwd.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        mToolbar.setTitleText(getString(isVisible ? R.string.login_pwd_setting : R.string.login_pwd_amend));
    }

    @Override
    public void showNotice(String notice) {
        // Only a toast; the screen stays open so the user can retry.
        showToast(notice, true);
    }
}
