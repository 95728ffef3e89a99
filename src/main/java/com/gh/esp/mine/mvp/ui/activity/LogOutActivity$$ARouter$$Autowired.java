package com.gh.esp.mine.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class LogOutActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogOutActivity substitute = (LogOutActivity)target;
    substitute.appConfigService = (com.gh.esp.commonservice.appconfig.service.AppConfigService) ARouter.getInstance().build("/debug/service/AppConfigService").navigation();
    substitute.userInfoService = (com.gh.esp.commonservice.login.service.UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
