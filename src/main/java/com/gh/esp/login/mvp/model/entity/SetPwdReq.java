/*
 * Carries a set-password or change-password request. Its fields are fixed at construction because
 * there are no setters. The four-argument constructor leaves oldPassword null and the
 * five-argument one fills it, so the constructor a caller picks decides whether oldPassword holds
 * a value.
 */
package com.gh.esp.login.mvp.model.entity;

public class SetPwdReq {
    private String firstLoginFlag;//是否首次登录
    private String type;
    private String system;
    private String oldPassword;//current password
    private String newPassword;

    /**
     * newPassword is the second argument here but the third in the other constructor, so switching
     * constructors shifts the argument positions too.
     */
    public SetPwdReq(String firstLoginFlag, String newPassword, String type, String system) {
        this.firstLoginFlag = firstLoginFlag;
        this.newPassword = newPassword;
        this.type = type;
        this.system = system;
    }

    public SetPwdReq(String firstLoginFlag, String oldPassword, String newPassword, String type, String system) {
        this.firstLoginFlag = firstLoginFlag;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.type = type;
        this.system = system;
    }

    public String getFirstLoginFlag() {
        return firstLoginFlag;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getSystem() {
        return system;
    }

    public String getType() {
        return type;
    }
}
