package com.gh.esp.home.contract;

import com.calvatra.arms.mvp.IModel;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.home.mvp.model.entity.HomeBean;
import com.gh.esp.home.mvp.model.entity.PopBean;

import io.reactivex.Observable;

public interface HomeModel2 extends IModel {

    /**
     * Both keys are passed through as given; cacaheKey is spelled as it stands.
     */
    Observable<HttpResult<HomeBean>> fetchHome(String cacaheKey, String reqKey);

    /**
     * Takes the same key pair as fetchHome, for the pop payload.
     */
    Observable<HttpResult<PopBean>> fetchPop(String cacaheKey, String reqKey);
}
