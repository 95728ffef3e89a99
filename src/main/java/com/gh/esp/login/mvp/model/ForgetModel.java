/*
 * Reuses every LoginModel request and adds login, which posts a raw JSON body to
 * LoginApi.postLogin for the given app id.
 */
package com.gh.esp.login.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.login.mvp.contract.LoginModel2;
import com.gh.esp.login.mvp.model.entity.LoginResp;
import com.gh.esp.login.mvp.model.network.api.LoginApi;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ForgetModel extends LoginModel implements LoginModel2 {

    public ForgetModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<LoginResp>> login(String appId, String body) {
        LoginApi httpHelper = mRepositoryManager.obtainRetrofitService(LoginApi.class);
        // The caller's string is sent as is with a UTF-8 JSON content type, so it must already be
        // serialised JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        return httpHelper.postLogin(appId, requestBody);
    }
}
