/*
 * Gson model of a launch configuration response. It groups an update model, a FlashBean, a list of
 * home icon strings, several URL and environment strings, and a show string. The @SerializedName
 * annotations map the JSON keys DAT_url, home_icons, PRD_url and STG_url onto camel-case fields,
 * and the other fields bind by their own names. Only getHomeIcons replaces a missing value.
 */
package com.gh.esp.commonsdk.model.launch;

import com.gh.esp.commonsdk.mvp.model.AppUpdateModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SplashBean {

    /**
     * Gson binds by field name, not by accessor name, so this field still reads the JSON key
     * aupdate even though its accessors are named getAndroidUpdate and setAndroidUpdate.
     */
    private AppUpdateModel aupdate;
    @SerializedName("DAT_url")
    private String datUrl;
    private FlashBean flash;
    @SerializedName("home_icons")
    private List<String> homeIcons;
    private String prdEnvironment;
    @SerializedName("PRD_url")
    private String prdUrl;
    private String preEnvironment;
    private String show;
    @SerializedName("STG_url")
    private String stgUrl;

    public AppUpdateModel getAndroidUpdate() {
        return aupdate;
    }

    public String getDatUrl() {
        return datUrl;
    }

    public FlashBean getFlash() {
        return flash;
    }

    public List<String> getHomeIcons() {
        // When home_icons is absent, a new empty list is returned on each call, so callers can
        // iterate without a null check. Items added to that list are lost, because the field stays
        // null.
        return homeIcons == null ? new ArrayList<>() : homeIcons;
    }

    public String getPrdEnvironment() {
        return prdEnvironment;
    }

    public String getPrdUrl() {
        return prdUrl;
    }

    public String getPreEnvironment() {
        return preEnvironment;
    }

    public String getShow() {
        return show;
    }

    public String getStgUrl() {
        return stgUrl;
    }

    public void setAndroidUpdate(AppUpdateModel aupdate) {
        this.aupdate = aupdate;
    }

    public void setDatUrl(String datUrl) {
        this.datUrl = datUrl;
    }

    public void setFlash(FlashBean flash) {
        this.flash = flash;
    }

    public void setHomeIcons(List<String> homeIcons) {
        this.homeIcons = homeIcons;
    }

    public void setPrdEnvironment(String prdEnvironment) {
        this.prdEnvironment = prdEnvironment;
    }

    public void setPrdUrl(String prdUrl) {
        this.prdUrl = prdUrl;
    }

    public void setPreEnvironment(String preEnvironment) {
        this.preEnvironment = preEnvironment;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setStgUrl(String stgUrl) {
        this.stgUrl = stgUrl;
    }
}
