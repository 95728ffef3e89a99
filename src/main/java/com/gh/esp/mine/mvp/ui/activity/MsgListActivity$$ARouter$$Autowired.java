/*
 * Injects the routed extras and services into a MsgListActivity. It looks up a
 * SerializationService, uses it to parse the intent's "extra" string into the RouteExtraModel
 * field, and resolves the message service by its route path.
 */
package com.gh.esp.mine.mvp.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonservice.msg.service.MsgService;

public class MsgListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MsgListActivity substitute = (MsgListActivity)target;
    // Without a serialization service, mExtra is not assigned and only an error is logged, so the
    // activity must cope with a null extra.
    if (null != serializationService) {
      substitute.mExtra = (RouteExtraModel) serializationService.parseObject(substitute.getIntent().getStringExtra("extra"), new TypeWrapper<RouteExtraModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mExtra' in class 'MsgListActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.msgService = (MsgService) ARouter.getInstance().build("/mine/service/MsgService").navigation();
  }
}
