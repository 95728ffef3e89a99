/*
 * Fills the routed `extra` field of a LiveActivity from its launch Intent. The "extra" string is
 * parsed into a RouteExtraModel through ARouter's SerializationService, and nothing is assigned
 * when that service is absent.
 */
package com.calvatra.trtc;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.gh.esp.commonsdk.route.RouteExtraModel;

public class LiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up anew on each inject call; a null result selects the logging branch
    // below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveActivity substitute = (LiveActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic type RouteExtraModel at run time,
      // so parseObject knows which type to build.
      substitute.extra = serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mExtra' in class 'LiveActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
