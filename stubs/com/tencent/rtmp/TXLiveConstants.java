/*
 * Stand-in for the Tencent LiteAV SDK's constants (com.tencent.rtmp.TXLiveConstants; the SDK can't run
 * here): the render settings and progress keys the app uses, and the play event codes the
 * stand-in players send (the app's listeners switch on these numbers).
 */
package com.tencent.rtmp;

public final class TXLiveConstants {

    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;
    public static final int RENDER_ROTATION_PORTRAIT = 0;

    /** Bundle keys of a progress event: position and length, in seconds. */
    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
    public static final String EVT_PLAY_DURATION = "EVT_PLAY_DURATION";

    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    private TXLiveConstants() {
    }
}
