/*
 * Stand-in for the Tencent LiteAV SDK's on-demand player (com.tencent.rtmp.TXVodPlayer; the SDK can't
 * run here). startPlay opens the URL (StandinStream) and tells the listener loading, begin,
 * progress each second, end or network error as the SDK does; nothing is decoded or drawn.
 */
package com.tencent.rtmp;

import android.content.Context;

public class TXVodPlayer extends StandinPlayer {

    private ITXVodPlayListener listener;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /** Starts playing url from the beginning; a play already running is stopped first. Returns 0. */
    public int startPlay(String url) {
        play(url, false, (event, param) -> {
            if (listener != null) {
                listener.onPlayEvent(this, event, param);
            }
        });
        return 0;
    }

    /** Moves the play position to the given second. */
    public void seek(int seconds) {
        if (stream != null) {
            stream.seek(seconds);
        }
    }

    public void seek(float seconds) {
        // The cast drops fractions of a second, while the SDK's seek(float) moves to the fraction.
        seek((int) seconds);
    }

    /** Whether plays decode in hardware; there is no decoder here, so nothing changes. */
    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }
}
