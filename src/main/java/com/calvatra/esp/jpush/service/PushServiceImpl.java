/*
 * Exposes JPush to other modules as the PushService route. Login binds a hashed alias and logout
 * deletes it. Pushed messages can be shown as a dialog or opened as H5 pages. Each alias change
 * builds a PushParams, increments the shared JPushManager.sequence, and sends both.
 */
package com.calvatra.esp.jpush.service;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.NotificationMessage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.EncryptUtils;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.esp.jpush.JPushManager;
import com.calvatra.esp.jpush.NotificationRouter;
import com.gh.esp.commonsdk.route.EbizRoute;
import com.gh.esp.commonsdk.route.RouteConstant;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.push.PushService;
import com.gh.esp.util.dialog.CommonDialog;

import timber.log.Timber;

/**
 * ================================================
 * 极光推送的外部调用服务
 * ================================================
 */
@Route(path = "/push/service/PushService", name = "极光推送服务")
public class PushServiceImpl implements PushService {

  @Override
  public void init(Context context) {}

  @Override
  public void bindPushAlias(String mobile) {
    JPushManager.PushParams params = new JPushManager.PushParams();
    params.action = JPushManager.ACTION_SET_ALIAS; // 设置别名
    // The alias is the lowercase hex MD5 of the input, so an 11-digit number becomes a
    // 32-character string rather than the raw number.
    params.alias = EncryptUtils.encryptMD5ToString(mobile).toLowerCase();
    params.enabled = true;

    // The counter is incremented before each send, so every request gets a new number from a
    // counter shared by all JPushManager callers.
    JPushManager.sequence++;
    // The application context is used, so the request does not depend on the caller's context.
    JPushManager.getInstance().send(BaseApplication.getContext(), JPushManager.sequence, params);
    Timber.tag("PushServiceImpl").i("mobile：%s|设置别名：%s", mobile, params.alias);
  }

  @Override
  public void unbindPush() {
    JPushManager.PushParams params = new JPushManager.PushParams();
    // Deleting the alias unbinds it, so no alias is set on the params.
    params.action = JPushManager.ACTION_DELETE_ALIAS; // 解除绑定
    params.enabled = true;

    JPushManager.sequence++;
    JPushManager.getInstance().send(BaseApplication.getContext(), JPushManager.sequence, params);
  }

  @Override
  public void registerPush(String phoneNo) {
    // Pushes reach a user through the alias made from the phone number.
    bindPushAlias(phoneNo);
  }

  @Override
  public void bindAlias(String alias) {
    // The value is hashed like a phone number, not used as given.
    bindPushAlias(alias);
  }

  @Override
  public void onLogout() {
    unbindPush();
  }

  @Override
  public void openPage(Context context, String url) {
    // The pushed url opens as an H5 page; RouteManager resolves a relative url against the base.
    RouteManager.getInstance().navigation(context, new EbizRoute(RouteConstant.ROUTER_FLAG_H5, new RouteExtraModel(url)));
  }

  @Override
  public Dialog createPushDialog(Context context, Object message) {
    // Accepts either a NotificationMessage or its JSON string. Null, or any other type, returns
    // null and shows nothing.
    NotificationMessage msg = null;
    if (message == null) {
      return null;
    }

    if (message instanceof NotificationMessage) {
      msg = (NotificationMessage) message;
    } else if (message instanceof String) {
      msg = JSON.parseObject((String) message, NotificationMessage.class);
    }

    if (msg == null) return null;

    CommonDialog.Builder builder = new CommonDialog.Builder(context);
    builder.setTitle(msg.notificationTitle);
    // Null or empty content falls back to a fixed text.
    builder.setMessage(TextUtils.isEmpty(msg.notificationContent) ? "您有新的消息" : msg.notificationContent);
    builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
    // A lambda can capture only effectively final locals, and msg is reassigned above.
    NotificationMessage finalMsg = msg;
    builder.setPositiveButton("跳转", (dialog, which) -> {
      dialog.dismiss();
      NotificationRouter.routeNotification(true, finalMsg);
    });
    Dialog alertDialog = builder.create();
    // Callers receive a dialog that is already showing.
    alertDialog.show();
    return alertDialog;
  }

}
