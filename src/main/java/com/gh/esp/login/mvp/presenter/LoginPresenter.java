/*
 * Drives the login screen. It checks the phone, account, password and SMS code locally, showing a
 * toast on failure. It then calls the model for captcha images, SMS codes, SMS or password login,
 * app config and user info, and sends the results to the PrivacyView. graphId and smsId are shared
 * state across calls: loadGraphCode stores graphId, sendSmsCode sends it and stores smsId, and
 * loginBySms refuses to run without that smsId. The working order is therefore loadGraphCode, then
 * sendSmsCode, then loginBySms. A successful login saves the tokens and a UserInfo through
 * UserInfoService; password login then also calls fetchUserInfo before moving on.
 */
package com.gh.esp.login.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.mvp.BasePresenter;
import com.gh.esp.commonsdk.model.MineBean;
import com.gh.esp.commonsdk.model.ServerException;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;
import com.gh.esp.commonservice.login.bean.UserInfo;
import com.gh.esp.commonservice.login.service.UserInfoService;
import com.gh.esp.util2.PasswordEncoder;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.login.app.prefs.LoginPrefs;
import com.gh.esp.login.mvp.contract.AccountModel;
import com.gh.esp.login.mvp.contract.PrivacyView;
import com.gh.esp.login.mvp.model.entity.ContentDataResp;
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

public class LoginPresenter extends BasePresenter<AccountModel, PrivacyView> {
    /**
     * Package-visible so LoginPresenter_MembersInjector can set it after the constructor runs. It
     * is therefore still null inside the constructor, and onDestroy sets it back to null.
     */
    RxErrorHandler errorHandler;
    /**
     * Read once in the constructor from RouteManager; every request URL in this class comes from
     * it.
     */
    private final ApiConfig apiConfig;
    private UserInfoService userInfoService;
    /**
     * Captcha id from the last successful loadGraphCode. It is sent with SMS requests and logins,
     * and the login methods clear it when the user typed no captcha.
     */
    private String graphId;
    /**
     * Set only when sendSmsCode gets result "0"; checkSmsCode blocks SMS login while it is empty.
     */
    private String smsId;

    public LoginPresenter(AccountModel model, PrivacyView rootView) {
        super(model, rootView);
        apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();
        userInfoService = RouteManager.getInstance().getUserInfoService();
    }

