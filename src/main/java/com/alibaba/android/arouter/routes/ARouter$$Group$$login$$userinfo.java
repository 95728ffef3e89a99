/*
 * Puts one PROVIDER route, the user-info service, into ARouter's route map under group "login".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gh.esp.userinfo.impl.UserInfoServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The routes of module "userinfo" in group "login" (its service), written by hand in the form
 * arouter-compiler 1.5 gives it. ARouter$$Group$$login holds them too, with the group's screens.
 */
public class ARouter$$Group$$login$$userinfo implements IRouteGroup {
  /**
   * This class is loaded in place of ARouter$$Group$$login only when the root map's "login" entry
   * points here, so a navigation to a login screen then finds no route.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/service/UserInfoService", RouteMeta.build(RouteType.PROVIDER, UserInfoServiceImpl.class, "/login/service/userinfoservice", "login", null, -1, -2147483648));
  }
}
