/*
 * Part of the stand-in for the Tencent LiteAV SDK's players (can't run here): what the live and the
 * on-demand player share, the view they were given and the play (StandinStream) they run, with
 * pause, resume and stop. Nothing is decoded or drawn.
 */
package com.tencent.rtmp;

import com.tencent.rtmp.ui.TXCloudVideoView;

abstract class StandinPlayer {

    TXCloudVideoView view;
    StandinStream stream;

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    /**
     * The mode is ignored here, where the SDK players scale the picture by it; nothing is drawn.
     */
    public void setRenderMode(int mode) {
    }

    /** Starts a play of url (stopping the one running) that reports to events. */
    void play(String url, boolean live, StandinStream.Events events) {
        stopPlay(false);
        stream = new StandinStream(url, live, events);
        stream.start();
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
