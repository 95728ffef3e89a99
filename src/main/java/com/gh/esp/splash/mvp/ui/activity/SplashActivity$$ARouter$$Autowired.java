/*
 * Fills SplashActivity's routed fields when inject is called with the activity. The "extra" intent
 * string is parsed into a RouteExtraModel through the registered SerializationService, and
 * userInfoService is looked up by its route path. If no SerializationService is registered, extra
 * is left as it was and an error is logged, but userInfoService is still filled.
 */
package com.gh.esp.splash.mvp.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonservice.login.service.UserInfoService;

public class SplashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SplashActivity substitute = (SplashActivity)target;
    if (null != serializationService) {
      substitute.extra = (RouteExtraModel)serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'extra' in class \'SplashActivity\' , then you should implement \'SerializationService\' to support object auto inject!");
    }
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
