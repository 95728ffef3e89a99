/*
 * Request contract for the splash screen. It adds tab, user info, launch config and message type
 * lookups to FileDownloadService's calls; each takes an app code and an id and emits an HttpResult
 * wrapping the matching entity.
 */
package com.gh.esp.splash.api;

import com.gh.esp.commonsdk.base.FileDownloadService;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.commonsdk.model.MineBean;
import com.gh.esp.splash.mvp.model.entity.LaunchConfig;
import com.gh.esp.splash.mvp.model.entity.MsgTypeEntity;
import com.gh.esp.splash.mvp.model.entity.TabBean;

import io.reactivex.Observable;

public interface SplashApi extends FileDownloadService {
    Observable<HttpResult<TabBean>> getTabs(String appCode, String id);

    Observable<HttpResult<MineBean>> getUserInfo(String appCode, String id);

    Observable<HttpResult<LaunchConfig>> getLaunchConfig(String appCode, String id);

    Observable<HttpResult<MsgTypeEntity>> getMsgType(String appCode, String id);
}
