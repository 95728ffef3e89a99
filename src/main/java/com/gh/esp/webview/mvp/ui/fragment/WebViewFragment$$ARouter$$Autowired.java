/*
 * Reads the "extra" string from the fragment's arguments and turns it into a RouteExtraModel in
 * mExtra through ARouter's SerializationService. When no such service is registered, mExtra is
 * left unassigned and only an error is logged.
 */
package com.gh.esp.webview.mvp.ui.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gh.esp.commonsdk.route.RouteExtraModel;

public class WebViewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call rather than cached across calls.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewFragment substitute = (WebViewFragment)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type RouteExtraModel available at
      // runtime for parseObject.
      substitute.mExtra = serializationService.parseObject(substitute.getArguments().getString("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mExtra' in class 'WebViewFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
