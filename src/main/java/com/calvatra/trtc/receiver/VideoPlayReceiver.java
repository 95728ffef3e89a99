/*
 * Maps two custom broadcast actions onto the play and pause methods of one optional listener.
 * createIntentFilter supplies the matching filter for registering the receiver. A null intent, any
 * other action or a missing listener does nothing beyond at most a log line.
 */
package com.calvatra.trtc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import timber.log.Timber;

public class VideoPlayReceiver extends BroadcastReceiver {
    public PlaybackListener playbackListener;

    /**
     * Lists the same two action strings that onReceive compares against, so a rename must change
     * both places together.
     */
    public static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("eb_video_pause");
        intentFilter.addAction("eb_video_play");
        return intentFilter;
    }

    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is dropped before getAction is called on it.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if ("eb_video_play".equals(action)) {
            Timber.tag("VideoPlayReceiver").d("VIDEO_PLAY");
            if (playbackListener != null) {
                playbackListener.play();
            }
        } else if ("eb_video_pause".equals(action)) {
            Timber.tag("VideoPlayReceiver").d("VIDEO_PAUSE");
            if (playbackListener != null) {
                playbackListener.pause();
            }
        }
    }

    public interface PlaybackListener {
        void play();

        void pause();

    }
}
