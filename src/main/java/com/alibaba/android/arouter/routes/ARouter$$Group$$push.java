/*
 * Fills ARouter's route map with group "push", which holds only the push service provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calvatra.esp.jpush.service.PushServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's route table of group "push", written by hand in the form arouter-compiler 1.5 gives it
 * (no annotation processor runs in this build). Loaded when the group is first used.
 */
public class ARouter$$Group$$push implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The module is "jpush" but the group is "push". ARouter$$Root$$jpush maps "push" to this
    // class, and ARouter$$Providers$$jpush names this exact key and group.
    atlas.put("/push/service/PushService", RouteMeta.build(RouteType.PROVIDER, PushServiceImpl.class, "/push/service/pushservice", "push", null, -1, -2147483648));
  }
}
