/*
 * Runnable that calls onTrigger on a weakly held Callback, so a queued runner does not keep the
 * callback from being collected.
 */
package com.calvatra.trtc.widget.callback;

import java.lang.ref.WeakReference;

public class WeakCallbackRunner implements Runnable {
    private WeakReference<Callback> callbackRef;

    public WeakCallbackRunner(Callback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void run() {
        // Once the callback has been collected, run does nothing.
        if (callbackRef != null && callbackRef.get() != null) {
            callbackRef.get().onTrigger();
        }
    }
}
