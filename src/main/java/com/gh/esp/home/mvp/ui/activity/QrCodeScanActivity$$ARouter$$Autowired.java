/*
 * Fills QrCodeScanActivity's extra field from the intent's "extra" string. It asks ARouter for a
 * SerializationService and parses the string into a RouteExtraModel.
 */
package com.gh.esp.home.mvp.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.gh.esp.commonsdk.route.RouteExtraModel;

public class QrCodeScanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QrCodeScanActivity substitute = (QrCodeScanActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic target type to the parser.
      substitute.extra = serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      // Without a service, the field keeps its value and only an error log line is written.
      Log.e("ARouter::", "You want automatic inject the field 'extra' in class 'QrCodeScanActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
