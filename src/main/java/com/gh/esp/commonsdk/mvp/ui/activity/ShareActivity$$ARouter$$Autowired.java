/*
 * Field injector for ShareActivity. inject looks up the app's SerializationService and uses it to
 * parse the intent's "extra" string into a RouteExtraModel, stored in mExtra. With no such service
 * registered, mExtra keeps its value and only an error is logged.
 */
package com.gh.esp.commonsdk.mvp.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gh.esp.commonsdk.route.RouteExtraModel;

public class ShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target to be a ShareActivity; any other object throws
    // ClassCastException.
    ShareActivity substitute = (ShareActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the generic type, so the parser knows to build
      // a RouteExtraModel.
      substitute.mExtra = serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mExtra' in class 'ShareActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
