/*
 * Stand-in for the Tencent LiteAV SDK's on-demand player (com.tencent.rtmp.TXVodPlayer; the SDK is
 * not served). startPlay opens the URL (StandinStream) and tells the listener loading, begin,
 * progress each second, end or network error as the SDK does; nothing is decoded or drawn.
 */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private TXCloudVideoView view;
    private ITXVodPlayListener listener;
    private StandinStream stream;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setRenderMode(int mode) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /** Starts playing url from the beginning; a play already running is stopped first. Returns 0. */
    public int startPlay(String url) {
        stopPlay(false);
        stream = new StandinStream(url, false, (event, param) -> {
            if (listener != null) {
                listener.onPlayEvent(this, event, param);
            }
        });
        stream.start();
        return 0;
    }

    /** Moves the play position to the given second. */
    public void seek(int seconds) {
        if (stream != null) {
            stream.seek(seconds);
        }
    }

    public void seek(float seconds) {
        seek((int) seconds);
    }

    /** Whether plays decode in hardware; there is no decoder here, so nothing changes. */
    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }

    public void pause() {
        if (stream != null) {
            stream.setPaused(true);
        }
    }

    public void resume() {
        if (stream != null) {
            stream.setPaused(false);
        }
    }

    public boolean isPlaying() {
        return stream != null && !stream.isStopped() && !stream.isPaused();
    }

    /** Stops the play; clearLastFrame empties the view. Returns 0. */
    public int stopPlay(boolean clearLastFrame) {
        if (stream != null) {
            stream.stop();
            stream = null;
        }
        if (clearLastFrame && view != null) {
            view.removeAllViews();
        }
        return 0;
    }
}
