/*
 * Fills ARouter's route map with group "main", whose only route is the MainActivity screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gh.esp.main.mvp.ui.activity.MainActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's route table of group "main", written by hand in the form arouter-compiler 1.5 gives it
 * (no annotation processor runs in this build). Loaded when the group is first used.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Navigation must use the key "/main/MainActivity" exactly. The RouteMeta carries the
    // lowercased path and a parameter map naming field "extra" with code 11.
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
  }
}
