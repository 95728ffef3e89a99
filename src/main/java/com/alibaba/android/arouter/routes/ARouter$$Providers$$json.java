/*
 * Registers JsonServiceImpl as the implementation of ARouter's own SerializationService interface.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.gh.esp.commonsdk.route.JsonServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's provider table of module "json" (service interface -> route), written by hand in the
 * form arouter-compiler 1.5 gives it. BaseApplication.registerRouteTables registers it.
 */
public class ARouter$$Providers$$json implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // ARouter looks up SerializationService when it has to turn an object into a string for a
    // navigation parameter. This entry makes that lookup resolve to "/service/json" in group
    // "service".
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, -2147483648));
  }
}
