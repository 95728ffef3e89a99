package com.gh.esp.mine.mvp.contract;

import com.calvatra.arms.mvp.IModel;
import com.gh.esp.commonsdk.model.BaseResp;
import com.gh.esp.commonsdk.model.HttpResult;

import io.reactivex.Observable;

public interface AppConfigApi extends IModel {
    /**
     * Fetches app config with only a token; no url is passed, unlike the other contracts.
     */
    Observable<HttpResult<BaseResp>> getAppConfig(String token);
}
