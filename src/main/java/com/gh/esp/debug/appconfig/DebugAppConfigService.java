/*
 * ARouter-registered AppConfigService that chooses an API configuration from the bundled
 * config.json by the ENV_NAME manifest meta-data and caches it as JSON in shared preferences under
 * current_config. getApiConfig returns the cached copy, building and storing it on first use.
 * refreshApiConfig rebuilds it from the asset and overwrites the cache. init must run first,
 * because setAppEnv and getAppEnv use the context it stores, and loading the config calls
 * setAppEnv.
 */
package com.gh.esp.debug.appconfig;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.SharedPrefUtils;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;
import com.gh.esp.commonservice.appconfig.bean.AppConfig;
import com.gh.esp.commonservice.appconfig.service.AppConfigService;
import com.gh.esp.debug.config.LocalConfig;
import timber.log.Timber;

@Route(path = "/debug/service/AppConfigService", name = "App全局配置信息")
public class DebugAppConfigService implements AppConfigService {
    private Context appContext;

    private ApiConfig loadApiConfig() {
        // The whole asset is parsed on every load, and then one of its four sections is selected.
        AppConfig config = JSON.parseObject(ResourceUtils.readAssets2String("config.json"), AppConfig.class);
        String envName = "PRD";
        try {
            ApplicationInfo applicationInfo = BaseApplication.getInstance().getPackageManager().getApplicationInfo(BaseApplication.getInstance().getPackageName(), 128);
            if (applicationInfo != null) {
                // If the meta-data has no ENV_NAME entry, envName becomes null. Null then matches
                // none of the checks below, so the PRD section is returned while null is passed to
                // setAppEnv.
                envName = applicationInfo.metaData.getString("ENV_NAME");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Records the chosen environment name before the section is picked, so getAppEnv reflects
        // the last load.
        setAppEnv(envName);
        if (TextUtils.equals(envName, "DAT")) {
            return config.getDAT();
        }
        if (TextUtils.equals(envName, "STG")) {
            return config.getSTG();
        }
        if (TextUtils.equals(envName, "UAT")) {
            return config.getUAT();
        }
        return config.getPRD();
    }

    public boolean saveCurrentConfig(String jsonString) {
        return SharedPrefUtils.putString(BaseApplication.getInstance(), "current_config", jsonString);
    }

    @Override
    public ApiConfig getApiConfig() {
        // A missing or empty cache entry triggers a load from the asset, so the first call also
        // persists the chosen config. Later calls ignore any change to the asset or meta-data
        // until refreshApiConfig runs.
        String cfg = SharedPrefUtils.getString(BaseApplication.getInstance(), "current_config", null);
        if (TextUtils.isEmpty(cfg)) {
            ApiConfig config = loadApiConfig();
            saveCurrentConfig(JSON.toJSONString(config));
            return config;
        }
        ApiConfig config = JSON.parseObject(cfg, ApiConfig.class);
        // The stored config holds secrets, so only its version is logged
        Timber.tag("AppConfig").d("API 配置%s", config == null ? null : config.getConfigVersion());
        return config;
    }

    @Override
    public ApiConfig getAppInfo() {
        return getApiConfig();
    }

    @Override
    public ApiConfig getConfig() {
        return getApiConfig();
    }

    @Override
    public boolean setAppEnv(String env) {
        return SharedPrefUtils.putString(this.appContext, "app_env", env);
    }

    @Override
    public String getAppEnv() {
        // Returns PRD until an environment name has been stored.
        return SharedPrefUtils.getString(this.appContext, "app_env", "PRD");
    }

    @Override
    public void init(Context context) {
        this.appContext = context;
    }

    @Override
    public void refreshApiConfig() {
        saveCurrentConfig(JSON.toJSONString(loadApiConfig()));
    }

    @Override
    public String getLocalConfigUrl() {
        return LocalConfig.getLocalConfigUrl();
    }

}
