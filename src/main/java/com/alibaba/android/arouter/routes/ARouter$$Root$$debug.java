/*
 * Tells ARouter that group "debug" is served by ARouter$$Group$$debug, loaded on first use of a
 * "/debug/..." path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's root table of module "debug" (its groups), written by hand in the form arouter-compiler 1.5
 * gives it. BaseApplication.registerRouteTables registers it.
 */
public class ARouter$$Root$$debug implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A later put under "debug" from another root table would replace this class.
    routes.put("debug", ARouter$$Group$$debug.class);
  }
}
