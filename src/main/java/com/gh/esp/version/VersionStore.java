/*
 * Keeps a version name string in shared preferences through the application context; reads return
 * "0" when nothing has been stored yet.
 */
package com.gh.esp.version;

import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.SharedPrefUtils;

public class VersionStore {
    public static String  getVersionName(){
        return SharedPrefUtils.getString(BaseApplication.getContext(), "version_name", "0");
    }

    public static void setVersionName(String versionNam){
         SharedPrefUtils.putString(BaseApplication.getContext(), "version_name", versionNam);
    }
}
