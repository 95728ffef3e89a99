/*
 * Puts the environment service, a PROVIDER route, into ARouter's route map under group "splash".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gh.esp.environment.EnvironmentServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The routes of module "environment" in group "splash" (its service), written by hand in the form
 * arouter-compiler 1.5 gives it. ARouter$$Group$$splash holds them too, with the group's screens.
 */
public class ARouter$$Group$$splash$$environment implements IRouteGroup {
  /**
   * Chosen only when the root map's "splash" entry is this class. The splash screen then has no
   * route, while the service still resolves.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/splash/service/EnvironmentService", RouteMeta.build(RouteType.PROVIDER, EnvironmentServiceImpl.class, "/splash/service/environmentservice", "splash", null, -1, -2147483648));
  }
}
