/*
 * Model contract for SMS-based login: graphic code, captcha image, SMS id and a login call, each
 * an Observable. Here login takes only the phone number and SMS id, with no SMS code.
 */
package com.gh.esp.login.mvp.contract;

import com.calvatra.arms.mvp.IModel;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.login.mvp.model.entity.GraphResp;
import com.gh.esp.login.mvp.model.entity.LoginResp;
import com.gh.esp.login.mvp.model.entity.SmsIdResp;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface LoginModel2 extends IModel {

    Observable<HttpResult<GraphResp>> getGraphCode(String phoneNo);

    Observable<ResponseBody> getCaptchaImage(String url);

    Observable<HttpResult<SmsIdResp>> getSmsId(String phoneNo, String captchaCode);

    Observable<HttpResult<LoginResp>> login(String phoneNo, String smsId);
}
