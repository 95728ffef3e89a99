package com.gh.esp.commonservice.push;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PushService extends IProvider {

    void bindPushAlias(String openId);

    void unbindPush();

    /**
     * Registers this device for pushes to the given user (phone number).
     */
    void registerPush(String phoneNo);

    /**
     * Binds the push alias after a login; the same as {@link #bindPushAlias(String)}.
     */
    void bindAlias(String alias);

    /**
     * Stops pushes to the user who logged out.
     */
    void onLogout();

    /**
     * Opens the page a push message points at.
     */
    void openPage(Context context, String url);

    /**
     * Data is untyped; the implementation interprets it.
     */
    Dialog createPushDialog(Context context, Object data);
}
