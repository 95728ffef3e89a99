/*
 * Returns a per-install identifier cached in shared preferences under "device_id": the cache is
 * read first, then ANDROID_ID, else a random UUID.
 */
package com.gh.esp.util2;

import android.provider.Settings;
import android.text.TextUtils;

import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.SharedPrefUtils;

import java.util.UUID;

public class DeviceIdUtils {
    /**
     * 设备唯一标识：首次取 ANDROID_ID（取不到时随机生成），保存后一直使用同一个值
     */
    public static String getDeviceId(){
        String deviceId = SharedPrefUtils.getString(BaseApplication.getContext(), "device_id", null);
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        deviceId = Settings.Secure.getString(BaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // 9774d56d682e549c 是部分设备共用的无效值
        if (TextUtils.isEmpty(deviceId) || "9774d56d682e549c".equals(deviceId)) {
            // 32 hex characters: the 36-character UUID with its four dashes removed.
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        // Saving before returning makes later calls take the early return, so the value stays
        // fixed until the preference is cleared.
        SharedPrefUtils.putString(BaseApplication.getContext(), "device_id", deviceId);
        return deviceId;
    }
}
