/*
 * Sends JPush alias set and delete requests and logs their outcome. send first registers a
 * one-shot callback with PushCallbackHub under the caller's sequence, then calls JPushInterface.
 * The result reaches the hub through JPushReceiver, and the hub uses the result's sequence to find
 * the request. It ends in onResult, which only logs success or the error code. The caller keeps
 * sequence numbers in the public static field; nothing here increments it.
 */
package com.calvatra.esp.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import timber.log.Timber;

/**
 * Sends alias requests to JPush. Each request carries a sequence number; JPush reports the result
 * through JPushReceiver, and PushCallbackHub hands it back here by that number.
 */
public class JPushManager {
    private static final String TAG = "JPushManager";

    /** 设置别名 */
    public static final int ACTION_SET_ALIAS = 2;
    /** 删除别名 */
    public static final int ACTION_DELETE_ALIAS = 3;

    /** The last sequence handed out; callers bump it before each send. */
    public static int sequence;

    /**
     * One request: the action (ACTION_SET_ALIAS / ACTION_DELETE_ALIAS), the alias for a set, and
     * whether the request is to be sent at all.
     */
    public static class PushParams {
        public int action;
        public String alias;
        public boolean enabled;
    }

    private static class JPushManagerHolder {
        private static final JPushManager INSTANCE = new JPushManager();
    }

    public static JPushManager getInstance() {
        return JPushManagerHolder.INSTANCE;
    }

    private JPushManager() {
    }

    /**
     * Sends the request under the given sequence; its result comes back to onResult through
     * PushCallbackHub. A request that is not enabled, or has an unknown action, is not sent.
     */
    public void send(Context context, int sequence, PushParams params) {
        // A null or disabled request returns before registering, so no callback is left waiting in
        // the hub.
        if (params == null || !params.enabled) {
            return;
        }
        switch (params.action) {
            case ACTION_SET_ALIAS:
                // The callback is registered before the SDK call so that even a quick result finds
                // it. Reusing a sequence replaces the earlier callback in the hub's map, and that
                // earlier callback then never runs.
                PushCallbackHub.getInstance().register(sequence, (ctx, message) -> onResult(params, message));
                JPushInterface.setAlias(context, sequence, params.alias);
                break;
            case ACTION_DELETE_ALIAS:
                PushCallbackHub.getInstance().register(sequence, (ctx, message) -> onResult(params, message));
                JPushInterface.deleteAlias(context, sequence);
                break;
            default:
                // Unknown actions register nothing, so no result is awaited for this sequence.
                Timber.tag(TAG).e("unknown action %s, sequence %s not sent", params.action, sequence);
        }
    }

    private void onResult(PushParams params, JPushMessage message) {
        // Error code 0 is success; any other code is logged together with the sequence carried by
        // the message.
        if (message.getErrorCode() == 0) {
            Timber.tag(TAG).i("action %s alias %s done (sequence %s)", params.action, params.alias, message.getSequence());
        } else {
            Timber.tag(TAG).e("action %s alias %s failed, errorCode=%s (sequence %s)",
                    params.action, params.alias, message.getErrorCode(), message.getSequence());
        }
    }
}
