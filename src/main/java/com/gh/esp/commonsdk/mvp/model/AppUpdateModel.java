/*
 * Holds app update details (version name and code, a minimum version, a download address, release
 * notes and a force flag) behind getters and setters that do no checks.
 */
package com.gh.esp.commonsdk.mvp.model;

public class AppUpdateModel {

    private String vname;//VersionName
    /**
     * Versions are kept as strings, so any numeric comparison must parse them first. Unset string
     * fields stay null.
     */
    private String cversion;//VersionCode
    private String mversion;//有更新的最小版本
    private String durl;//下载地址
    private String content;//升级说明
    private boolean isForceUpdate;//是否强制更新

    public String getContent() {
        return content;
    }

    public String getCversion() {
        return cversion;
    }

    public String getDurl() {
        return durl;
    }

    public String getMversion() {
        return mversion;
    }

    public String getVname() {
        return vname;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCversion(String cversion) {
        this.cversion = cversion;
    }

    public void setDurl(String durl) {
        this.durl = durl;
    }

    /**
     * The setter drops the "is" prefix while the field keeps it. When never set, the flag is
     * false.
     */
    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    public void setMversion(String mversion) {
        this.mversion = mversion;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }
}
