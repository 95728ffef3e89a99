package com.gh.esp.commonservice.appconfig.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;

/**
 * App全局配置信息
 *
 */
public interface AppConfigService extends IProvider {

    ApiConfig getApiConfig();

    /**
     * The app's own identifiers (application id, app name) of the current config.
     */
    ApiConfig getAppInfo();

    /**
     * The third-party ids (WeChat, QQ, Bugly, ...) of the current config.
     */
    ApiConfig getConfig();

    /**
     * The local config URL.
     */
    String getLocalConfigUrl();

    /**
     * Returns whether the value was persisted.
     */
    boolean setAppEnv(String env);

    String getAppEnv();

    void refreshApiConfig();
}
