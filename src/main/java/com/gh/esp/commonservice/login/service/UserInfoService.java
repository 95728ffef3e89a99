package com.gh.esp.commonservice.login.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gh.esp.commonservice.login.bean.UserInfo;

public interface UserInfoService extends IProvider {

    UserInfo getUserInfo();

    String getSessionId();

    /**
     * The token sent with every request; the same value as {@link #getSessionId()}.
     */
    String getToken();

    /**
     * Reads the stored user again.
     */
    UserInfo loadUserInfo();

    String getRefreshToken();

    boolean saveRefreshToken(String refreshToken);

    boolean saveToken(String token);

    /**
     * isBus posts a login event after a successful save; isNotRemoveEvent picks which one.
     */
    boolean saveUserInfo(UserInfo userInfo, boolean isNotRemoveEvent, boolean isBus);

    boolean isLoggedIn();

    /**
     * The flag is passed straight to the implementation, which decides its meaning.
     */
    void showLoginPage(Context context, boolean flag);

    void logout();

    /**
     * Ends the session as {@link #showLoginPage(Context, boolean)} does.
     */
    void logout(Context context, boolean isFinish);
}
