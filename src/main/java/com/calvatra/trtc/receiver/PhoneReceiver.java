/*
 * Turns phone call-state changes into one in-call flag for whoever set the static callback. Any
 * broadcast other than an outgoing call registers a shared PhoneStateMonitor with
 * TelephonyManager. That monitor then reports off-hook as in call, and idle or ringing as not in
 * call. The callback and monitor are static, so every receiver instance shares them. A callback
 * must be set before a change happens for that change to be delivered; after
 * clearCallStateCallback, changes are only logged.
 */
package com.calvatra.trtc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import timber.log.Timber;

/**
 * 来电区分
 * 监听电话
 */
public class PhoneReceiver extends BroadcastReceiver {
    /**
     * Static so the nested monitor, which holds no receiver reference, can reach it; null means
     * state changes are only logged.
     */
    private static CallStateCallback callStateCallback;
    /**
     * Created lazily on the first non-outgoing broadcast and kept afterwards, so later broadcasts
     * pass this same object to listen.
     */
    private static PhoneStateMonitor phoneStateMonitor;

    public static void clearCallStateCallback() {
        PhoneReceiver.callStateCallback = null;
    }

    public static void setCallStateCallback(CallStateCallback callStateCallback) {
        PhoneReceiver.callStateCallback = callStateCallback;
    }

    public interface CallStateCallback {
        void onInCallChanged(boolean isInCall);
    }

    /**
     * Outgoing calls are only logged; any other broadcast registers the shared call-state listener,
     * so repeated broadcasts reuse the same listener.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // 如果是去电（拨出）
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            Timber.tag("PhoneReceiver").i("电话播出");

        } else {// 如果是来电
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (phoneStateMonitor == null) {
                phoneStateMonitor = new PhoneStateMonitor();
            }
            tm.listen(phoneStateMonitor, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    private static class PhoneStateMonitor extends PhoneStateListener {
        /**
         * 电话状态发生改变后接收通知
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            // Ringing reports false just like idle, so only off-hook (an answered or dialled call)
            // counts as in call.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Timber.tag("PhoneReceiver").i("无活动");
                    if (PhoneReceiver.callStateCallback != null) {
                        PhoneReceiver.callStateCallback.onInCallChanged(false);
                    }
                    // 电话闲置或挂断
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Timber.tag("PhoneReceiver").i("响铃");
                    // 电话响铃
                    if (PhoneReceiver.callStateCallback != null) {
                        PhoneReceiver.callStateCallback.onInCallChanged(false);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Timber.tag("PhoneReceiver").i("摘机");
                    if (PhoneReceiver.callStateCallback != null) {
                        PhoneReceiver.callStateCallback.onInCallChanged(true);
                    }
                    // 拨打出电话或者在通话时
                    break;
            }
        }
    }
}
