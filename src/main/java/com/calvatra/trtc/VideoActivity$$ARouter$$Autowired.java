/*
 * Fills VideoActivity's routeExtra field from the intent that launched it. It looks up ARouter's
 * SerializationService and parses the "extra" string extra into a RouteExtraModel. When no such
 * service is registered, it only logs an error and leaves the field as it was.
 */
package com.calvatra.trtc;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.gh.esp.commonsdk.route.RouteExtraModel;

public class VideoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VideoActivity substitute = (VideoActivity)target;
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass keeps the generic type, so the service is given
            // the full RouteExtraModel Type rather than a raw Class.
            substitute.routeExtra = serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mExtra' in class 'VideoActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        
    }
}
