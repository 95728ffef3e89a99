/*
 * Wraps a TXVodPlayer for on-demand playback of one URL into a given view, relaying begin, end,
 * loading and progress events to PlayerListener. Progress events also store the latest duration,
 * which seekByFraction needs to turn a fraction into a time. A hardware decode failure triggers an
 * in-place restart with software decoding.
 */
package com.calvatra.trtc.player;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import timber.log.Timber;

public final class VideoPlayer {

    private TXVodPlayer player;
    private String url;
    private PlayerListener listener;
    /**
     * Last duration read from a progress event. It stays 0 until the first one arrives, so
     * fractional seeks before then go to 0.
     */
    private int duration;

    public VideoPlayer(Context context, TXCloudVideoView row, String playUrl) {
        this.url = playUrl;
        this.player = new TXVodPlayer(context);
        this.player.setPlayerView(row);
        this.player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        this.player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
                switch (event) {
                    case 2013://播放器已准备完成
                        Timber.tag("VideoManger").i("播放器已准备完成，可以播放");
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN://视频播放开始
                        Timber.tag("VideoManger").i("视频播放开始");
                        if (listener != null) {
                            listener.onState(0);
                        }
                        break;
                    case TXLiveConstants.PLAY_ERR_NET_DISCONNECT://断网3次无法重连
                    // A disconnect and a normal end both report state 1, so the listener cannot
                    // tell them apart.
                    case TXLiveConstants.PLAY_EVT_PLAY_END://视频播放结束
                        Timber.tag("VideoManger").i("视频播放结束|断网3次无法重连");
                        if (listener != null) {
                            listener.onState(1);
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS://播放进度
                        // Both values come from the event bundle as ints and pass to the listener
                        // unchanged.
                        int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                        duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                        if (listener != null) {
                            listener.onProgress(progress, duration);
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_LOADING://视频播放加载中
                        Timber.tag("VideoManger").i("视频播放加载中");
                        if (listener != null) {
                            listener.onState(2);
                        }
                        break;
                    case 2014://加载结束
                        Timber.tag("VideoManger").i("加载结束");
                        if (listener != null) {
                            listener.onState(3);
                        }
                        break;
                    case 2106://硬解启动失败
                        Timber.tag("VideoManger").i("硬解启动失败，采用软解");
                        // Stops, switches this player to software decoding, then starts the same
                        // URL again. The flag stays off for later play calls on this player.
                        stop();
                        txVodPlayer.enableHardwareDecode(false);
                        play();
                        break;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
            }
        });
    }

    public boolean isPlaying() {
        return this.player.isPlaying();
    }

    public void pause() {
        this.player.pause();
    }

    /**
     * Starts from the URL fixed at construction; no method here changes it.
     */
    public void play() {
        this.player.startPlay(url);
    }

    public void resume() {
        this.player.resume();
    }

    // 跳转到具体时间
    public void seek(int position) {
        // Negative positions clamp to 0; values past the end are passed through as is.
        position = position < 0 ? 0 : position;
        this.player.seek(position);
    }

    //0-1
    public void seekByFraction(float number) {
        // Clamps only the top: with duration 120, 1.5 becomes 1 and seeks to 120, and 0.25 seeks
        // to 30.0. Negative fractions are not clamped.
        number = number > 1 ? 1 : number;
        this.player.seek(number * duration);
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void stop() {
        this.player.stopPlay(true);
    }

    /**
     * 播放器参数回调, 0-播放中, 1-播放结束, 2-加载中, 3-加载结束
     */
    public interface PlayerListener {

        void onState(int state);

        /**
         * Called on every progress event with the values read from its bundle.
         */
        void onProgress(int progress, int duration);
    }
}