    private boolean checkAccount(String username) {
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShort(R.string.login_et_account_hint);
            return false;
        }
        return true;
    }

    /**
     * Checks only that the value is non-empty and exactly 11 characters long. The characters
     * themselves are not checked, so "1234567890a" passes.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.login_check_phone);
            return false;
        } else if (phone.length() != 11) {
            ToastUtils.showShort(R.string.login_check_phone_format);
            return false;
        }
        return true;
    }

    /**
     * Minimum length 6 and no upper limit: "12345" fails with the length toast, "123456" passes.
     */
    private boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(R.string.login_check_pwd);
            return false;
        } else if (password.length() < 6) {
            ToastUtils.showShort(R.string.login_check_pwd_length);
            return false;
        }
        return true;
    }

    /**
     * Besides the code's own format, this also needs an smsId from an earlier sendSmsCode on this
     * presenter. A well-formed six-character code still fails until an SMS has been requested. The
     * checks run in order, and only the first one that fails shows its toast.
     */
    private boolean checkSmsCode(String smsCode) {
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort(R.string.login_check_verification_code);
            return false;
        } else if (smsCode.length() != 6) {
            ToastUtils.showShort(R.string.login_check_verification_code_format);
            return false;
        } else if (TextUtils.isEmpty(smsId)) {
            ToastUtils.showShort(R.string.login_check_sms_id);
            return false;
        }
        return true;
    }

    /**
     * Fetches the profile using the new token as the session id. It then copies mobile, ID number
     * and head image into the stored UserInfo, saves the mobile as the login phone, and only after
     * that shows the privacy page with the login message. A null response leaves the view
     * unchanged.
     */
    private void fetchUserInfo(String sessionId, String toastMessage) {
        mModel.getUserInfo(apiConfig.getMineApi(), sessionId)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MineBean>(errorHandler) {
                    @Override
                    public void onNext(MineBean response) {
                        if (response != null){
                            // Edits the UserInfo returned by the service instead of creating a new
                            // one, so fields not set here keep the values the service returned.
                            UserInfo userInfo = userInfoService.getUserInfo();
                            userInfo.setPhoneNo(response.getMobile());
                            userInfo.setIdNo(response.getIdNo());
                            userInfo.setHeadImg(response.getHeadPortraitUrl());
                            LoginPrefs.setLoginPhone(response.getMobile());
                            userInfoService.saveUserInfo(userInfo,false,true);
                            mRootView.showPrivacyUrl(toastMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RxUtils.handleError(t);
                    }
                });
    }

    /**
     * Chains two requests. The first returns a graph id; the second downloads the captcha image
     * from getGraphUrl plus that id. The image body is read into bytes before it reaches the view.
     * A failed check in the first step becomes a ServerException, so both kinds of failure end in
     * the same onError.
     */
    public void loadGraphCode() {
        mModel.getGraphCode(apiConfig.getGetGraphApi())
                .flatMap(graphResp -> {
                    if (RxUtils.checkResult(errorHandler, graphResp)) {
                        GraphResp resp = graphResp.getContent();
                        if (resp != null && resp.isSuccess()) {
                            // Stored before the image request, so later SMS and login calls send
                            // the id that matches the image on screen.
                            graphId = resp.getGraphId();
                            String url = apiConfig.getGraphUrl() + graphId;
                            return mModel.getCaptchaImage(url);
                        }
                    }
                    // Reached when checkResult fails, the content is null, or isSuccess is false.
                    return Observable.error(new ServerException("1", "获取验证码失败，请稍后再试"));
                })
                .map(ResponseBody::bytes)
                .compose(RxUtils.applyImageSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<byte[]>(errorHandler) {
                    @Override
                    public void onNext(byte[] bytes) {
                        mRootView.showCaptcha(bytes);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RxUtils.handleError(t);
                    }
                });
    }

    /**
     * Loads the privacy content and passes its data to showPrivacy; a null response is ignored.
     */
    public void loadAppConfig() {
        mModel.getContentData(apiConfig.getAppConfigApi())
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ContentDataResp>(errorHandler) {
                    @Override
                    public void onNext(ContentDataResp response) {
                        if (response != null) {
                            mRootView.showPrivacy(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RxUtils.handleError(t);
                    }
                });
    }

    /**
     * If the phone or code check fails, the method returns after the toast and the loading
     * indicator is never shown.
     */
    public void loginBySms(String phone, String smsCode, String graphCode) {
        if (!checkPhone(phone)) return;
        if (!checkSmsCode(smsCode)) return;
        mRootView.showLoading();
        //前端未展示图形验证码的时候，讲该参数置空
        if (TextUtils.isEmpty(graphCode)){
            // With graphId null the request carries no captcha id, even if loadGraphCode stored
            // one earlier. The field stays null until the next successful loadGraphCode.
            graphId = null;
        }
        mModel.bindAccount(apiConfig.getLoginApi(), phone, smsId, smsCode,graphId,graphCode)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginResp>(errorHandler) {
                    @Override
                    public void onNext(LoginResp response) {
                        // Result LOGIN_SUCCESS stores the tokens and the phone, then moves to the
                        // privacy page. Result LOGIN_FILE may require a new captcha.
                        switch (response.getResult()) {
                            case LoginResp.LOGIN_SUCCESS:
                                // Tokens are saved first. Then a new UserInfo is saved that holds
                                // only the phone number.
                                userInfoService.saveToken(response.getToken());
                                userInfoService.saveRefreshToken(response.getRefreshToken());
                                UserInfo userInfo = new UserInfo();
                                userInfo.setPhoneNo(phone);
                                LoginPrefs.setLoginPhone(phone);
                                userInfoService.saveUserInfo(userInfo,false,true);
                                mRootView.showPrivacyUrl(response.getResultMessage());
                                break;
                            case LoginResp.LOGIN_FILE:
                                // The comparison runs as a message-in-literal check: a message
                                // that is a substring of the fixed text, including an empty one,
                                // matches. A resultNew of LOGIN_GRAPHICS also triggers a captcha
                                // refresh.
                                if ("图形验证码错误".contains(response.getResultMessage()) || (!TextUtils.isEmpty(response.getResultNew()) && LoginResp.LOGIN_GRAPHICS.equals(response.getResultNew()))) {
                                    //刷新图形验证码
                                    loadGraphCode();
                                    // Re-enables the view while the new captcha loads.
                                    mRootView.setEnabled(true);
                                    // Only a message match shows the message. If the refresh was
                                    // triggered by resultNew alone, for example a message outside
                                    // the fixed text with resultNew equal to LOGIN_GRAPHICS, the
                                    // captcha is refreshed without any notice.
                                    if ("图形验证码错误".contains(response.getResultMessage())){
                                        mRootView.showNotice(response.getResultMessage());
                                    }
                                    return;
                                }
                                mRootView.showNotice(response.getResultMessage());
                                break;
                            default:
                                mRootView.showNotice(response.getResultMessage());
                                break;
                        }
                        // Reached by case LOGIN_SUCCESS, the plain LOGIN_FILE path and the default
                        // path, but not by the captcha-refresh return.
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs the RxErrorHandler handling first, then
                        // RxUtils.handleError runs. hideLoading comes last, so the indicator is
                        // cleared after any failure.
                        super.onError(t);
                        RxUtils.handleError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Uses the same input checks and captcha-clearing flow as loginBySms, but with a job number
     * and a password. PasswordEncoder encodes the password before it is passed to the model.
     */
    public void loginByPassword(String jobNum, String password, String graphCode) {
        if (!checkAccount(jobNum)) return;
        if (!checkPassword(password)) return;
        mRootView.showLoading();
        if (TextUtils.isEmpty(graphCode)){
            graphId = null;
        }
        mModel.loginWithSmsCode(apiConfig.getLoginPwdApi(), jobNum, PasswordEncoder.encode(password),
                graphId,graphCode)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginResp>(errorHandler) {
                    @Override
                    public void onNext(LoginResp response) {
                        switch (response.getResult()) {
                            case LoginResp.LOGIN_SUCCESS:
                                userInfoService.saveToken(response.getToken());
                                userInfoService.saveRefreshToken(response.getRefreshToken());
                                UserInfo userInfo = new UserInfo();
                                userInfo.setJobNum(jobNum);
                                LoginPrefs.setLoginJobNum(jobNum);
                                userInfoService.saveUserInfo(userInfo,false,true);
                                // Passes the new token as the session id, so the profile request
                                // runs as the user who just logged in. The login message reaches
                                // the view only after that request succeeds.
                                fetchUserInfo(response.getToken(), response.getResultMessage());
                                break;
                            case LoginResp.LOGIN_FILE:
                                if ("图形验证码错误".contains(response.getResultMessage()) || (!TextUtils.isEmpty(response.getResultNew()) && LoginResp.LOGIN_GRAPHICS.equals(response.getResultNew()))) {
                                    //刷新图形验证码
                                    loadGraphCode();
                                    mRootView.setEnabled(true);
                                    if ("图形验证码错误".contains(response.getResultMessage())){
                                        mRootView.showNotice(response.getResultMessage());
                                    }
                                    return;
                                }
                                mRootView.showNotice(response.getResultMessage());
                                // Here hideLoading is called inside each non-success branch, not
                                // once after the switch as in loginBySms.
                                mRootView.hideLoading();
                                break;
                            default:
                                mRootView.showNotice(response.getResultMessage());
                                mRootView.hideLoading();
                                break;
                        }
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
     * Sends the phone, the captcha text and the stored graphId as JSON built with Gson. The result
     * code then picks what the view shows.
     */
    public void sendSmsCode(String phone, String graphCode) {
        if (!checkPhone(phone)) return;

        // graphId may be null here if no captcha has been loaded or a login has just cleared it.
        SmsIdReq smsIdReq = new SmsIdReq(SmsIdReq.SMS_OPERATE_TYPE, graphId, phone, graphCode, "gh", "ghebapp");
        mModel.getSmsId(apiConfig.getSendMsgApi(), new Gson().toJson(smsIdReq))
                .compose(RxUtils.applyLoadingSchedulers(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<SmsIdResp>(errorHandler) {
                    @Override
                    public void onNext(SmsIdResp response) {
                        switch (response.getResult()) {
                            case "0":
                                // Replaces any earlier smsId, so loginBySms always sends the id
                                // from the newest request.
                                smsId = response.getSmsId();
                                mRootView.dismissDialog();
                                ToastUtils.showShort(response.getResultMessage());
                                break;
                            // Only the message is shown; smsId keeps its previous value.
                            case "1":
                                mRootView.showError(response.getResultMessage());
                                break;
                            case "2":
                                //刷新图形验证码
                                loadGraphCode();
                                // Disables the view while a new captcha loads, the opposite of the
                                // login paths, which enable it.
                                mRootView.setEnabled(false);
                                break;
                            default:
                                // Any other result code is ignored and shows nothing.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected handler after the base class has finished its own cleanup.
        this.errorHandler = null;
    }
}
