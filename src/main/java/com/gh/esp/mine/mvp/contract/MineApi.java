/*
 * Model contract for the mine page. Both calls take a request URL and token and return Observables
 * for the profile data and for the page config.
 */
package com.gh.esp.mine.mvp.contract;

import com.calvatra.arms.mvp.IModel;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.commonsdk.model.MineBean;
import com.gh.esp.mine.mvp.model.entity.MineConfigBean;

import io.reactivex.Observable;

public interface MineApi extends IModel {
    Observable<HttpResult<MineBean>> getMine(String url,String token);
    Observable<HttpResult<MineConfigBean>> getMineConfig(String url,String token);
}
