package com.gh.esp.mine.mvp.ui.activity;

import b.a.a.a.b.a_2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class LogOutActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    LogOutActivity substitute = (LogOutActivity)target;
    substitute.appConfigService = (com.gh.esp.commonservice.appconfig.service.AppConfigService) a_2.d().a("/debug/service/AppConfigService").navigation();
    substitute.userInfoService = (com.gh.esp.commonservice.login.service.UserInfoService) a_2.d().a("/login/service/UserInfoService").navigation();
  }
}
