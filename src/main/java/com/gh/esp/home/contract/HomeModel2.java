package com.gh.esp.home.contract;

import com.calvatra.arms.mvp.IModel;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.home.mvp.model.entity.HomeBean;
import com.gh.esp.home.mvp.model.entity.PopBean;

import io.reactivex.Observable;

public interface HomeModel2 extends IModel {

    /**
     * Both arguments are passed through as given.
     */
    Observable<HttpResult<HomeBean>> fetchHome(String url, String token);

    /**
     * Requests the pop payload from the url for the given config version.
     */
    Observable<HttpResult<PopBean>> fetchPop(String url, String configVersion);
}
