/*
 * Fills ARouter's route map with group "trtc": two screens, each listing the parameter "extra"
 * with code 11.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calvatra.trtc.LiveActivity;
import com.calvatra.trtc.VideoActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's route table of group "trtc", written by hand in the form arouter-compiler 1.5 gives it
 * (no annotation processor runs in this build). Loaded when the group is first used.
 */
public class ARouter$$Group$$trtc implements IRouteGroup {
  /**
   * Both are ACTIVITY routes, so navigation builds an Intent for the class and starts it with the
   * caller's context.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/trtc/LiveActivity", RouteMeta.build(RouteType.ACTIVITY, LiveActivity.class, "/trtc/liveactivity", "trtc", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    // The map lookup is exact, so a requested path that differs from the key only in case is not
    // found.
    atlas.put("/trtc/VideoActivity", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/trtc/videoactivity", "trtc", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
  }
}
