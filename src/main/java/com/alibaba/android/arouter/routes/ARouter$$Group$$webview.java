/*
 * Fills ARouter's route map with group "webview": six screens and two fragments, all under paths
 * that begin "/webview/". Every entry except DefaultFragment lists the parameter "extra" with code
 * 11.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gh.esp.webview.mvp.ui.activity.TbsReaderActivity;
import com.gh.esp.webview.mvp.ui.activity.WebViewActivity;
import com.gh.esp.webview.mvp.ui.activity.WebViewFinalActivity;
import com.gh.esp.webview.mvp.ui.activity.WebViewNoToolBarActivity;
import com.gh.esp.webview.mvp.ui.activity.WebViewStaticTitleActivity;
import com.gh.esp.webview.mvp.ui.activity.WebViewTermsActivity;
import com.gh.esp.webview.mvp.ui.fragment.DefaultFragment;
import com.gh.esp.webview.mvp.ui.fragment.WebViewFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's route table of group "webview", written by hand in the form arouter-compiler 1.5 gives it
 * (no annotation processor runs in this build). Loaded when the group is first used.
 */
public class ARouter$$Group$$webview implements IRouteGroup {
  /**
   * Eight puts go into one map; since the keys are distinct, all eight routes are present after
   * the call, and a duplicate key would keep only the last.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // DefaultFragment passes null as its parameter map, so its RouteMeta carries no typed
    // parameters.
    atlas.put("/webview/DefaultFragment", RouteMeta.build(RouteType.FRAGMENT, DefaultFragment.class, "/webview/defaultfragment", "webview", null, -1, -2147483648));
    // Key spelling is matched exactly, so callers must use "/webview/TbsReaderActivity", not the
    // lowercased "/webview/tbsreaderactivity" stored inside RouteMeta.
    atlas.put("/webview/TbsReaderActivity", RouteMeta.build(RouteType.ACTIVITY, TbsReaderActivity.class, "/webview/tbsreaderactivity", "webview", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    atlas.put("/webview/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/webview/webviewactivity", "webview", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    atlas.put("/webview/WebViewFinalActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewFinalActivity.class, "/webview/webviewfinalactivity", "webview", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    // This is a FRAGMENT route: navigation returns a WebViewFragment instance and the caller
    // attaches it. Unlike DefaultFragment, it lists "extra".
    atlas.put("/webview/WebViewFragment", RouteMeta.build(RouteType.FRAGMENT, WebViewFragment.class, "/webview/webviewfragment", "webview", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    // The activity routes here differ only in destination class; their group, parameter map,
    // priority -1 and extra flags -2147483648 are the same.
    atlas.put("/webview/WebViewNoToolBarActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewNoToolBarActivity.class, "/webview/webviewnotoolbaractivity", "webview", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    atlas.put("/webview/WebViewStaticTitleActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewStaticTitleActivity.class, "/webview/webviewstatictitleactivity", "webview", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    atlas.put("/webview/WebViewTermsActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewTermsActivity.class, "/webview/webviewtermsactivity", "webview", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
  }
}
