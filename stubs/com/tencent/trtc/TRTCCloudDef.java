/*
 * Stand-in for the Tencent LiteAV SDK's TRTC definitions (com.tencent.trtc.TRTCCloudDef; the SDK can't
 * run here): the room parameters and the constants the app passes.
 */
package com.tencent.trtc;

public class TRTCCloudDef {

    public static final int TRTCRoleAnchor = 20;
    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;

    /** Which room to enter, as whom. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public int role;
        public String businessInfo;
    }
}
