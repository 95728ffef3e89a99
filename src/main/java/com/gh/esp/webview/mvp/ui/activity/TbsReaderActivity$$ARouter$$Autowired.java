/*
 * Fills TbsReaderActivity's extra field from the launching intent. On every call, inject fetches
 * ARouter's SerializationService, reads the intent's "extra" string and parses it into a
 * RouteExtraModel. Without a registered service it only logs an error. The field then keeps its
 * previous value, normally null, and TbsReaderActivity answers that with a parameter-error toast.
 */
package com.gh.esp.webview.mvp.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gh.esp.commonsdk.route.RouteExtraModel;

public class TbsReaderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TbsReaderActivity substitute = (TbsReaderActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps RouteExtraModel available as a generic Type for
      // parseObject.
      substitute.extra = serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'extra' in class 'TbsReaderActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
