/*
 * Handles setting a password after login. checkPwdStatus asks the server whether this is a first
 * login and records firstLoginFlag; setPassword uses that flag to decide whether the old password
 * is sent. The flag starts as "1", so setPassword takes the old-password path if it runs before
 * checkPwdStatus returns or if the server gives no flag. userId is read once from the user info
 * service at construction and sent with both requests.
 */
package com.gh.esp.login.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.mvp.BasePresenter;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;
import com.gh.esp.util2.PasswordEncoder;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.login.mvp.contract.LoginPageView;
import com.gh.esp.login.mvp.contract.PasswordLoginModel;
import com.gh.esp.login.mvp.model.entity.LoginResp;
import com.gh.esp.login.mvp.model.entity.SetPwdReq;
import com.gh.esp.login.mvp.model.entity.SmsIdReq;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PwdPresenter extends BasePresenter<PasswordLoginModel, LoginPageView> {
    /**
     * Package-visible so PwdPresenter_MembersInjector can assign it after construction; onDestroy
     * sets it back to null.
     */
    RxErrorHandler errorHandler;
    private final ApiConfig apiConfig;
    /**
     * Only a non-empty server value replaces this default, and both checkPwdStatus and setPassword
     * compare it against "0".
     */
    private String firstLoginFlag = "1";
    private String userId;

    public PwdPresenter(PasswordLoginModel model, LoginPageView rootView) {
        super(model, rootView);
        apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();
        userId = RouteManager.getInstance().getUserInfoService().getSessionId();
    }

    public void checkPwdStatus() {
        mRootView.showLoading();
        // Only the two fixed trailing fields are filled; operate type, graph id, phone and captcha
        // are null. By default, fastjson's JSON.toJSONString leaves null fields out of the output.
        SmsIdReq req = new SmsIdReq(null, null, null, null, "gh", "ghebapp");
        String body = JSON.toJSONString(req);
        mModel.loginByPhone(apiConfig.getCheckPwdApi(), userId, body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginResp>(errorHandler) {
                    @Override
                    public void onNext(LoginResp response) {
                        mRootView.hideLoading();
                        // A null response or an empty flag keeps the previous value. With the
                        // default "1", the view gets setLoadingVisible(false).
                        if (response != null && !TextUtils.isEmpty(response.getFirstLoginFlag())) {
                            firstLoginFlag = response.getFirstLoginFlag();
                        }
                        // firstLoginFlag == 0;首次登录; firstLoginFlag == 1非首次登录
                        mRootView.setLoadingVisible(firstLoginFlag.equals("0"));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RxUtils.handleError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * No showLoading runs before this request, unlike checkPwdStatus; hideLoading still runs when
     * it finishes.
     */
    public void setPassword(String oPwd, String nPwd) {
        SetPwdReq pwdReq;
        // Uses the flag from the latest checkPwdStatus response. The four-argument SetPwdReq
        // leaves out the old password; the five-argument one carries both encoded passwords.
        if (firstLoginFlag.equals("0")) {
            // 首次登录不需要旧密码，只传加密后的新密码
            pwdReq = new SetPwdReq(firstLoginFlag, PasswordEncoder.encode(nPwd),
                    "ghebapp", "gh");
        } else {
            // 旧密码和新密码均加密传输
            pwdReq = new SetPwdReq(firstLoginFlag, PasswordEncoder.encode(oPwd), PasswordEncoder.encode(nPwd),
                    "ghebapp", "gh");
        }
        String body = JSON.toJSONString(pwdReq);
        mModel.loginByPassword(apiConfig.getSetPwdApi(), userId, body)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginResp>(errorHandler) {

                    @Override
                    public void onNext(LoginResp response) {
                        // Only LOGIN_SUCCESS counts as success and uses showTip. Every other result
                        // goes to showNotice.
                        switch (response.getResult()) {
                            case LoginResp.LOGIN_FILE:
                                mRootView.showNotice(response.getResultMessage());
                                break;
                            case LoginResp.LOGIN_SUCCESS:
                                mRootView.showTip(response.getResultMessage());
                                break;
                            default:
                                mRootView.showNotice(response.getResultMessage());
                                break;
                        }
                        // Runs after every result, including success, so the indicator is cleared
                        // before the user reads the tip or notice.
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RxUtils.handleError(t);
                        // Clears the indicator after the handler and RxUtils have processed the
                        // error.
                        mRootView.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
