/*
 * Sends logout through CommonApi.checkUnbind, using the Retrofit service that the repository
 * manager provides.
 */
package com.gh.esp.mine.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.calvatra.arms.mvp.BaseModel;
import com.gh.esp.commonsdk.http.CommonApi;
import com.gh.esp.commonsdk.model.BaseResp;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.mine.mvp.contract.AppConfigApi;

import io.reactivex.Observable;

/**
 * logout sends no body fields; both extra checkUnbind arguments are empty strings.
 */
public class SettingModel extends BaseModel implements AppConfigApi {

    public SettingModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<BaseResp>> logout(String url) {
        // Unlike LogOutModel, no token is sent and only the URL varies per call. The Observable is
        // returned without being subscribed.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).checkUnbind(url, "", "");
    }
}
