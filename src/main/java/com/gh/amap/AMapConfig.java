/*
 * Static accessors that store the AMap SDK settings in shared preferences through the application
 * context: a background flag, the API key, privacy consent and a location string. Every getter
 * reads its key on each call, so stored values survive restarts. Only setPrivacyAgreed also pushes
 * its value to AMapLocationClient.
 */
package com.gh.amap;

import com.amap.api.location.AMapLocationClient;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.SharedPrefUtils;

import java.io.Serializable;

/**
 * @major 高德地图静态配置
 */
public class AMapConfig implements Serializable {

    public static boolean isBackground() {
        return SharedPrefUtils.getBoolean(BaseApplication.getContext(), "AMap_SDK_BACKGROUND", false);
    }

    public static void setBackground(boolean background) {
        SharedPrefUtils.putBoolean(BaseApplication.getContext(), "AMap_SDK_BACKGROUND", background);
    }

    public static String getAMapKey() {
        // Null until a key has been stored; AMapInitModule hands this value to
        // AMapLocationClient.setApiKey.
        return SharedPrefUtils.getString(BaseApplication.getContext(), "AMap_SDK_INIT_CONFIG", null);
    }

    public static void setAMapKey(String apiKey) {
        SharedPrefUtils.putString(BaseApplication.getContext(), "AMap_SDK_INIT_CONFIG", apiKey);
    }

    /**
     * Whether the user has agreed to the privacy terms; false until then. The location SDK refuses
     * any use until it is told so, at each start and when the user agrees.
     */
    public static boolean isPrivacyAgreed() {
        return SharedPrefUtils.getBoolean(BaseApplication.getContext(), "AMap_SDK_PRIVACY_AGREED", false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        // The preference is written before the SDK calls, so isPrivacyAgreed already returns the
        // new answer.
        SharedPrefUtils.putBoolean(BaseApplication.getContext(), "AMap_SDK_PRIVACY_AGREED", agreed);
        // Both flags of the privacy-show call get the same value as the agree call, so revoking
        // clears all three.
        AMapLocationClient.updatePrivacyShow(BaseApplication.getContext(), agreed, agreed);
        AMapLocationClient.updatePrivacyAgree(BaseApplication.getContext(), agreed);
    }

    public static String getLocationData() {
        // Kept as an opaque string with no format checked here; null when nothing was saved.
        return SharedPrefUtils.getString(BaseApplication.getContext(), "AMap_SDK_LOCATION_DATA", null);
    }

    public static void setLocationData(String locationData) {
        SharedPrefUtils.putString(BaseApplication.getContext(), "AMap_SDK_LOCATION_DATA", locationData);
    }
}
