/*
 * DebugView is the view contract that the presenter calls back with a loaded AppConfig and a flag
 * saying whether it was a test request.
 */
package com.gh.esp.debug.contract;

import com.calvatra.arms.mvp.IView;
import com.gh.esp.commonservice.appconfig.bean.AppConfig;

public interface DebugView extends IView {

    void showConfig(AppConfig appConfig, boolean local);
}
