/*
 * Holds one installed app's label, icon, package name and version as plain fields with getters and
 * setters; nothing is validated or derived.
 */
package com.gh.esp.mine.mvp.model.entity;

import android.graphics.drawable.Drawable;

/**
 * An installed app (an app store) as the rate-app dialog lists it: label, icon and package.
 */
public class AppInfo {
    private String appName;
    private Drawable appIcon;
    private String packageName;
    /**
     * versionCode and versionName stay 0 and null unless a caller sets them.
     */
    private int versionCode;
    private String versionName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
