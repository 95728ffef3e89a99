/*
 * Maps group "splash" to ARouter$$Group$$splash$$environment, whose only route is the environment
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
 * ARouter's root table of module "environment", written by hand in the form arouter-compiler 1.5 gives
 * it. Its one route shares group "splash" with the screens of module "splash"; registered before
 * ARouter$$Root$$splash, it stands for the group only while that module's table is not in the build.
 */
public class ARouter$$Root$$environment implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key is "splash", not "environment", so this entry competes with ARouter$$Root$$splash
    // for the same slot, and the later put wins.
    routes.put("splash", ARouter$$Group$$splash$$environment.class);
  }
}
