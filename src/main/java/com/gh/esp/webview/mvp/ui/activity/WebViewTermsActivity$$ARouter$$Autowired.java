/*
 * Fills the activity's mExtra field from the launching intent. inject looks up the router's
 * SerializationService and, when one is registered, parses the "extra" string extra into a
 * RouteExtraModel. Without that service the field is left unchanged and only an error is logged.
 */
package com.gh.esp.webview.mvp.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.gh.esp.commonsdk.route.RouteExtraModel;

public class WebViewTermsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // This lookup runs on every inject call, so the field holds only the latest result.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewTermsActivity substitute = (WebViewTermsActivity)target;
    if (null != serializationService) {
      // If the intent carries no "extra" string, whatever the service returns for that input is
      // stored.
      substitute.mExtra = serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mExtra' in class 'WebViewTermsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
