/*
 * Maps the UserInfoService interface name to the UserInfoServiceImpl route in group "login".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.gh.esp.userinfo.impl.UserInfoServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's provider table of module "userinfo" (service interface -> route), written by hand in the
 * form arouter-compiler 1.5 gives it. BaseApplication.registerRouteTables registers it.
 */
public class ARouter$$Providers$$userinfo implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Module "userinfo" puts its service in group "login". ARouter$$Group$$login and
    // ARouter$$Group$$login$$userinfo both hold the path, so either loaded table resolves it.
    providers.put("com.gh.esp.commonservice.login.service.UserInfoService", RouteMeta.build(RouteType.PROVIDER, UserInfoServiceImpl.class, "/login/service/UserInfoService", "login", null, -1, -2147483648));
  }
}
