/*
 * View callbacks a login page exposes for tips, a loading indicator and notices, on top of
 * RefreshView.
 */
package com.gh.esp.login.mvp.contract;

import com.gh.esp.commonsdk.base.RefreshView;

public interface LoginPageView extends RefreshView {

    void showTip(String msg);

    void setLoadingVisible(boolean isVisible);

    void showNotice(String notice);
}
