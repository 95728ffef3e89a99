/*
 * Implements the splash module's data interface by forwarding each call to the Retrofit service
 * with the same simple name, which it obtains from the repository manager on every call. Each
 * method adds a fixed propertyCode and the app version, so callers supply only the address and the
 * config version.
 */
package com.gh.esp.splash.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.commonsdk.http.CommonModel;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.splash.api.SplashApi;
import com.gh.esp.splash.mvp.model.entity.LaunchConfig;
import com.gh.esp.splash.mvp.model.entity.MsgTypeEntity;
import com.gh.esp.splash.mvp.model.entity.TabBean;

import io.reactivex.Observable;

public class SplashModel extends CommonModel implements SplashApi {

    public SplashModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<TabBean>> getTabs(String url, String configVersion) {
        // The fully qualified name picks the Retrofit interface because the SplashApi this class
        // implements has the same simple name; String.valueOf(10008) gives the query text 10008.
        return mRepositoryManager.obtainRetrofitService(com.gh.esp.splash.mvp.model.api.service.SplashApi.class)
                .getTabConfig(url,"tabConfig",String.valueOf(10008),configVersion);
    }

    @Override
    public Observable<HttpResult<LaunchConfig>> getLaunchConfig(String url, String configVersion) {
        return mRepositoryManager.obtainRetrofitService(com.gh.esp.splash.mvp.model.api.service.SplashApi.class)
                .getLaunchConfig(url,"appLoading",String.valueOf(10008),configVersion);
    }

    @Override
    public Observable<HttpResult<MsgTypeEntity>> getMsgType(String url, String configVersion) {
        return mRepositoryManager.obtainRetrofitService(com.gh.esp.splash.mvp.model.api.service.SplashApi.class)
                .getMsgType(url,"message",String.valueOf(10008),configVersion);
    }
}
