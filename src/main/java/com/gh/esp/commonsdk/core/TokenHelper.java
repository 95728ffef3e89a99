/*
 * Gets the caller a usable session token and reports the outcome through a LoginCallback, which
 * may be null. When offline, checkToken answers from the stored session id alone. When online, it
 * asks the server to check the token and hands over to refreshToken if the check errors or returns
 * an empty or different token. refreshToken trades the stored refresh token for a new one and
 * saves it. Both requests go through RxUtils.applySchedulers with the activity cast to IView, so
 * the activity must implement IView. Errors pass to the app's rx error handler before the callback
 * is told.
 */
package com.gh.esp.commonsdk.core;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.mvp.IView;
import com.calvatra.arms.utils.ActivityUtil;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.commonsdk.http.CommonApi;
import com.gh.esp.commonsdk.model.TokenResp;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.appconfig.service.AppConfigService;
import com.gh.esp.commonservice.login.service.LoginCallback;
import com.gh.esp.commonservice.login.service.UserInfoService;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class TokenHelper {
    /**
     * Offline with no session id: opens the login page and calls onFailure. Offline with a session
     * id: calls onSuccess with it without any request, since it cannot be checked.
     */
    public static void checkToken(FragmentActivity activity, LoginCallback callback) {
        UserInfoService userInfoService = RouteManager.getInstance().getUserInfoService();
        if (!NetworkUtils.isConnected()) {
            if (TextUtils.isEmpty(userInfoService.getSessionId())) {
                userInfoService.showLoginPage(activity, true);
                if (callback != null) {
                    callback.onFailure(new NullPointerException("No Network!! Token is null!"));
                }
            } else {
                if (callback != null) {
                    callback.onSuccess(userInfoService.getSessionId());
                }
            }
            return;
        }
        AppConfigService appConfigService = RouteManager.getInstance().getAppConfigService();

        AppComponent appComponent = ActivityUtil.obtainAppComponent(BaseApplication.getContext());
        // The check endpoint comes from ApiConfig and is sent with the current session id. A
        // non-IView activity fails here with a ClassCastException.
        appComponent.repositoryManager().obtainRetrofitService(CommonApi.class).checkToken(appConfigService.getApiConfig().getCheckTokenApi(), userInfoService.getSessionId())
                .compose(RxUtils.applySchedulers((IView) activity))
                .subscribe(new ErrorHandleSubscriber<TokenResp>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to the shared rx error handler first. Any
                        // failed check, network or server, then leads to a refresh attempt rather
                        // than a failure.
                        super.onError(t);
                        refreshToken(activity, callback);
                    }

                    @Override
                    public void onNext(TokenResp data) {
                        // Success only when the server echoes the stored token. For example,
                        // stored "abc" and returned "abd" go to refreshToken, and so does an empty
                        // returned token.
                        if (TextUtils.isEmpty(data.getToken()) || !data.getToken().equals(userInfoService.getSessionId())) {
                            //更新新的token
                            refreshToken(activity, callback);
                        } else {
                            if (callback != null) {
                                callback.onSuccess(data.getToken());
                            }
                        }
                    }
                });
    }

    /**
     * The token for an H5 page: the same check, and refresh when needed, as {@link #checkToken}.
     */
    public static void requestToken(FragmentActivity activity, LoginCallback callback) {
        checkToken(activity, callback);
    }

    /**
     * Result "0" passes the new token to saveToken and reports success; "1", "2" and any other
     * result report failure.
     */
    public static void refreshToken(FragmentActivity activity, LoginCallback callback) {
        AppConfigService appConfigService = RouteManager.getInstance().getAppConfigService();
        UserInfoService userInfoService = RouteManager.getInstance().getUserInfoService();
        AppComponent appComponent = ActivityUtil.obtainAppComponent(BaseApplication.getContext());
        // Sends the stored refresh token with fixed client id and secret strings to the refresh
        // endpoint from ApiConfig.
        appComponent.repositoryManager().obtainRetrofitService(CommonApi.class).refreshToken(appConfigService.getApiConfig().getRefreshTokenApi(), userInfoService.getRefreshToken(), "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
                .compose(RxUtils.applySchedulers((IView) activity))
                .subscribe(new ErrorHandleSubscriber<TokenResp>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(TokenResp dto) {
                        // getResult() must not be null, or the String switch throws a
                        // NullPointerException.
                        switch (dto.getResult()) {
                            case "0":
                                //refresh成功
                                String newToken = dto.getToken();
                                Timber.d("Token refresh 成功");
                                userInfoService.saveToken(newToken);
                                if (callback != null) {
                                    callback.onSuccess(newToken);
                                }

                                break;
                            // Result "1" and every other non-"0" result end the same way. Unlike
                            // checkToken offline, no login page is opened here, so the callback
                            // decides what follows.
                            case "1":
                                Timber.d("Token refresh 失效");
                                if (callback != null) {
                                    callback.onFailure(new NullPointerException("refreshToken is Invalid!"));
                                }
                                break;
                            case "2":
                            default:
                                Timber.d("Token refresh 失效");
                                if (callback != null) {
                                    callback.onFailure(new NullPointerException("refreshToken is Invalid!"));
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed refresh request ends the chain: there is no retry, and the
                        // original throwable goes to onFailure after the shared error handler sees
                        // it.
                        super.onError(t);
                        if (callback != null) {
                            callback.onFailure(t);
                        }
                    }
                });
    }
}
