package com.gh.esp.mine.mvp.ui.activity;

import b.a.a.a.b.a_2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MsgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    MsgActivity substitute = (MsgActivity)target;
    substitute.msgService = (com.gh.esp.commonservice.msg.service.MsgService) a_2.d().a("/mine/service/MsgService").navigation();
  }
}
