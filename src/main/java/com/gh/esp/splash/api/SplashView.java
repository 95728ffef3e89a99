/*
 * Callbacks the splash presenter drives: showing a splash bean, an error, or a text message.
 */
package com.gh.esp.splash.api;

import com.gh.esp.commonsdk.base.RefreshView;
import com.gh.esp.commonsdk.model.launch.SplashBean;

public interface SplashView extends RefreshView {

    void showSplash(SplashBean splashBean);

    void showError(Throwable e);

    void showMessage(String msg);
}
