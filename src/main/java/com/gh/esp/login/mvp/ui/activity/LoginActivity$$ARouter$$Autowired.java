/*
 * Fills the three service fields of a LoginActivity through ARouter: inject casts the given target
 * and, for each field, navigates to a fixed route path and casts the returned provider to that
 * field's type.
 */
package com.gh.esp.login.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gh.esp.commonservice.appconfig.service.AppConfigService;
import com.gh.esp.commonservice.appparameter.service.EnvironmentService;
import com.gh.esp.commonservice.login.service.UserInfoService;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target that is not a LoginActivity; the fields
    // written here are package-private, so this class must stay in the same package.
    LoginActivity substitute = (LoginActivity)target;
    substitute.appConfigService = (AppConfigService) ARouter.getInstance().build("/debug/service/AppConfigService").navigation();
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    substitute.environmentService = (EnvironmentService) ARouter.getInstance().build("/splash/service/EnvironmentService").navigation();
  }
}
