/*
 * Fills the injected fields of a MainActivity. It asks the router for a serialization service and
 * looks up the app-config service by route path. Only when a serializer is found does it parse the
 * intent's "extra" string into a RouteExtraModel. Otherwise it logs an error and leaves that field
 * as it was.
 */
package com.gh.esp.main.mvp.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonservice.appconfig.service.AppConfigService;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.appConfigService = (AppConfigService) ARouter.getInstance().build("/debug/service/AppConfigService").navigation();
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type so the parser can target
      // RouteExtraModel; an absent "extra" passes null to the parser.
      substitute.extra = serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<RouteExtraModel>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'extra' in class 'MainActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
