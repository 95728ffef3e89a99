/*
 * Maps the AppConfigService interface name to the DebugAppConfigService route, so ARouter can hand
 * out that service by type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.gh.esp.debug.appconfig.DebugAppConfigService;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's provider table of module "debug" (service interface -> route), written by hand in the
 * form arouter-compiler 1.5 gives it. BaseApplication.registerRouteTables registers it.
 */
public class ARouter$$Providers$$debug implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // On a lookup by interface, ARouter takes this path and group, then finds the route under that
    // exact key in ARouter$$Group$$debug.
    providers.put("com.gh.esp.commonservice.appconfig.service.AppConfigService", RouteMeta.build(RouteType.PROVIDER, DebugAppConfigService.class, "/debug/service/AppConfigService", "debug", null, -1, -2147483648));
  }
}
