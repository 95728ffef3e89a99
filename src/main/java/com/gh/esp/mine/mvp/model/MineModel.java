/*
 * Fetches the MineBean data and the MineConfigBean configuration through the MineModelApi service
 * obtained from the repository manager. Each request is returned as an Observable for the caller
 * to subscribe to.
 */
package com.gh.esp.mine.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.calvatra.arms.mvp.BaseModel;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.commonsdk.model.MineBean;
import com.gh.esp.mine.mvp.contract.MineApi;
import com.gh.esp.mine.mvp.model.api.service.MineModelApi;
import com.gh.esp.mine.mvp.model.entity.MineConfigBean;

import io.reactivex.Observable;

public class MineModel extends BaseModel implements MineApi {

    public MineModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<MineBean>> getMine(String url, String token) {
        return mRepositoryManager.obtainRetrofitService(MineModelApi.class).fetchMineInfo(url, token);
    }

    @Override
    public Observable<HttpResult<MineConfigBean>> getMineConfig(String url, String version) {
        // Following MineModelApi.fetchConfig's parameter order, this sends propertyCode "appmine",
        // appVersion "10008" and the caller's version as configVersion.
        return mRepositoryManager.obtainRetrofitService(MineModelApi.class).fetchConfig(url, "appmine", String.valueOf(10008), version);
    }
}
