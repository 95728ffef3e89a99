/*
 * Maps group "login" to ARouter$$Group$$login$$userinfo, whose only route is the user-info
 * service.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's root table of module "userinfo", written by hand in the form arouter-compiler 1.5 gives
 * it. Its one route shares group "login" with the screens of module "login"; registered before
 * ARouter$$Root$$login, it stands for the group only while that module's table is not in the build.
 */
public class ARouter$$Root$$userinfo implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key is "login", not "userinfo", so this entry and ARouter$$Root$$login write the same
    // slot, and the map keeps whichever put runs later.
    routes.put("login", ARouter$$Group$$login$$userinfo.class);
  }
}
