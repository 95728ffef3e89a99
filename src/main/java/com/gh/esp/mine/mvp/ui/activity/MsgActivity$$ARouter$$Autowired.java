package com.gh.esp.mine.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MsgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MsgActivity substitute = (MsgActivity)target;
    substitute.msgService = (com.gh.esp.commonservice.msg.service.MsgService) ARouter.getInstance().build("/mine/service/MsgService").navigation();
  }
}
