/*
 * Stand-in for the Tencent LiteAV SDK's live player (com.tencent.rtmp.TXLivePlayer; the SDK can't run
 * here). startPlay pulls the stream at the URL (StandinStream) and tells the listener loading,
 * begin, end or network error as the SDK does; nothing is decoded or drawn into the view.
 */
package com.tencent.rtmp;

import android.content.Context;

public class TXLivePlayer extends StandinPlayer {

    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private ITXLivePlayListener listener;

    public TXLivePlayer(Context context) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /** Starts pulling url; a play already running is stopped first. Returns 0. */
    public int startPlay(String url, int playType) {
        // playType is ignored here; the SDK picks its protocol by it, while this stub always opens
        // url through java.net.URL.
        play(url, true, (event, param) -> {
            if (listener != null) {
                listener.onPlayEvent(event, param);
            }
        });
        return 0;
    }

    /** Goes on with the stream at url in place of the one playing. Returns 0, or -1 when none plays. */
    public int switchStream(String url) {
        if (stream == null) {
            return -1;
        }
        startPlay(url, PLAY_TYPE_LIVE_FLV);
        return 0;
    }
}
