/*
 * Mutable bean holding one environment's settings: its app identity, config version, environment
 * tag, endpoint paths for login, tokens and passwords, page and feature endpoints, third-party
 * service ids and a graph URL. It carries no logic. Data enters through the setters when a JSON
 * parser builds it, as DebugAppConfigService does from config.json and from the cached JSON
 * string. Data leaves through the getters when the object is serialized back to JSON or read by
 * callers.
 */
package com.gh.esp.commonservice.appconfig.bean;

/**
 * API配置信息
 */
public class ApiConfig {

    /**
     * App identity values; DebugAppConfigService.getAppInfo returns this whole object rather than
     * only these two fields.
     */
    private String appName;
    private String applicationId;

    /**
     * configVersion is the only value DebugAppConfigService logs when it reads the cached config.
     * evnTag keeps its spelling because the JSON key is matched through the accessor name.
     */
    private String configVersion;
    private String evnTag;
    /**
     * Authentication-related endpoints (login, token check and refresh, password set, reset and
     * check, logout), plus the endpoint for the app config itself.
     */
    private String loginApi;
    private String loginPwdApi;
    private String checkTokenApi;
    private String refreshTokenApi;
    private String setPwdApi;
    private String forgetPwdApi;
    private String checkPwdApi;
    private String appConfigApi;
    private String logoutApi;

    /**
     * Endpoints for pages and features: home, function and mine screens, messaging, sharing, graph
     * data, report export and preview, and image upload.
     */
    private String homeApi;
    private String functionApi;
    private String mineApi;
    private String sendMsgApi;
    private String msgContentApi;
    private String sharePostApi;
    private String getGraphApi;
    private String exportReportApi;
    private String previewReportApi;
    private String uploadImageApi;

    /**
     * Third-party service ids and the graph base URL. DebugAppConfigService stores them in shared
     * preferences together with the rest of this object.
     */
    private String buglyId;
    private String aMapId;
    private String qqId;
    private String wxAppId;
    private String wxSecretId;
    private String talkingDataId;
    private String graphUrl;

    /**
     * Every getter returns its field as stored. A key missing from the JSON reads as null here,
     * with no default value, unlike the list getters in Msg.
     */
    public String getAppConfigApi() {
        return appConfigApi;
    }

    public String getAppName() {
        return appName;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getBuglyId() {
        return buglyId;
    }

    public String getCheckPwdApi() {
        return checkPwdApi;
    }

    public String getCheckTokenApi() {
        return checkTokenApi;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public String getEvnTag() {
        return evnTag;
    }

    public String getExportReportApi() {
        return exportReportApi;
    }

    public String getForgetPwdApi() {
        return forgetPwdApi;
    }

    public String getFunctionApi() {
        return functionApi;
    }

    /**
     * The doubled Get comes from the field name getGraphApi, so the JSON property stays
     * getGraphApi.
     */
    public String getGetGraphApi() {
        return getGraphApi;
    }

    public String getGraphUrl() {
        return graphUrl;
    }

    public String getHomeApi() {
        return homeApi;
    }

    public String getLoginApi() {
        return loginApi;
    }

    public String getLoginPwdApi() {
        return loginPwdApi;
    }

    public String getLogoutApi() {
        return logoutApi;
    }

    public String getMineApi() {
        return mineApi;
    }

    public String getMsgContentApi() {
        return msgContentApi;
    }

    public String getPreviewReportApi() {
        return previewReportApi;
    }

    public String getUploadImageApi() {
        return uploadImageApi;
    }

    public String getQqId() {
        return qqId;
    }

    public String getRefreshTokenApi() {
        return refreshTokenApi;
    }

    public String getSendMsgApi() {
        return sendMsgApi;
    }

    public String getSetPwdApi() {
        return setPwdApi;
    }

    public String getSharePostApi() {
        return sharePostApi;
    }

    public String getTalkingDataId() {
        return talkingDataId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxSecretId() {
        return wxSecretId;
    }

    /**
     * The accessor pair keeps the lower-case a of the field aMapId. Because JSON mapping follows
     * the accessor names, renaming these accessors can change which key is read and written.
     */
    public String getaMapId() {
        return aMapId;
    }

    /**
     * Setters store any value, including null or empty strings, without checking it. JSON parsing
     * fills the object through them.
     */
    public void setAppConfigApi(String appConfigApi) {
        this.appConfigApi = appConfigApi;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setBuglyId(String buglyId) {
        this.buglyId = buglyId;
    }

    public void setCheckPwdApi(String checkPwdApi) {
        this.checkPwdApi = checkPwdApi;
    }

    public void setCheckTokenApi(String checkTokenApi) {
        this.checkTokenApi = checkTokenApi;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public void setEvnTag(String evnTag) {
        this.evnTag = evnTag;
    }

    public void setExportReportApi(String exportReportApi) {
        this.exportReportApi = exportReportApi;
    }

    public void setForgetPwdApi(String forgetPwdApi) {
        this.forgetPwdApi = forgetPwdApi;
    }

    public void setFunctionApi(String functionApi) {
        this.functionApi = functionApi;
    }

    public void setGetGraphApi(String getGraphApi) {
        this.getGraphApi = getGraphApi;
    }

    public void setGraphUrl(String graphUrl) {
        this.graphUrl = graphUrl;
    }

    public void setHomeApi(String homeApi) {
        this.homeApi = homeApi;
    }

    public void setLoginApi(String loginApi) {
        this.loginApi = loginApi;
    }

    public void setLoginPwdApi(String loginPwdApi) {
        this.loginPwdApi = loginPwdApi;
    }

    public void setLogoutApi(String logoutApi) {
        this.logoutApi = logoutApi;
    }

    public void setMineApi(String mineApi) {
        this.mineApi = mineApi;
    }

    public void setMsgContentApi(String msgContentApi) {
        this.msgContentApi = msgContentApi;
    }

    public void setPreviewReportApi(String previewReportApi) {
        this.previewReportApi = previewReportApi;
    }

    public void setUploadImageApi(String uploadImageApi) {
        this.uploadImageApi = uploadImageApi;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public void setRefreshTokenApi(String refreshTokenApi) {
        this.refreshTokenApi = refreshTokenApi;
    }

    public void setSendMsgApi(String sendMsgApi) {
        this.sendMsgApi = sendMsgApi;
    }

    public void setSetPwdApi(String setPwdApi) {
        this.setPwdApi = setPwdApi;
    }

    public void setSharePostApi(String sharePostApi) {
        this.sharePostApi = sharePostApi;
    }

    public void setTalkingDataId(String talkingDataId) {
        this.talkingDataId = talkingDataId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public void setWxSecretId(String wxSecretId) {
        this.wxSecretId = wxSecretId;
    }

    public void setaMapId(String aMapId) {
        this.aMapId = aMapId;
    }
}
