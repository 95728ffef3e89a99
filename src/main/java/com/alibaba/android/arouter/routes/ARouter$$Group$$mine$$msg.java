/*
 * Puts the message service, a PROVIDER route, into ARouter's route map under group "mine".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gh.esp.msg.service.impl.MsgServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * The routes of module "msg" in group "mine" (its service), written by hand in the form
 * arouter-compiler 1.5 gives it. ARouter$$Group$$mine holds them too, with the group's screens.
 */
public class ARouter$$Group$$mine$$msg implements IRouteGroup {
  /**
   * Selected only when the root map's "mine" entry is this class, in which case the mine screens
   * and fragment have no route.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mine/service/MsgService", RouteMeta.build(RouteType.PROVIDER, MsgServiceImpl.class, "/mine/service/msgservice", "mine", null, -1, -2147483648));
  }
}
