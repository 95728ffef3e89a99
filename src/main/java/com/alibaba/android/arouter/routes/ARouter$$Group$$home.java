/*
 * Fills ARouter's route map with group "home": three screens started by Intent and one fragment
 * that navigation returns as an instance.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gh.esp.home.mvp.ui.activity.FunctionsManageActivity;
import com.gh.esp.home.mvp.ui.activity.QrCodeScanActivity;
import com.gh.esp.home.mvp.ui.activity.SearchActivity;
import com.gh.esp.home.mvp.ui.fragment.HomeFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's route table of group "home", written by hand in the form arouter-compiler 1.5 gives it
 * (no annotation processor runs in this build). Loaded when the group is first used.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  /**
   * Each put replaces any entry already under the same key, so a path listed twice keeps only its
   * last RouteMeta.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key says FunctionsManagementActivity while the class is FunctionsManageActivity, so
    // callers must use the key's spelling.
    atlas.put("/home/FunctionsManagementActivity", RouteMeta.build(RouteType.ACTIVITY, FunctionsManageActivity.class, "/home/functionsmanagementactivity", "home", null, -1, -2147483648));
    // The fifth argument names a field "extra" with code 11 for ARouter's parameter handling. The
    // values -1 and -2147483648 are the priority and extra flags, the same in every entry here.
    atlas.put("/home/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/homefragment", "home", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    atlas.put("/home/QrCodeScanActivity", RouteMeta.build(RouteType.ACTIVITY, QrCodeScanActivity.class, "/home/qrcodescanactivity", "home", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    atlas.put("/home/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/home/searchactivity", "home", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
  }
}
