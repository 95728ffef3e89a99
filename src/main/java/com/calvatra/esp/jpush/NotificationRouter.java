package com.calvatra.esp.jpush;

import android.text.TextUtils;

import cn.jpush.android.api.NotificationMessage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatra.arms.base.BaseApplication;
import com.gh.esp.commonsdk.route.EbizRoute;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;

public class NotificationRouter {
    /** 根据通知附加数据路由；App 未启动时先启动闪屏页，再路由 */
    public static void routeNotification(boolean hasLoaded, NotificationMessage message) {
        // Extras must be JSON holding a "route" string that is itself JSON for EbizRoute; empty
        // extras mean nothing is routed.
        String json = message.notificationExtras;
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            String routeJson = jsonObject.getString("route");
            EbizRoute route = JSON.parseObject(routeJson, EbizRoute.class);
            if (hasLoaded) {
                // 如果 hasLoaded 为 true，说明 App 正常加载
                navigateRoute(route);
            }else{
                // 说明 App 未启动，先启动闪屏页，再路由
                RouteExtraModel extra = route.getExtra();
                extra.setFlag(route.getFlag());
                RouteManager.getInstance().navigation("/splash/SplashActivity", extra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void navigateRoute(EbizRoute route) {
        if (route == null) {
            return;
        }
        RouteManager.getInstance().navigation(BaseApplication.getContext(), route);
    }
}
