/*
 * Fills ARouter's route map with group "splash": the SplashActivity screen and the environment
 * service that module "environment" provides.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gh.esp.environment.EnvironmentServiceImpl;
import com.gh.esp.splash.mvp.ui.activity.SplashActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's route table of group "splash", written by hand in the form arouter-compiler 1.5 gives it
 * (no annotation processor runs in this build). Loaded when the group is first used.
 */
public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Listed with parameter "extra" at code 11. The key keeps mixed case, while the stored path is
    // lowercased.
    atlas.put("/splash/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/splash/splashactivity", "splash", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    // Identical to the entry in ARouter$$Group$$splash$$environment, so the service resolves the
    // same way whichever splash table the root map holds.
    atlas.put("/splash/service/EnvironmentService", RouteMeta.build(RouteType.PROVIDER, EnvironmentServiceImpl.class, "/splash/service/environmentservice", "splash", null, -1, -2147483648));
  }
}
