/*
 * Wraps four ApiConfig sections keyed DAT, PRD, STG and UAT, matching the top-level keys of
 * config.json. DebugAppConfigService chooses one section by the ENV_NAME meta-data and falls back
 * to PRD.
 */
package com.gh.esp.commonservice.appconfig.bean;

public class AppConfig {

    private ApiConfig DAT;
    private ApiConfig PRD;
    private ApiConfig STG;
    private ApiConfig UAT;

    public ApiConfig getDAT() {
        return DAT;
    }

    public ApiConfig getPRD() {
        return PRD;
    }

    public ApiConfig getSTG() {
        return STG;
    }

    public ApiConfig getUAT() {
        return UAT;
    }

    public void setDAT(ApiConfig DAT) {
        this.DAT = DAT;
    }

    public void setPRD(ApiConfig PRD) {
        this.PRD = PRD;
    }

    public void setSTG(ApiConfig STG) {
        this.STG = STG;
    }

    public void setUAT(ApiConfig UAT) {
        this.UAT = UAT;
    }
}
