/*
 * Logs every throwable under the "Catch-Error" tag. A ServerException with state "10002" then
 * opens the login page, and an EventBusException has its stack trace printed. Any other throwable
 * is only logged.
 */
package com.gh.esp.commonsdk.core;

import android.content.Context;

import com.gh.esp.commonsdk.model.ServerException;
import com.gh.esp.commonsdk.route.RouteManager;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.greenrobot.eventbus.EventBusException;

/**
 * 错误统一处理
 */
public class ResponseErrorHandler implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t.getMessage());
        if (t instanceof ServerException) {
            String state = ((ServerException) t).getState();
            // getState() must not be null here, or equals throws a NullPointerException.
            if (state.equals("10002")) {
                RouteManager.getInstance().getUserInfoService().showLoginPage(context, true);
            }
        } else if (t instanceof EventBusException) {
            t.printStackTrace();
        }
    }
}
