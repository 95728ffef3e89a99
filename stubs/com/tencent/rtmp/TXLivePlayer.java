/*
 * Stand-in for the Tencent LiteAV SDK's live player (com.tencent.rtmp.TXLivePlayer; the SDK is not
 * served). startPlay pulls the stream at the URL (StandinStream) and tells the listener loading,
 * begin, end or network error as the SDK does; nothing is decoded or drawn into the view.
 */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private TXCloudVideoView view;
    private ITXLivePlayListener listener;
    private StandinStream stream;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /** Starts pulling url; a play already running is stopped first. Returns 0. */
    public int startPlay(String url, int playType) {
        stopPlay(false);
        stream = new StandinStream(url, true, (event, param) -> {
            if (listener != null) {
                listener.onPlayEvent(event, param);
            }
        });
        stream.start();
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
