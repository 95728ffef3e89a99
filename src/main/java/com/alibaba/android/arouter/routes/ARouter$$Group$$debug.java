/*
 * Fills ARouter's shared route map with group "debug": one screen and one service, each keyed by
 * the mixed-case path that callers navigate to.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gh.esp.debug.appconfig.DebugAppConfigService;
import com.gh.esp.debug.mvp.ui.activity.DebugActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's route table of group "debug", written by hand in the form arouter-compiler 1.5 gives it
 * (no annotation processor runs in this build). Loaded when the group is first used.
 */
public class ARouter$$Group$$debug implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Navigation matches the map key exactly, while the path stored inside RouteMeta is its
    // lowercased form.
    atlas.put("/debug/DebugActivity", RouteMeta.build(RouteType.ACTIVITY, DebugActivity.class, "/debug/debugactivity", "debug", null, -1, -2147483648));
    // The PROVIDER type means ARouter creates DebugAppConfigService on request instead of starting
    // it by Intent. Its key must equal the path that ARouter$$Providers$$debug gives.
    atlas.put("/debug/service/AppConfigService", RouteMeta.build(RouteType.PROVIDER, DebugAppConfigService.class, "/debug/service/appconfigservice", "debug", null, -1, -2147483648));
  }
}
