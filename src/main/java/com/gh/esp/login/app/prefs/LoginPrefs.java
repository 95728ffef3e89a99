/*
 * Static getters and setters that keep the last login job number and phone in shared preferences
 * through the application context.
 */
package com.gh.esp.login.app.prefs;

import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.SharedPrefUtils;

public class LoginPrefs {

    public static String getLoginJobNum(){
        // Returns null when no job number has been saved yet; getLoginPhone behaves the same way.
        return  SharedPrefUtils.getString(BaseApplication.getContext(), "login_job_num",null);
    }

    public static String getLoginPhone(){
        return  SharedPrefUtils.getString(BaseApplication.getContext(), "login_phone",null);
    }

    public static boolean setLoginJobNum(String jobNum){
        // Passes back the boolean that SharedPrefUtils.putString returns for the write.
        return  SharedPrefUtils.putString(BaseApplication.getContext(), "login_job_num",jobNum);
    }

    public static boolean setLoginPhone(String phone){
        return  SharedPrefUtils.putString(BaseApplication.getContext(), "login_phone",phone);
    }

}
