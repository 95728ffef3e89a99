/*
 * Fills the search screen's route extra from the launching intent: it asks the router for a
 * SerializationService and uses it to parse the "extra" string extra into a RouteExtraModel, or
 * logs an error and leaves the field untouched when no such service is registered.
 */
package com.gh.esp.home.mvp.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.gh.esp.commonsdk.route.RouteExtraModel;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;

	@Override
  public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SearchActivity substitute = (SearchActivity)target;
        if (null != serializationService) {
          // The anonymous TypeWrapper subclass captures RouteExtraModel as the target type handed
          // to parseObject.
          substitute.routeExtra = serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
        } else {
          Log.e("ARouter::", "You want automatic inject the field 'mExtra' in class 'SearchActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
  }
}
