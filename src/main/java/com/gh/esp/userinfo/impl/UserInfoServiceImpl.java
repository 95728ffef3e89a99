/*
 * Keeps the signed-in user's info, token, refresh token and logged-in flag in shared preferences
 * under fixed keys, and clears login state on logout. init must run first, because every read and
 * write uses the context it stores. saveUserInfo stores the user as JSON, sets the flag, and can
 * post a login event. showLoginPage resets the flag, tells the push service about the logout, and
 * wipes web storage, cookies and the webview databases. It then posts a logout event and opens the
 * login page when asked. getUserInfo parses the stored JSON back into a UserInfo.
 */
package com.gh.esp.userinfo.impl;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebStorage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.integration.EventBusHub;
import com.calvatra.arms.utils.SharedPrefUtils;
import com.gh.esp.model.EventMessage;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.login.bean.UserInfo;
import com.gh.esp.commonservice.login.service.UserInfoService;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

/**
 * 功能描述：用户信息管理
 */
@Route(path = "/login/service/UserInfoService", name = "用户信息")
public class UserInfoServiceImpl implements UserInfoService {
    /**
     * Set only by init. Until init runs it is null, and that null is what SharedPrefUtils
     * receives.
     */
    private Context appContext;

    /**
     * 保存用户信息，isBus 为 true 时发送登录事件
     */
    @Override
    public boolean saveUserInfo(UserInfo userInfo, boolean isNotRemoveEvent, boolean isBus) {
        // A null user returns false without writing preferences or posting any event.
        if(userInfo == null) {
            return false;
        }
        boolean isSuccess = SharedPrefUtils.putString(appContext,
                "userInfo",
                JSON.toJSONString(userInfo));
        // The flag and any event follow only a successful write. With isNotRemoveEvent true, code
        // 10004 is posted; otherwise the phone number becomes the crash-report user id and code
        // 10001 is posted.
        if(isSuccess) {
            setLogged(true);
            if(isBus) {
                if(isNotRemoveEvent) {
                    EventBusHub.getInstance().post(new EventMessage<UserInfo>(
                            10004, userInfo));
                } else {
                    // 登录用户信息
                    CrashReport.setUserId(userInfo.getPhoneNo());
                    EventBusHub.getInstance().post(new EventMessage<UserInfo>(
                            10001, userInfo));
                }
            }
        }
        return isSuccess;
    }

    @Override
    public void logout() {

    }

    @Override
    public void logout(Context context, boolean isFinish) {
        showLoginPage(context, isFinish);
    }

    /**
     * Returns true only when all three keys are present, so a user with a token and user info but
     * no refresh token counts as not fully logged in.
     */
    public boolean hasCompleteCredentials() {
        boolean hasToken = SharedPrefUtils.contains(appContext, "token");
        boolean hasUserInfo = SharedPrefUtils.contains(appContext, "userInfo");
        // saveRefreshToken writes the refresh token under "refreshToken", so this checks that a
        // refresh token was saved.
        boolean hasRefreshToken = SharedPrefUtils.contains(appContext, "refreshToken");
        return hasToken && hasUserInfo && hasRefreshToken;
    }

    /**
     * 设置登录状态
     * @param isLogged
     * @return true-保存成功
     */
    public boolean setLogged(boolean isLogged) {
        return SharedPrefUtils.putBoolean(appContext,
                "isLogged",
                isLogged);
    }

    /**
     * 登录状态
     * @return true-已登录
     */
    @Override
    public boolean isLoggedIn() {
        // Returns false when the flag was never written, as on a fresh install.
        return SharedPrefUtils.getBoolean(appContext,
                    "isLogged",
                false);
    }

    @Override
    public void init(Context context) {
        appContext = context;
    }

    @Override
    public boolean saveRefreshToken(String refreshToken) {
        // Stores the refresh token under "refreshToken"; getRefreshToken reads the same key back.
        return SharedPrefUtils.putString(appContext,
                "refreshToken",
                refreshToken);
    }

    @Override
    public String getRefreshToken() {
        // Returns null when no refresh token has been saved.
        return SharedPrefUtils.getString(appContext, "refreshToken", null);
    }

    @Override
    public boolean saveToken(String token) {
        // Stores the token under "token", the same key getSessionId returns.
        return SharedPrefUtils.putString(appContext, "token", token);
    }


    /**
     * 退出登录：清除登录状态及网页数据
     *
     * @param activity 跳转登录页面所用的Context
     * @param isFinish 是否跳转至登录页面
     */
    @Override
    public void showLoginPage(Context activity, boolean isFinish) {
        // Read first, before the flag is reset, so it reflects the state at the start of logout.
        final boolean hasLogin = hasCompleteCredentials();
        boolean isSuccess = setLogged(false);
        RouteManager.getInstance().getPushService().onLogout();
        // Web storage, cookies and both webview databases are cleared whether or not the user had
        // complete credentials.
        WebStorage.getInstance().deleteAllData();
        CookieSyncManager.createInstance(BaseApplication.getInstance());
        CookieManager.getInstance().removeAllCookie();
        BaseApplication.getInstance().deleteDatabase("webview.db");
        BaseApplication.getInstance().deleteDatabase("webviewCache.db");
        // Without complete credentials or a saved flag, no logout event is posted; the login page
        // still opens when asked, so a new user reaches it.
        if(!hasLogin || !isSuccess) {
            if(isFinish) RouteManager.getInstance().navigationLogin(activity);
            return;
        }
        // Code 10002 is posted only when full credentials existed and the flag write succeeded.
        // The token, refresh token and user info keys are not removed here, so a second logout
        // posts the event again.
        EventBusHub.getInstance().post(new EventMessage<String>(
                10002));
        if(isFinish) {
            RouteManager.getInstance().navigationLogin(activity);
        }
    }

    /**
     * 登录用户信息
     */
    @Override
    public UserInfo getUserInfo() {
        // A missing or empty stored string gives a blank UserInfo instead of null.
        String userStr = SharedPrefUtils.getString(appContext, "userInfo", null);
        if(TextUtils.isEmpty(userStr)) {
            return new UserInfo();
        }
        return JSON.parseObject(userStr, UserInfo.class);
    }

    /**
     * 获取保存的token
     */
    @Override
    public String getSessionId() {
        // Returns null when no token has been saved; getToken returns the same value.
        return SharedPrefUtils.getString(appContext, "token", null);
    }

    @Override
    public String getToken() {
        return getSessionId();
    }

    @Override
    public UserInfo loadUserInfo() {
        // Gives the same result as getUserInfo, including a blank UserInfo when nothing is stored.
        return getUserInfo();
    }
}
