package com.gh.esp.mine.mvp.contract;

import com.calvatra.arms.mvp.IModel;
import com.gh.esp.commonsdk.model.BaseResp;
import com.gh.esp.commonsdk.model.HttpResult;

import io.reactivex.Observable;

public interface AppConfigApi extends IModel {
    /**
     * Sends the logout request to the given url without a token.
     */
    Observable<HttpResult<BaseResp>> logout(String url);
}
