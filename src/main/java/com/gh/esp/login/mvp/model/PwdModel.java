/*
 * Password requests for the login flow. Both methods wrap a caller-built JSON string in a request
 * body and send it, with the app id and phone number, through LoginApi, returning the Observable
 * without subscribing.
 */
package com.gh.esp.login.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.commonsdk.http.CommonModel;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.login.mvp.contract.PasswordLoginModel;
import com.gh.esp.login.mvp.model.entity.LoginResp;
import com.gh.esp.login.mvp.model.network.api.LoginApi;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PwdModel extends CommonModel implements PasswordLoginModel {

    public PwdModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<LoginResp>> loginByPassword(String appId, String phoneNum, String body) {
        LoginApi httpHelper = mRepositoryManager.obtainRetrofitService(LoginApi.class);
        // body is sent verbatim as UTF-8 JSON, so the caller must serialise it first.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        // loginByPassword is routed to setPassword on the API.
        return httpHelper.setPassword(appId, phoneNum, requestBody);
    }

    @Override
    public Observable<HttpResult<LoginResp>> loginByPhone(String appId, String phoneNum, String body) {
        LoginApi httpHelper = mRepositoryManager.obtainRetrofitService(LoginApi.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        // loginByPhone is routed to changePassword, with the same app id, phone number and body
        // layout as loginByPassword.
        return httpHelper.changePassword(appId, phoneNum, requestBody);
    }
}//end PwdModel
