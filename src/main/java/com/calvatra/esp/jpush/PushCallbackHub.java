/*
 * Pairs JPush operation results with the requests that caused them, keyed by sequence number.
 * Senders call register before issuing a request. The four handle methods, one per result kind,
 * all go through dispatch, which removes the callback for the message's sequence and runs it, so
 * each callback fires at most once. The map is concurrent, so registration and delivery may run on
 * different threads.
 */
package com.calvatra.esp.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import timber.log.Timber;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands the alias, tag and mobile-number results JPushReceiver gets back to whoever sent the
 * request, found by the result's sequence. Each callback runs once and is then dropped.
 */
public class PushCallbackHub {
    private static final String TAG = "PushCallbackHub";

    public interface Callback {
        void onResult(Context context, JPushMessage message);
    }

    /**
     * A callback whose result never arrives stays in the map until a later register with the same
     * sequence overwrites it.
     */
    private final Map<Integer, Callback> callbacks = new ConcurrentHashMap<>();

    private static class PushCallbackHubHolder {
        private static final PushCallbackHub INSTANCE = new PushCallbackHub();
    }

    public static PushCallbackHub getInstance() {
        return PushCallbackHubHolder.INSTANCE;
    }

    private PushCallbackHub() {
    }

    /** Waits for the result of the request sent under this sequence. */
    public void register(int sequence, Callback callback) {
        callbacks.put(sequence, callback);
    }

    public void handleAliasResult(Context context, JPushMessage message) {
        dispatch(context, message);
    }

    public void handleCheckTagResult(Context context, JPushMessage message) {
        dispatch(context, message);
    }

    public void handleMobileNumberResult(Context context, JPushMessage message) {
        dispatch(context, message);
    }

    public void handleTagResult(Context context, JPushMessage message) {
        dispatch(context, message);
    }

    private void dispatch(Context context, JPushMessage message) {
        // remove rather than get makes delivery one-shot: a second result with the same sequence
        // finds nothing and is only logged.
        Callback callback = callbacks.remove(message.getSequence());
        if (callback == null) {
            Timber.tag(TAG).d("no request waits for sequence %s", message.getSequence());
            return;
        }
        callback.onResult(context, message);
    }
}
