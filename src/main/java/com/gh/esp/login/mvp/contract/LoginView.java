/*
 * View contract for a login screen: it renders captcha image bytes, toggles login, clears input,
 * and reports messages, errors, notices and password-reset outcomes.
 */
package com.gh.esp.login.mvp.contract;

import com.gh.esp.commonsdk.base.RefreshView;

public interface LoginView extends RefreshView {
    void showCaptcha(byte[] bytes);

    void setLoginEnabled(boolean enabled);

    void clearInput();

    void showMessage(String message);

    void showError(String message);

    void showNotice(String notice);

    /**
     * The password was reset; the message is the server's.
     */
    void showResetSuccess(String message);

    void showResetFailure(String message);
}
