/*
 * Fills HomeFragment's injectable fields. The two services are looked up through ARouter by route
 * path. The argument string stored under "extra" is parsed into a RouteExtraModel by whatever
 * SerializationService is registered. If no such service exists, an error is logged and mExtra is
 * left untouched.
 */
package com.gh.esp.home.mvp.ui.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonservice.login.service.UserInfoService;
import com.gh.esp.commonservice.msg.service.MsgService;

public class HomeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up again on every inject call, so it is only available
    // once a SerializationService implementation is registered with ARouter.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeFragment substitute = (HomeFragment)target;
    substitute.userInfoService = (UserInfoService)ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    substitute.msgService = (MsgService)ARouter.getInstance().build("/mine/service/MsgService").navigation();
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic RouteExtraModel type available at
      // runtime, so the parser knows the target class.
      substitute.mExtra = serializationService.parseObject(substitute.getArguments().getString("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mExtra' in class 'HomeFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
