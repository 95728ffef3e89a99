/*
 * Adds one nested object to BaseResp. The update info sits two levels down, under data and then
 * androidUpdate.
 */
package com.gh.esp.commonsdk.mvp.model;

import com.gh.esp.commonsdk.model.BaseResp;

/**
 * Answer of the app config API for propertyCode "appLoading": data holds the Android update info.
 */
public class AppUpdateConfig extends BaseResp {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an outer instance. Either level is null when its key is
     * absent.
     */
    public static class Data {
        private AppUpdateModel androidUpdate;

        public AppUpdateModel getAndroidUpdate() {
            return androidUpdate;
        }

        public void setAndroidUpdate(AppUpdateModel androidUpdate) {
            this.androidUpdate = androidUpdate;
        }
    }
}
