/*
 * Drives the forget-password screen. loadGraphCaptcha fetches a captcha id, keeps it in graphId
 * and shows the downloaded image. requestSmsCode sends the phone number with that id and the
 * captcha text, stores the returned smsId and clears graphId. resetPassword validates the input,
 * requires that smsId, and posts the encoded new password. The SMS step must therefore come before
 * the reset, and requestSmsCode starts the captcha step itself when the server answers "2".
 */
package com.gh.esp.login.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.mvp.BasePresenter;
import com.gh.esp.commonsdk.model.ServerException;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;
import com.gh.esp.util2.PasswordEncoder;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.login.mvp.contract.LoginModel2;
import com.gh.esp.login.mvp.contract.LoginView;
import com.gh.esp.login.mvp.model.entity.ForgetReq;
import com.gh.esp.login.mvp.model.entity.GraphResp;
import com.gh.esp.login.mvp.model.entity.LoginResp;
import com.gh.esp.login.mvp.model.entity.SmsIdReq;
import com.gh.esp.login.mvp.model.entity.SmsIdResp;
import com.google.gson.Gson;
import com.cytelor.esp.login.R;

import io.reactivex.Observable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

public class ForgetPresenter extends BasePresenter<LoginModel2, LoginView> {
    /**
     * Set only by an SMS request answered with result "0"; resetPassword refuses to run while it
     * is empty.
     */
    private String smsId;
    /**
     * Set by loadGraphCaptcha. It is cleared after every answered SMS request, and by a reset
     * without captcha text, so one captcha id serves one SMS request.
     */
    private String graphId;
    RxErrorHandler errorHandler;
    /**
     * The ApiConfig reference is taken once, when the presenter is created, and supplies every
     * endpoint URL used below.
     */
    private final ApiConfig apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();

    public ForgetPresenter(LoginModel2 model, LoginView rootView) {
        super(model, rootView);
    }

    /**
     * Shows a toast and returns false on the first rule that fails. Only emptiness and a length of
     * exactly 11 characters are checked, so a 10-character entry gets the format message.
     */
    private boolean checkMobile(String mobileNo) {
        if (TextUtils.isEmpty(mobileNo)) {
            ToastUtils.showShort(R.string.login_check_phone);
            return false;
        } else {
            if (mobileNo.length() != 11) {
                ToastUtils.showShort(R.string.login_check_phone_format);
                return false;
            }
        }
        return true;
    }

