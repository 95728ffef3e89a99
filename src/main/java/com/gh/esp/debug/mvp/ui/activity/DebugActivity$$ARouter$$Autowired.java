/*
 * This class is ARouter's injector for DebugActivity. inject casts the target to DebugActivity and
 * fills its appConfigService field by building a route to the service path and navigating to it.
 */
package com.gh.esp.debug.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gh.esp.commonservice.appconfig.service.AppConfigService;

public class DebugActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is anything other than a DebugActivity.
    DebugActivity substitute = (DebugActivity)target;
    substitute.appConfigService = (AppConfigService) ARouter.getInstance().build("/debug/service/AppConfigService").navigation();
  }
}
