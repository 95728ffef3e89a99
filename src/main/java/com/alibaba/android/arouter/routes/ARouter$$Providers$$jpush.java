/*
 * Maps the PushService interface name to the PushServiceImpl route in group "push".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.calvatra.esp.jpush.service.PushServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's provider table of module "jpush" (service interface -> route), written by hand in the
 * form arouter-compiler 1.5 gives it. BaseApplication.registerRouteTables registers it.
 */
public class ARouter$$Providers$$jpush implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The interface name must match the one callers pass when asking by type. The path must match
    // the key in ARouter$$Group$$push, including case.
    providers.put("com.gh.esp.commonservice.push.PushService", RouteMeta.build(RouteType.PROVIDER, PushServiceImpl.class, "/push/service/PushService", "push", null, -1, -2147483648));
  }
}
