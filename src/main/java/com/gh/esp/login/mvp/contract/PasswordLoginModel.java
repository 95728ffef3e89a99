/*
 * Model contract offering two login routes with the same LoginResp result: phone, password and
 * picture code, or phone, SMS id and SMS code.
 */
package com.gh.esp.login.mvp.contract;

import com.calvatra.arms.mvp.IModel;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.login.mvp.model.entity.LoginResp;

import io.reactivex.Observable;

public interface PasswordLoginModel extends IModel {

    Observable<HttpResult<LoginResp>> loginByPassword(String phoneNo, String loginPwd, String picVerifyCode);

    Observable<HttpResult<LoginResp>> loginByPhone(String phoneNo, String smsId, String smsCode);
}
