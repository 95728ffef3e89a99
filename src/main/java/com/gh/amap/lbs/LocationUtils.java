/*
 * Static helpers around AMap location results. toBean copies an AMapLocation into an LBSBean,
 * errorMessage maps AMap error codes to Chinese text for the user, getExtraPermissions lists the
 * permissions to request, and log and logLocation write to logcat under one tag. The only instance
 * state is the application context, held by a lazily created singleton.
 */
package com.gh.amap.lbs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationQualityReport;

/**
 * @major 定位结果转换、错误说明及定位所需权限
 */
@SuppressWarnings("unused")
public class LocationUtils {

    private static final String TAG = "AMapLocation";

    /**
     * Marked volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile LocationUtils instance;

    private final Context context;

    private LocationUtils(Context context) {
        // Keeps the application context rather than the activity passed in, so the long-lived
        // singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The activity matters only on the first call; later calls ignore the argument and return the
     * existing instance.
     */
    public static LocationUtils getInstance(Activity activity) {
        if (instance == null) {
            synchronized (LocationUtils.class) {
                if (instance == null) {
                    instance = new LocationUtils(activity);
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 定位需要的权限（Android 10 起另有后台定位权限）
     */
    public static String[] getExtraPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    /**
     * 高德定位结果转为 LBSBean，失败时也填入错误码和错误信息
     */
    public static LBSBean toBean(AMapLocation location) {
        LBSBean bean = new LBSBean();
        // The error code, error info, detail and time are filled before the success check, so a
        // failed result still reports why and when.
        bean.resultCode = location.getErrorCode();
        bean.errorInfo = location.getErrorInfo();
        bean.lbsDetail = location.getLocationDetail();
        bean.time = location.getTime();
        // On any error code the bean keeps its defaults for place, coordinates and quality fields,
        // so resultCode must be checked before reading them.
        if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return bean;
        }
        bean.locationType = location.getLocationType();
        bean.country = location.getCountry();
        bean.province = location.getProvince();
        bean.city = location.getCity();
        bean.cityCode = location.getCityCode();
        bean.adCode = location.getAdCode();
        bean.district = location.getDistrict();
        bean.address = location.getAddress();
        bean.poiName = location.getPoiName();
        bean.latitude = location.getLatitude();
        bean.longitude = location.getLongitude();
        bean.accuracy = location.getAccuracy();
        bean.provider = location.getProvider();
        bean.speed = location.getSpeed();
        bean.bearing = location.getBearing();
        bean.satellites = location.getSatellites();
        AMapLocationQualityReport report = location.getLocationQualityReport();
        // The quality report can be absent; then wifiAble, gpsStatus, gpsSatellites, networkType
        // and netUseTime keep their defaults.
        if (report != null) {
            bean.wifiAble = report.isWifiAble();
            bean.gpsStatus = report.getGPSStatus();
            bean.gpsSatellites = report.getGPSSatellites();
            bean.networkType = report.getNetworkType();
            bean.netUseTime = report.getNetUseTime();
        }
        // lbsLog is set only for successful results, because failures return above.
        bean.lbsLog = location.toString();
        return bean;
    }

    /**
     * 高德定位错误码说明
     */
    public static String errorMessage(int errorCode) {
        // Codes not listed fall to default, which appends the raw number: 99 gives "定位失败，错误码：99".
        switch (errorCode) {
            case AMapLocation.LOCATION_SUCCESS:
                return "定位成功";
            case AMapLocation.ERROR_CODE_INVALID_PARAMETER:
                return "定位失败，参数错误";
            case AMapLocation.ERROR_CODE_FAILURE_WIFI_INFO:
                return "定位失败，单次定位超时";
            case AMapLocation.ERROR_CODE_FAILURE_LOCATION_PARAMETER:
                return "定位失败，请求参数异常";
            case AMapLocation.ERROR_CODE_FAILURE_CONNECTION:
                return "定位失败，网络异常";
            case AMapLocation.ERROR_CODE_FAILURE_PARSER:
                return "定位失败，定位结果解析失败";
            case AMapLocation.ERROR_CODE_FAILURE_LOCATION:
                return "定位失败，定位服务返回定位失败";
            case AMapLocation.ERROR_CODE_FAILURE_AUTH:
                return "定位失败，KEY鉴权失败";
            case AMapLocation.ERROR_CODE_UNKNOWN:
                return "定位失败，Android exception常规错误";
            case AMapLocation.ERROR_CODE_FAILURE_INIT:
                return "定位失败，定位初始化时出现异常";
            case AMapLocation.ERROR_CODE_SERVICE_FAIL:
                return "定位失败，定位客户端启动失败";
            case AMapLocation.ERROR_CODE_FAILURE_CELL:
                return "定位失败，基站信息错误";
            case AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION:
                return "定位失败，缺少定位权限";
            case AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP:
                return "定位失败，未获得WIFI列表和基站信息，且GPS当前不可用";
            case AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES:
                return "定位失败，GPS 定位失败，卫星数量过少";
            case AMapLocation.ERROR_CODE_FAILURE_SIMULATION_LOCATION:
                return "定位失败，定位结果被模拟";
            case AMapLocation.ERROR_CODE_AIRPLANEMODE_WIFIOFF:
                return "定位失败，飞行模式下关闭了WIFI开关";
            case AMapLocation.ERROR_CODE_NOCGI_WIFIOFF:
                return "定位失败，没有插入SIM卡且WIFI开关关闭";
            default:
                return "定位失败，错误码：" + errorCode;
        }
    }

    public static void logLocation(AMapLocation location) {
        // A null location is logged as a fixed message instead of calling toString on null.
        log(location == null ? "AMapLocation is null" : location.toString());
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
