/*
 * Request body for sending an SMS code. ForgetPresenter builds it with SMS_OPERATE_TYPE, its
 * current graphId and the captcha text. The graphId may be null or empty when no captcha was
 * shown. The presenter serializes the object with Gson, which reads the fields directly.
 */
package com.gh.esp.login.mvp.model.entity;

public class SmsIdReq {
    private String operateType;
    private String graphId;
    private String mobile;
    private String graphCode;
    private String system;
    private String type;

    /**
     * Because the constant is static, Gson leaves it out of the JSON; it only supplies the
     * operateType value, and the forget-password flow uses it too.
     */
    public static final String SMS_OPERATE_TYPE="login";

    public SmsIdReq(String operateType, String graphId, String mobile, String graphCode, String system, String type) {
        this.operateType = operateType;
        this.graphId = graphId;
        this.mobile = mobile;
        this.graphCode = graphCode;
        this.system = system;
        this.type = type;
    }

    public String getGraphCode() {
        return graphCode;
    }

    public String getGraphId() {
        return graphId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperateType() {
        return operateType;
    }

    public String getSystem() {
        return system;
    }

    public String getType() {
        return type;
    }

    public void setGraphCode(String graphCode) {
        this.graphCode = graphCode;
    }

    public void setGraphId(String graphId) {
        this.graphId = graphId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setType(String type) {
        this.type = type;
    }
}
