/*
 * DebugModelApi is the model contract for the debug screen: a single call that loads an AppConfig
 * from a URL the caller supplies.
 */
package com.gh.esp.debug.contract;

import com.calvatra.arms.mvp.IModel;
import com.gh.esp.commonservice.appconfig.bean.AppConfig;

import io.reactivex.Observable;

public interface DebugModelApi extends IModel {


  Observable<AppConfig> fetchConfig(String url);

}
