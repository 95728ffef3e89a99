/*
 * View contract for a privacy flow: it shows captcha bytes, privacy content or its URL, notices
 * and errors, toggles controls and dismisses a dialog.
 */
package com.gh.esp.login.mvp.contract;

import com.gh.esp.commonsdk.base.RefreshView;
import com.gh.esp.login.mvp.model.entity.PrivacyResp;

public interface PrivacyView extends RefreshView {
    void showCaptcha(byte[] bytes);

    void setEnabled(boolean enabled);

    void showNotice(String notice);

    void showPrivacy(PrivacyResp privacyResp);

    void showError(String message);

    void dismissDialog();

    void showPrivacyUrl(String url);
}
