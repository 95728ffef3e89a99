package com.gh.esp.mine.mvp.contract;

import com.calvatra.arms.mvp.IModel;
import com.gh.esp.commonsdk.model.BaseResp;
import com.gh.esp.commonsdk.model.HttpResult;

import io.reactivex.Observable;

public interface FeedbackModelApi extends IModel {
    /**
     * Sends the logout request with the token to the given url; the reply carries only the common
     * response fields.
     */
    Observable<HttpResult<BaseResp>> logout(String url,String token);
}
