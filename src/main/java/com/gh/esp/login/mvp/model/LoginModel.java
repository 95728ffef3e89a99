/*
 * Network side of the login screens: each method obtains the LoginApi Retrofit service from the
 * RepositoryManager and returns the call as an Observable, leaving subscription and threading to
 * the caller. Some calls post caller-built JSON strings; others pass their arguments straight
 * through and append fixed trailing values. ForgetModel extends it to add login.
 */
package com.gh.esp.login.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.commonsdk.http.CommonModel;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.login.mvp.contract.AccountModel;
import com.gh.esp.login.mvp.model.entity.ContentDataResp;
import com.gh.esp.login.mvp.model.entity.GraphResp;
import com.gh.esp.login.mvp.model.entity.LoginResp;
import com.gh.esp.login.mvp.model.entity.SmsIdResp;
import com.gh.esp.login.mvp.model.network.api.LoginApi;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class LoginModel extends CommonModel implements AccountModel {
    public LoginModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * 获取图形验证码
     */
    @Override
    public Observable<HttpResult<GraphResp>> getGraphCode(String appId) {
        LoginApi httpHelper = mRepositoryManager.obtainRetrofitService(LoginApi.class);
        // Returns the captcha lookup for appId unchanged.
        return httpHelper.getGraphCaptcha(appId);
    }


    @Override
    public Observable<ResponseBody> getCaptchaImage(String code) {
        // Returns the raw response body rather than an HttpResult, so the caller reads the stream
        // itself; code goes to downloadGraphCaptcha unchanged.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).downloadGraphCaptcha(code);
    }

    /**
     * 获取短信验证码id
     */
    @Override
    public Observable<HttpResult<SmsIdResp>> getSmsId(String appId, String body) {
        LoginApi httpHelper = mRepositoryManager.obtainRetrofitService(LoginApi.class);
        // body must already be a JSON string; it is sent with a UTF-8 JSON content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        return httpHelper.sendSmsCode(appId, requestBody);
    }


    @Override
    public Observable<HttpResult<LoginResp>> bindAccount(String appId, String xVersion, String smsCode, String keyId, String phoneNum, String userId) {
        // After the caller's six arguments, three fixed strings are appended: "1", "ghebapp" and
        // "gh", the same ones loginWithSmsCode sends.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).loginBySms(appId, xVersion, smsCode, keyId, phoneNum, userId, "1", "ghebapp", "gh");
    }

    @Override
    public Observable<HttpResult<ContentDataResp>> getContentData(String appId) {
        // Always asks for the content under the fixed key "welcomePopup".
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).getPrivacyContent(appId, "welcomePopup");
    }


    @Override
    public Observable<HttpResult<LoginResp>> loginWithSmsCode(String appId, String phoneNum, String smsCode, String keyId, String userId) {
        // Sends through LoginApi.loginByPassword, passing the SMS code and key id along with the
        // same three fixed values as bindAccount.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).loginByPassword(appId, phoneNum, smsCode, keyId, userId, "1", "ghebapp", "gh");
    }
}
