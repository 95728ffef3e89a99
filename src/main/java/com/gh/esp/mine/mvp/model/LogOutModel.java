/*
 * Sends the logout request through the Retrofit service for CommonApi that the repository manager
 * provides.
 */
package com.gh.esp.mine.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.calvatra.arms.mvp.BaseModel;
import com.gh.esp.commonsdk.http.CommonApi;
import com.gh.esp.commonsdk.model.BaseResp;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.mine.mvp.contract.FeedbackModelApi;

import io.reactivex.Observable;

/**
 * This model's logout request goes to CommonApi.checkUnbind.
 */
public class LogOutModel extends BaseModel implements FeedbackModelApi {

    public LogOutModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<BaseResp>> logout(String url, String token) {
        // The token fills checkUnbind's second argument and the third is always an empty string.
        // The Observable is handed back unsubscribed, which leaves threading and error handling to
        // the caller.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).checkUnbind(url, token, "");
    }
}
