/*
 * Writes the login token and user fields as cookies for the host of a URL into the Tencent X5
 * cookie store, then syncs it. It returns whether the cookies were written.
 */
package com.gh.esp.commonsdk.webview.x5_core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.calvatra.arms.base.BaseApplication;
import com.gh.esp.util2.AppConfigUtils;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.login.bean.UserInfo;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import timber.log.Timber;

public class CookiesUtil {

    /**
     * 设置cookie
     */
    public static boolean setCookies(String webUrl) {
        Timber.d("setCookie—> url=%s",webUrl);
        // An empty or null URL returns false before any cookie work starts.
        if (TextUtils.isEmpty(webUrl)) {
            return false;
        }

        Context context = BaseApplication.getContext();
        String host = Uri.parse(webUrl).getHost();
        Timber.d("setCookie—> Host url=%s",host);
        // An opaque URI such as "about:blank" has no host, so it returns false here.
        if (TextUtils.isEmpty(host)) {
            return false;
        }

        String token = RouteManager.getInstance().getUserInfoService().getToken();
        UserInfo userInfo = RouteManager.getInstance().getUserInfoService().getUserInfo();
        try{
            // createInstance must run before CookieSyncManager.getInstance().sync() below.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            String tokenKey = "token=" + token;
            // Only the pre environment gets the extra isPjaxTest=1 cookie, and it is written
            // before the token.
            if (RouteManager.getInstance().getEnvironmentService().isPreEnvironment()) {
                cookieManager.setCookie(host, String.format("%s=%s", "isPjaxTest", "1"));
            }
            // Each setCookie call stores one name=value pair for the host.
            cookieManager.setCookie(host, tokenKey);
            cookieManager.setCookie(host, "version=10008");
            cookieManager.setCookie(host, "domain=" + host);
            cookieManager.setCookie(host, "path=/");
            cookieManager.setCookie(host, "device=" + AppConfigUtils.getDevice());
            // If the user info is null, the exception is caught below and the method returns
            // false, but the cookies already written stay in place.
            cookieManager.setCookie(host, "avatar=" + userInfo.getHeadImg());
            cookieManager.setCookie(host, "sex=" + userInfo.getSex());
            CookieSyncManager.getInstance().sync();
            return true;
        } catch (Exception e){
            Timber.e("X5 Cookie 设置错误！！！");
            return false;
        }
    }

}
