/*
 * Result of login-type calls, the password reset among them. Callers compare the inherited result
 * code with the constants here, and the token getters turn missing values into an empty string.
 */
package com.gh.esp.login.mvp.model.entity;

import android.text.TextUtils;

import com.gh.esp.commonsdk.model.BaseResp;

/**
 * @description 登录返回的Resp
 */
public class LoginResp extends BaseResp {
    /**
     * Result codes matched against getResult(). ForgetPresenter treats only LOGIN_SUCCESS as
     * success and every other code, these two included, as failure.
     */
    public static final String LOGIN_FILE = "1";
    public static final String LOGIN_GRAPHICS = "5";
    public static final String LOGIN_SUCCESS = "0";

    private String resultNew;
    private String token;
    private String refreshToken;
    private String firstLoginFlag;  // 首次登录标志


    public String getFirstLoginFlag() {
        return firstLoginFlag;
    }

    public String getRefreshToken() {
        // Null and empty both map to "", so callers can pass the value on without a null check;
        // getToken does the same.
        return (TextUtils.isEmpty(refreshToken)) ? "" : refreshToken;
    }

    public String getResultNew() {
        return resultNew;
    }

    public String getToken() {
        return (TextUtils.isEmpty(token)) ? "" : token;
    }

    public void setFirstLoginFlag(String firstLoginFlag) {
        this.firstLoginFlag = firstLoginFlag;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setResultNew(String resultNew) {
        this.resultNew = resultNew;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
