/*
 * Serializable carrier for one location result that AMapLocator passes to LocationCallback. All
 * fields are public and mutable. A null SDK result arrives as a bean with every field at its
 * default: null, zero or false.
 */
package com.gh.amap.lbs;

import java.io.Serializable;

/**
 * @major 定位结果数据
 */
public class LBSBean implements Serializable {
    public String country;
    public String province;
    public String city;
    public String cityCode;
    public String adCode;
    public String district;
    public String address;
    public String errorInfo;
    public int locationType;
    public String lbsLog;
    public double latitude;
    public double longitude;
    public float accuracy;
    public String provider;
    public float speed;
    public float bearing;
    public String poiName;
    public int satellites;
    public int gpsStatus;
    public boolean wifiAble;
    public String lbsDetail;
    public String networkType;
    public long netUseTime;
    public int gpsSatellites;
    public int resultCode;
    public long time;

}
