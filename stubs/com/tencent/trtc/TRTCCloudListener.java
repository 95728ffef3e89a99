/*
 * Stand-in for the Tencent LiteAV SDK's TRTC listener (com.tencent.trtc.TRTCCloudListener; the SDK
 * can't run here): room events, each empty here, for the app to override.
 */
package com.tencent.trtc;

import android.os.Bundle;

public abstract class TRTCCloudListener {

    /** The room was entered, elapsed ms after enterRoom; a negative value is an error code. */
    public void onEnterRoom(long elapsed) {
    }

    public void onExitRoom(int reason) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }
}
