/*
 * Declares the account flow's network calls as RxJava Observables: a graphic code for a phone
 * number, the captcha image, an SMS id, SMS-code login, account binding, user info and content
 * data. Most results come wrapped in HttpResult.
 */
package com.gh.esp.login.mvp.contract;

import com.calvatra.arms.mvp.IModel;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.commonsdk.model.MineBean;
import com.gh.esp.login.mvp.model.entity.ContentDataResp;
import com.gh.esp.login.mvp.model.entity.GraphResp;
import com.gh.esp.login.mvp.model.entity.LoginResp;
import com.gh.esp.login.mvp.model.entity.SmsIdResp;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface AccountModel extends IModel {
    Observable<HttpResult<GraphResp>> getGraphCode(String phoneNo);

    /**
     * Returns the raw response body rather than an HttpResult, so the caller reads the image bytes
     * itself.
     */
    Observable<ResponseBody> getCaptchaImage(String url);

    Observable<HttpResult<SmsIdResp>> getSmsId(String phoneNo, String captchaCode);

    Observable<HttpResult<MineBean>> getUserInfo(String appId, String sessionId);

    Observable<HttpResult<LoginResp>> loginWithSmsCode(String phoneNo, String smsId, String smsCode, String appId, String sessionId);

    Observable<HttpResult<LoginResp>> bindAccount(String phoneNo, String smsId, String payCheckCode, String nickName, String openId, String appId);

    Observable<HttpResult<ContentDataResp>> getContentData(String contentCode);
}
