/*
 * Model contract with one call that returns an Observable of a poster result for a type and a list
 * string.
 */
package com.gh.esp.contract;

import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.commonsdk.mvp.model.entity.ShareResp;
import com.calvatra.arms.mvp.IModel;

import io.reactivex.Observable;

public interface IShareModel extends IModel {

    Observable<HttpResult<ShareResp>> getPosterCard(String type,String list);

}
