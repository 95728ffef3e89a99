/*
 * Holds the fields of a forget-password reset request. ForgetPresenter.resetPassword fills every
 * field through the constructor, then fastjson turns the object into the JSON body, reading the
 * values through the getters.
 */
package com.gh.esp.login.mvp.model.entity;

/**
 * @description 忘记密码重置密码的请求对象
 */
public class ForgetReq {
    private String mobile;//手机号码
    private String newPassword;//新密码
    private String smsId;//smsId
    private String smsCode;//短信验证码
    /**
     * graphId and graphCode travel as a pair: the presenter clears the code to "" whenever it has
     * no graph id, so the code is never sent without one.
     */
    private String graphId;//图形验证码ID
    private String graphCode;//图形验证码
    private String system;
    private String type;


    public ForgetReq(String mobile, String newPassword, String smsId, String smsCode, String graphId, String graphCode, String system, String type) {
        this.mobile = mobile;
        // The presenter passes the password after PasswordEncoder.encode, not the typed text.
        this.newPassword = newPassword;
        this.smsId = smsId;
        this.smsCode = smsCode;
        this.graphId = graphId;
        this.graphCode = graphCode;
        // ForgetPresenter fills system and type with the fixed strings "gh" and "ghebapp".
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

    public String getNewPassword() {
        return newPassword;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getSmsId() {
        return smsId;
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

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setType(String type) {
        this.type = type;
    }
}