    /**
     * Checks the new password and then the confirmation, each for being non-empty and at least 6
     * characters, and finally that they match. For example, "abc123" with "abc124" passes both
     * length checks and fails on the match.
     */
    private boolean checkNewPasswords(String pwd, String cfmPwd) {
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请输入新登录密码");
            return false;
        } else {
            if (pwd.length() < 6) {
                ToastUtils.showShort("请输入6到16位新登录密码");
                return false;
            }
        }
        if (TextUtils.isEmpty(cfmPwd)) {
            ToastUtils.showShort("请输入确认密码");
            return false;
        } else {
            if (cfmPwd.length() < 6) {
                ToastUtils.showShort("请输入6到16位确认密码");
                return false;
            }
        }
        if (!pwd.equals(cfmPwd)) {
            ToastUtils.showShort(R.string.login_check_pwd_verify_error);
            return false;
        }
        return true;
    }

    /**
     * A code must be exactly 6 characters, and smsId must already exist, which means
     * requestSmsCode succeeded earlier.
     */
    private boolean checkVerifyCode(String verifyCode) {
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showShort(R.string.login_check_verification_code);
            return false;
        } else {
            if (verifyCode.length() != 6) {
                ToastUtils.showShort(R.string.login_check_verification_code_format);
                return false;
            }
        }
        if (TextUtils.isEmpty(smsId)) {
            ToastUtils.showShort(R.string.login_check_sms_id);
            return false;
        }
        return true;
    }

    /**
     * Validation runs on the phone number, then the SMS code, then the passwords, so the user sees
     * only the first problem; nothing is sent unless every check passes.
     */
    public void resetPassword(String mobileNo, String pwd, String cfmPwd, String verifyCode, String gCode) {
        if (!checkMobile(mobileNo)) {
            return;
        }
        if (!checkVerifyCode(verifyCode)) {
            return;
        }
        if (!checkNewPasswords(pwd, cfmPwd)) {
            return;
        }
        rootView.showLoading();
        // Empty captcha text also discards the stored graph id. For example, gCode "" clears
        // graphId, and graphId "" with gCode "1234" sends both as "".
        if (TextUtils.isEmpty(gCode)) {
            graphId = "";
        }
        // the graph code is only sent together with a graph id
        gCode = (TextUtils.isEmpty(graphId)) ? "" : gCode;
        ForgetReq req = new ForgetReq(mobileNo, PasswordEncoder.encode(pwd), smsId, verifyCode, graphId, gCode, "gh", "ghebapp");
        // The reset is posted through model.login with the forget-password URL, and the reply is
        // parsed as a LoginResp.
        model.login(apiConfig.getForgetPwdApi(), JSON.toJSONString(req))
                .compose(RxUtils.handleResult(rootView))
                .subscribe(new ErrorHandleSubscriber<LoginResp>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RxUtils.handleError(t);
                        rootView.hideLoading();
                    }

                    @Override
                    public void onNext(LoginResp resp) {
                        // Only result "0" counts as success; any other code shows the server's
                        // message as a failure.
                        switch (resp.getResult()) {
                            case LoginResp.LOGIN_SUCCESS:
                                rootView.showResetSuccess(resp.getResultMessage());
                                break;
                            default:
                                rootView.showResetFailure(resp.getResultMessage());
                                break;
                        }
                        // Loading is hidden here after the view update, and also in onError, so
                        // either path ends the indicator.
                        rootView.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Chains two requests: first the captcha id, then the image download. The image body is read
     * into bytes before the scheduling step hands it to the view.
     */
    public void loadGraphCaptcha() {
        model.getGraphCode(apiConfig.getGetGraphApi())
                .flatMap(resp -> {
                    // The image is fetched only when RxUtils.checkResult accepts the wrapper and
                    // the content exists and reports success. graphId is overwritten before the
                    // download starts.
                    if (RxUtils.checkResult(errorHandler, resp)) {
                        GraphResp graphResp = resp.getContent();
                        if (graphResp != null && graphResp.isSuccess()) {
                            graphId = graphResp.getGraphId();
                            String imgUrl = apiConfig.getGraphUrl() + graphId;
                            return model.getCaptchaImage(imgUrl);
                        }
                    }
                    // Every other case becomes a ServerException with code "1", so the chain ends
                    // in onError and showCaptcha is not called.
                    return Observable.error(new ServerException("1", "获取验证码失败，请稍后再试"));
                })
                .map(ResponseBody::bytes)
                .compose(RxUtils.applySchedulers(rootView))
                .subscribe(new ErrorHandleSubscriber<byte[]>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RxUtils.handleError(t);
                    }

                    @Override
                    public void onNext(byte[] bytes) {
                        rootView.showCaptcha(bytes);
                    }
                });
    }

    /**
     * Only the phone number is validated; the captcha text is sent as given, together with the
     * current graphId.
     */
    public void requestSmsCode(String mobileNo, String code) {
        if (!checkMobile(mobileNo)) {
            return;
        }
        SmsIdReq smsIdReq = new SmsIdReq(SmsIdReq.SMS_OPERATE_TYPE, graphId, mobileNo, code, "gh", "ghebapp");
        model.getSmsId(apiConfig.getSendMsgApi(), new Gson().toJson(smsIdReq))
                .compose(RxUtils.handleResult(rootView, false))
                .subscribe(new ErrorHandleSubscriber<SmsIdResp>(errorHandler) {
                    @Override
                    public void onNext(SmsIdResp resp) {
                        // The captcha id is cleared on every answer, so if the server asks again,
                        // a new captcha must be loaded first.
                        graphId = "";
                        // "0" stores the smsId that resetPassword needs, "1" shows the server
                        // message, and "2" loads a new captcha and calls setLoginEnabled(false).
                        // Other codes are ignored.
                        switch(resp.getResult()) {
                            case "0":
                                smsId = resp.getSmsId();
                                rootView.clearInput();
                                ToastUtils.showLong(resp.getResultMessage());
                                break;
                            case "1":
                                rootView.showError(resp.getResultMessage());
                                break;
                            case "2":
                                loadGraphCaptcha();
                                rootView.setLoginEnabled(false);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RxUtils.handleError(t);
                    }
                });
    }
}
