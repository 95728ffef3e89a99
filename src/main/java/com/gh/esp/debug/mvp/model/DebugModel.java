/*
 * DebugModel is the model for the debug screen. It asks the framework's repository manager for a
 * Retrofit ConfigApiService and issues a GET to the given absolute URL, returning the parsed
 * AppConfig as an Observable.
 */
package com.gh.esp.debug.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.calvatra.arms.mvp.BaseModel;
import com.gh.esp.commonservice.appconfig.bean.AppConfig;
import com.gh.esp.debug.contract.DebugModelApi;
import com.gh.esp.debug.mvp.model.api.ConfigApiService;

import io.reactivex.Observable;

/**
 * Model 层的实现
 */
public class DebugModel extends BaseModel implements DebugModelApi {

	public DebugModel(RepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public Observable<AppConfig> fetchConfig(String url) {
		// The service is requested from the repository manager on each call rather than held in a
		// field.
		return mRepositoryManager.obtainRetrofitService(ConfigApiService.class).fetchConfig(url);
	}

}
