/*
 * Stores and reads two SharedPreferences entries: a device-info JSON string under device_info and
 * a route config JSON string under route_config. saveDeviceInfo, also reached through init,
 * gathers device id, model, OS version, platform and app version into a DeviceInfo and serializes
 * it with fastjson; getRouteConfig parses the stored route string back into a JSONObject. Reads
 * return null until the matching save has run. Most other methods are aliases.
 */
package com.gh.esp.util2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.SharedPrefUtils;
import com.gh.esp.commonsdk.model.DeviceInfo;

public class AppConfigUtils {
    public static String getDeviceInfo(){
        return SharedPrefUtils.getString(BaseApplication.getContext(),"device_info", null);
    }
    public static JSONObject getRouteConfig(){
        String data = SharedPrefUtils.getString(BaseApplication.getContext(),"route_config", null);
        // A null or empty stored value returns null instead of being parsed.
        if(!TextUtils.isEmpty(data)){
            return JSON.parseObject(data);
        }else {
            return null;
        }
    }
    public static boolean saveDeviceInfo(){
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setId(DeviceIdUtils.getDeviceId());
        deviceInfo.setModel(DeviceUtils.getModel());//手机型号
        deviceInfo.setOversion(DeviceUtils.getSDKVersionName());//系统版本
        deviceInfo.setSource("Android");//系统名称：Android
        deviceInfo.setAversion(AppUtils.getAppVersionName());//客户端版本号
        return  SharedPrefUtils.putString(BaseApplication.getContext(),"device_info",
                JSON.toJSONString(deviceInfo));
    }

    public static boolean saveRouteConfig(String routeConfig){
        return SharedPrefUtils.putString(BaseApplication.getContext(), "route_config",routeConfig);
    }

    public static boolean init(){
        return saveDeviceInfo();
    }

    public static String getDevice(){
        return getDeviceInfo();
    }

    /**
     * Returns the whole device-info JSON string, not only its id field.
     */
    public static String getDeviceId(){
        return getDeviceInfo();
    }

    public static boolean initRouterTable(String routeConfig){
        return saveRouteConfig(routeConfig);
    }

    public static JSONObject getRouterTable(){
        return getRouteConfig();
    }

    public static JSONObject getAppConfig(){
        return getRouteConfig();
    }
}
