/*
 * LocalConfig provides static helpers over the app's shared preferences. They read and write the
 * local config URL under one key, and write an on/off flag under a second key. Each setter returns
 * the boolean result from SharedPrefUtils.
 */
package com.gh.esp.debug.config;

import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.SharedPrefUtils;

public class LocalConfig {

    public static String getLocalConfigUrl() {
        // Returns null when no URL has been stored, since null is the default passed.
        return SharedPrefUtils.getString(BaseApplication.getContext(), "local_config_url", null);
    }

    public static boolean setLocalConfigUrl(String url) {
        return SharedPrefUtils.putString(BaseApplication.getContext(), "local_config_url", url);
    }

    public static boolean setLocalConfigSwitch(boolean open) {
        return SharedPrefUtils.putBoolean(BaseApplication.getContext(), "local_config_switch", open);
    }
}
