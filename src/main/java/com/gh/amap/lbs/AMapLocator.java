/*
 * Wraps an AMapLocationClient that is configured once by Builder and reports each fix to a
 * LocationCallback as an LBSBean. build copies the builder settings onto an
 * AMapLocationClientOption, and the constructor creates the client with it. startLocation stores
 * the callback, sets started and attaches the listener. The listener turns SDK results into
 * onSuccess or onFailure. stopLocation pauses the client, while destroy releases it for good,
 * after which this instance can no longer locate.
 */
package com.gh.amap.lbs;

import android.app.Notification;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * @major 高德地图定位SDK
 */
@SuppressWarnings("unused")
public class AMapLocator {

    /**
     * Only startLocation sets this; the listener drops results while it is false.
     */
    private boolean started = false;
    private LocationCallback callback;
    private boolean debugEnabled;

    /**
     * 高德地图SDK定位客户端
     */
    private AMapLocationClient client;

    /**
     * 定位监听器
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (debugEnabled) {
                // Logging happens before the started check, so results are logged even when they
                // are dropped.
                LocationUtils.logLocation(aMapLocation);
            }
            if (!started) {
                return;
            }
            if (null == aMapLocation) {
                // A null result is reported with an empty bean, with every field at its default.
                if (callback != null) callback.onFailure(new LBSBean(), "定位失败，AMapLocation is null");
                return;
            }
            int errorCode = aMapLocation.getErrorCode();
            // On failure the bean is still built from the location, so it carries whatever the SDK
            // filled in, along with a message derived from the error code.
            if (errorCode == AMapLocation.LOCATION_SUCCESS) {
                // 定位成功
                if (callback != null) callback.onSuccess(LocationUtils.toBean(aMapLocation));
            } else {
                // 定位失败
                if (callback != null) callback.onFailure(LocationUtils.toBean(aMapLocation), LocationUtils.errorMessage(aMapLocation.getErrorCode()));
            }
        }
    };

    /**
     * 销毁
     */
    public void destroy() {
        if (client != null){
            client.onDestroy();
            // Nulling the client turns later start and stop calls into no-ops; locating again
            // needs a new AMapLocator from Builder.
            client = null;
            if (debugEnabled) {
                LocationUtils.log("销毁定位");
            }
        }
    }

    /**
     * 启动位置定位
     */
    @SuppressWarnings("WeakerAccess")
    public void startLocation(LocationCallback locationCallback) {
        // The callback and flag are stored even when the client is null, but nothing calls back
        // then, because no listener is ever attached.
        this.callback = locationCallback;
        started = true;
        if (client == null) {
            return;
        }
        // The listener is attached on every start, before the client starts.
        client.setLocationListener(locationListener);
        client.startLocation();
        if (debugEnabled) {
            LocationUtils.log("启动定位");
        }
    }

    /**
     * 停止定位
     */
    @SuppressWarnings("WeakerAccess")
    public void stopLocation() {
        if (client != null) {
            client.stopLocation();
            if (debugEnabled) {
                LocationUtils.log("停止定位");
            }
        }
    }


    private AMapLocator(Builder builder) {
        try {
            // The option was filled by build, so the settings apply to this client.
            client = new AMapLocationClient(builder.context);
            client.setLocationOption(builder.option);
        } catch (Exception e) {
            // location 6.5.1 refuses a client until the user's privacy consent is given; the
            // client then stays null, so starting and stopping locate nothing.
        }
        this.debugEnabled = builder.debug;
        Notification notification = builder.notification;
    }


    /**
     * Defaults: high-accuracy mode, default geo language, HTTP protocol, a 30 000 ms timeout, a
     * 2000 ms interval, and address, Wi-Fi scan and cache all on. Only onceLocation and debug have
     * setters here; every other field keeps its default.
     */
    public static class Builder {
        private AMapLocationClientOption option;
        private Context context;
        private boolean debug;
        private Notification notification;
        private AMapLocationClientOption.AMapLocationMode locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
        private AMapLocationClientOption.GeoLanguage geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT;
        private AMapLocationClientOption.AMapLocationProtocol protocol = AMapLocationClientOption.AMapLocationProtocol.HTTP;

        /**
         * 设置是否优先返回GPS定位结果
         */
        private boolean gpsFirst;

        /**
         * 设置定位超时时间
         */
        private long httpTimeout = 30 * 1000;

        /**
         * 设置定位间隔,单位毫秒
         */
        private int interval = 2000;


        /**
         * 设置定位同时是否需要返回地址描述
         */
        private boolean needAddress = true;

        /**
         * 设置是否单次定位
         */
        private boolean onceLocation;

        /**
         * 设置单次定位是否获取最近精度最高的一次定位结果
         */
        private boolean onceLocationLatest;

        /**
         * 设置是否使用传感器
         */
        private boolean sensorEnable;

        /**
         * 设置是否开启wifi扫描
         */
        private boolean wifiScan = true;

        /**
         * 设置是否开启本地定位缓存
         */
        private boolean cacheEnabled = true;

        public Builder(Context context) {
            this.context = context;
            // A fresh option per builder, so settings do not leak between builders.
            option = new AMapLocationClientOption();
        }

        /**
         * Each call writes every field onto the same option and creates a new client.
         */
        public AMapLocator build() {
            // 设置定位模式
            option.setLocationMode(locationMode);
            // 设置返回地址语言
            option.setGeoLanguage(geoLanguage);
            // 设置基站请求协议 https、http
            AMapLocationClientOption.setLocationProtocol(protocol);
            // 设置是否优先返回GPS定位结果
            option.setGpsFirst(gpsFirst);
            // 单次定位超时时间
            option.setHttpTimeOut(httpTimeout);
            // 设置定位间隔
            option.setInterval(interval);
            // 设置是否返回地址信息
            option.setNeedAddress(needAddress);
            // 单次定位
            option.setOnceLocation(onceLocation);
            // 单次定位-获取最近精度最高的一次定位结果
            option.setOnceLocationLatest(onceLocationLatest);
            // 是否使用传感器
            option.setSensorEnable(sensorEnable);
            // 设置是否开启wifi扫描
            option.setWifiScan(wifiScan);
            // 是否开启本地定位缓存
            option.setLocationCacheEnable(cacheEnabled);
            // 返回创建
            return new AMapLocator(this);
        }

        public Builder setOnceLocation(boolean onceLocation) {
            this.onceLocation = onceLocation;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }
    }
}
