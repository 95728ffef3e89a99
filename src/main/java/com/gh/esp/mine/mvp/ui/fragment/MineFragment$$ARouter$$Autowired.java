/*
 * Fills MineFragment's injected fields. inject looks up three service instances through ARouter by
 * their route paths. It then parses the fragment's "extra" argument string into a RouteExtraModel,
 * using whichever SerializationService is registered when the call runs.
 */
package com.gh.esp.mine.mvp.ui.fragment;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonservice.appconfig.service.AppConfigService;
import com.gh.esp.commonservice.login.service.UserInfoService;
import com.gh.esp.commonservice.msg.service.MsgService;

@SuppressWarnings("ALL") public class MineFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    // The service is looked up on every inject call. If none is registered, routeExtra stays unset
    // and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a MineFragment, or the cast throws ClassCastException.
    MineFragment substitute = (MineFragment) target;
    substitute.appConfigService = (AppConfigService) ARouter.getInstance().build("/debug/service/AppConfigService").navigation();
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    substitute.msgService = (MsgService) ARouter.getInstance().build("/mine/service/MsgService").navigation();
    if (null != serializationService) {
      // Needs a non-null arguments Bundle. The anonymous TypeWrapper subclass keeps the generic
      // type available for parsing.
      substitute.routeExtra = serializationService.parseObject(substitute.getArguments().getString("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mExtra' in class 'MineFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }

  }
}
