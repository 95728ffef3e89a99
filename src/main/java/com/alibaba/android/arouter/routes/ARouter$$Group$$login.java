/*
 * Fills ARouter's route map with group "login": three screens and the user-info service, all keyed
 * by paths that begin "/login/".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gh.esp.login.mvp.ui.activity.ForgetActivity;
import com.gh.esp.login.mvp.ui.activity.LoginActivity;
import com.gh.esp.login.mvp.ui.activity.PwdActivity;
import com.gh.esp.userinfo.impl.UserInfoServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's route table of group "login", written by hand in the form arouter-compiler 1.5 gives it
 * (no annotation processor runs in this build). Loaded when the group is first used.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  /**
   * Called when a "/login/..." path is first missed in the route map; the first path segment is
   * what picks this group.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/ForgetActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetActivity.class, "/login/forgetactivity", "login", null, -1, -2147483648));
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, -2147483648));
    atlas.put("/login/PwdActivity", RouteMeta.build(RouteType.ACTIVITY, PwdActivity.class, "/login/pwdactivity", "login", null, -1, -2147483648));
    // This is the same key and RouteMeta as in ARouter$$Group$$login$$userinfo, so whichever group
    // table is loaded, the service resolves to UserInfoServiceImpl.
    atlas.put("/login/service/UserInfoService", RouteMeta.build(RouteType.PROVIDER, UserInfoServiceImpl.class, "/login/service/userinfoservice", "login", null, -1, -2147483648));
  }
}
