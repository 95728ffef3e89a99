/*
 * Fills ARouter's route map with group "mine": five screens, one fragment and the message service,
 * all under paths that begin "/mine/".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gh.esp.mine.mvp.ui.activity.CheckVersionActivity;
import com.gh.esp.mine.mvp.ui.activity.LogOutActivity;
import com.gh.esp.mine.mvp.ui.activity.MsgActivity;
import com.gh.esp.mine.mvp.ui.activity.MsgListActivity;
import com.gh.esp.mine.mvp.ui.activity.SettingActivity;
import com.gh.esp.mine.mvp.ui.fragment.MineFragment;
import com.gh.esp.msg.service.impl.MsgServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * ARouter's route table of group "mine", written by hand in the form arouter-compiler 1.5 gives it
 * (no annotation processor runs in this build). Loaded when the group is first used.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  /**
   * The puts are independent and their order does not matter, except that a repeated key would
   * keep only the later RouteMeta.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mine/CheckVersionActivity", RouteMeta.build(RouteType.ACTIVITY, CheckVersionActivity.class, "/mine/checkversionactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/LogOutActivity", RouteMeta.build(RouteType.ACTIVITY, LogOutActivity.class, "/mine/logoutactivity", "mine", null, -1, -2147483648));
    // FRAGMENT routes are not started by Intent; navigation returns a new MineFragment for the
    // caller to place. The field "extra" with code 11 is its one listed parameter.
    atlas.put("/mine/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/mine/minefragment", "mine", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    atlas.put("/mine/MsgActivity", RouteMeta.build(RouteType.ACTIVITY, MsgActivity.class, "/mine/msgactivity", "mine", null, -1, -2147483648));
    // MsgListActivity lists the same "extra" parameter; the other screens here pass null, meaning
    // no parameter map.
    atlas.put("/mine/MsgListActivity", RouteMeta.build(RouteType.ACTIVITY, MsgListActivity.class, "/mine/msglistactivity", "mine", new java.util.HashMap<String, Integer>(){{put("extra", 11); }}, -1, -2147483648));
    atlas.put("/mine/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine/settingactivity", "mine", null, -1, -2147483648));
    // This is the same entry as in ARouter$$Group$$mine$$msg. ARouter$$Providers$$msg points at
    // this key, so its case must stay "/mine/service/MsgService".
    atlas.put("/mine/service/MsgService", RouteMeta.build(RouteType.PROVIDER, MsgServiceImpl.class, "/mine/service/msgservice", "mine", null, -1, -2147483648));
  }
}
