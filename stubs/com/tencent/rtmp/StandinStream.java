/*
 * Part of the stand-in for the Tencent LiteAV SDK's players (can't run here): one play of one URL on a
 * thread of its own. It opens the URL and reports, on the main thread, what the SDK's players report:
 * loading, then begin once the server answers, or a network error when the URL can't be reached or
 * answers with an error. A live stream then ends when the server closes it; an on-demand video
 * reports its position each second while not paused and ends at its length, which the server gives
 * in the X-Content-Duration header (0 when it doesn't). No video is decoded or drawn.
 */
package com.tencent.rtmp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

final class StandinStream implements Runnable {

    interface Events {
        void onEvent(int event, Bundle param);
    }

    private final String url;
    private final boolean live;
    private final Events events;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Thread thread;
    private volatile boolean stopped;
    private volatile boolean ended;
    private volatile boolean paused;
    private volatile int position;
    private volatile URLConnection connection;

    StandinStream(String url, boolean live, Events events) {
        this.url = url;
        this.live = live;
        this.events = events;
        this.thread = new Thread(this, "TXPlayer " + url);
        this.thread.setDaemon(true);
    }

    void start() {
        thread.start();
    }

    void stop() {
        stopped = true;
        thread.interrupt();
        URLConnection c = connection;
        if (c instanceof HttpURLConnection) {
            // the play's thread may hold the connection in a read; closing it waits for that, so
            // it is closed from a thread of its own
            new Thread(((HttpURLConnection) c)::disconnect, "TXPlayer stop").start();
        }
    }

    void setPaused(boolean paused) {
        this.paused = paused;
    }

    boolean isPaused() {
        return paused;
    }

    /** Stopped, or the play has ended or failed. */
    boolean isStopped() {
        return stopped || ended;
    }

    void seek(int seconds) {
        position = Math.max(seconds, 0);
    }

    @Override
    public void run() {
        post(TXLiveConstants.PLAY_EVT_PLAY_LOADING, null);
        try {
            // Only protocols java.net.URL knows, such as http, https or file, open here; an rtmp
            // URL, which the SDK plays, throws MalformedURLException, an IOException, and so ends
            // in the network error.
            URLConnection c = new URL(url).openConnection();
            connection = c;
            c.setConnectTimeout(10000);
            c.setReadTimeout(30000);
            if (c instanceof HttpURLConnection && ((HttpURLConnection) c).getResponseCode() >= 400) {
                throw new IOException("HTTP " + ((HttpURLConnection) c).getResponseCode());
            }
            try (InputStream in = c.getInputStream()) {
                post(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, null);
                if (live) {
                    byte[] buffer = new byte[8192];
                    while (!stopped && in.read(buffer) != -1) {
                        // the stream's data is taken and dropped: nothing is decoded
                    }
                    ended = true;
                    post(TXLiveConstants.PLAY_EVT_PLAY_END, null);
                } else {
                    tick(c.getHeaderFieldInt("X-Content-Duration", 0));
                }
            }
        } catch (IOException e) {
            ended = true;
            post(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, null);
        }
    }

    /** On-demand play: one progress event a second while not paused, the end at the length. */
    private void tick(int duration) {
        while (!stopped) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            if (paused) {
                continue;
            }
            int now = duration > 0 ? Math.min(position + 1, duration) : position + 1;
            position = now;
            Bundle param = new Bundle();
            param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, now);
            param.putInt(TXLiveConstants.EVT_PLAY_DURATION, duration);
            post(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, param);
            if (duration > 0 && now >= duration) {
                ended = true;
                post(TXLiveConstants.PLAY_EVT_PLAY_END, null);
                return;
            }
        }
    }

    private void post(int event, Bundle param) {
        main.post(() -> {
            if (!stopped) {
                events.onEvent(event, param == null ? new Bundle() : param);
            }
        });
    }
}
