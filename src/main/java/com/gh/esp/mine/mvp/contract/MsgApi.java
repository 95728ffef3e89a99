/*
 * Model contract that loads the content of one message, identified by id, from the given URL.
 */
package com.gh.esp.mine.mvp.contract;

import com.calvatra.arms.mvp.IModel;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.commonsdk.model.msg.MsgDTO;

import io.reactivex.Observable;

public interface MsgApi extends IModel {
    Observable<HttpResult<MsgDTO>> getMsgContent(String url, String id);
}
