package com.gh.esp.commonservice.push;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PushService extends IProvider {

    void bindPushAlias(String openId);

    void unbindPush();

    /**
     * Data is untyped; the implementation interprets it.
     */
    Dialog createPushDialog(Context context, Object data);
}
