/*
 * Stand-in for the Tencent LiteAV SDK's TRTC client (com.tencent.trtc.TRTCCloud; the SDK can't run
 * here). One shared instance records the room it has entered and the remote views, and tells
 * its listener on the main thread as the SDK does: entered (or an error for incomplete room
 * parameters), left, and a microphone error when local audio is started without the RECORD_AUDIO
 * permission. There is no server, so no other user ever joins.
 */
package com.tencent.trtc;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {

    private static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;
    private static final int ERR_MIC_NOT_AUTHORIZED = -1317;

    private static TRTCCloud instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams room;

    private TRTCCloud(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud(context);
        }
        return instance;
    }

    /** Drops the shared instance; the next sharedInstance makes a new one (not in any room). */
    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.listener = null;
            instance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /**
     * This and the next two setters are ignored here; the SDK sets the volume type, the receive
     * mode and the audio route by them.
     */
    public void setSystemVolumeType(int type) {
    }

    public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
    }

    public void setAudioRoute(int route) {
    }

    public void startLocalAudio() {
        if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            tell(l -> l.onError(ERR_MIC_NOT_AUTHORIZED, "microphone not authorized", new Bundle()));
        }
    }

    /** Nothing is captured or sent here, so there is nothing to mute. */
    public void muteLocalAudio(boolean mute) {
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        if (params == null || params.sdkAppId <= 0 || params.roomId <= 0
                || TextUtils.isEmpty(params.userId) || TextUtils.isEmpty(params.userSig)) {
            tell(l -> l.onError(ERR_ENTER_ROOM_PARAM_NULL, "room parameters incomplete", new Bundle()));
            return;
        }
        room = params;
        // The time reported is only the few milliseconds of the checks above, since no server is
        // reached, while the SDK reports how long entering took.
        tell(l -> l.onEnterRoom(SystemClock.elapsedRealtime() - start));
    }

    /** Leaves the room entered, and the listener hears onExitRoom; does nothing outside a room. */
    public void exitRoom() {
        if (room == null) {
            return;
        }
        room = null;
        remoteViews.clear();
        tell(l -> l.onExitRoom(0));
    }

    public void setRemoteViewFillMode(String userId, int mode) {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        // The view is only recorded; nothing is drawn into it, as no remote user ever plays.
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    private interface Event {
        void send(TRTCCloudListener listener);
    }

    private void tell(Event event) {
        main.post(() -> {
            if (listener != null) {
                event.send(listener);
            }
        });
    }
}
