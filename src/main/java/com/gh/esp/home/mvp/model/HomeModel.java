/*
 * Fetches the home-page data and the home pop-up configuration through the HomeApi Retrofit
 * service obtained from the repository manager. Each method returns the service's Observable
 * without subscribing, so no request is sent until a caller subscribes.
 */
package com.gh.esp.home.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.calvatra.arms.mvp.BaseModel;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.home.contract.HomeModel2;
import com.gh.esp.home.mvp.model.api.HomeApi;
import com.gh.esp.home.mvp.model.entity.HomeBean;
import com.gh.esp.home.mvp.model.entity.PopBean;

import io.reactivex.Observable;

public class HomeModel extends BaseModel implements HomeModel2 {

    public HomeModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<HomeBean>> fetchHome(String url, String token) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getHomeData(url,token);
    }

    @Override
    public Observable<HttpResult<PopBean>> fetchPop(String url, String configVersion) {
        // The property code "homePop" and the app version string are fixed here. Only url and
        // configVersion come from the caller.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getPop(url, "homePop",String.valueOf(10008),configVersion);
    }

}
