/*
 * Contract for a single no-argument trigger notification.
 */
package com.calvatra.trtc.widget.callback;

public interface Callback {
    void onTrigger();
}
