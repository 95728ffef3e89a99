/*
 * Drives a TXLivePlayer for live playback into a given view and turns its event codes into
 * PlayerListener states and warning messages. The URL set at construction or by switchResolution
 * is the one play starts, and pause, resume and release act on the same player instance. A
 * disconnect pauses the player itself before reporting state 4.
 */
package com.calvatra.trtc.player;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import timber.log.Timber;

public final class PlayerManager {

    private static final String TAG = PlayerManager.class.getSimpleName();

    private String url;
    private TXLivePlayer player;
    private PlayerListener listener;

    /**
     * Render mode and portrait rotation are fixed here once. The listener can be attached later
     * because each callback checks it for null.
     */
    public PlayerManager(Context context, TXCloudVideoView row, String playUrl) {
        this.url = playUrl;
        Timber.tag(TAG).i("init PlayUrl=%s", this.url);
        player = new TXLivePlayer(context);
        player.setPlayerView(row);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        player.setPlayListener(new ITXLivePlayListener() {
            //CDN 内容的事件通知回调。
            @Override
            public void onPlayEvent(int event, Bundle param) {
                Timber.tag(TAG).i("setPlayListener onPlayEvent event=%s", event);
                // Only the begin, end, loading, loading-done and disconnect events change state.
                // Three warning codes send text through onError instead. Everything else,
                // including the two codes that are only logged, reaches no listener.
                switch (event) {
                    case -2303://播放文件不存在
                        Timber.tag(TAG).e("播放文件不存在");
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN://视频播放开始
                        Timber.tag(TAG).i("视频播放开始");
                        if (listener != null) {
                            listener.onState(0);
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END://视频播放结束
                        Timber.tag(TAG).i("视频播放结束");
                        if (listener != null) {
                            listener.onState(1);
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_LOADING://视频播放加载中
                        Timber.tag(TAG).i("视频播放加载中");
                        if (listener != null) {
                            listener.onState(2);
                        }
                        break;
                    case 2009://视频分辨率改变
                        Timber.tag(TAG).i("视频分辨率改变");
                        break;
                    case 2014://加载结束
                        Timber.tag(TAG).i("加载结束");
                        if (listener != null) {
                            listener.onState(3);
                        }
                        break;
                    case TXLiveConstants.PLAY_ERR_NET_DISCONNECT://断网3次无法重连
                        Timber.tag(TAG).i("断网3次无法重连");
                        // player is assigned before the play listener is installed, so this check
                        // passes whenever an event arrives.
                        if (player != null) {
                            pause();
                        }
                        if (listener != null) {
                            listener.onState(4);
                        }
                        break;
                    //当前视频播放出现卡顿
                    case 2105:
                        Timber.tag(TAG).e("当前视频卡顿，建议刷新视频或切换网络");
                        if (listener != null) {
                            listener.onError("当前视频卡顿，建议刷新视频或切换网络");
                        }
                        break;
                    //接收数据慢
                    case 2104:
                        Timber.tag(TAG).e("当前网络不佳,建议切换网络");
                        if (listener != null) {
                            listener.onError("当前网络不佳,建议切换网络");
                        }
                        break;
                    //视频帧不连续
                    case 2107:
                        Timber.tag(TAG).e("讲师视频不稳定,可能出现花屏画面");
                        if (listener != null) {
                            listener.onError("讲师视频不稳定,可能出现花屏画面");
                        }
                        break;
                }
            }

            @Override
            public void onNetStatus(Bundle status) {

            }
        });

    }

    public void resume() {
        Timber.tag(TAG).i("flush");
        // Resumes the paused stream in place, without the fresh key parameter that play adds.
        player.resume();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void release() {
        Timber.tag(TAG).i("onDestroy");
        // Ends playback with stopPlay(true); the player object is kept, not nulled.
        player.stopPlay(true);
    }

    public void pause() {
        Timber.tag(TAG).i("pause");
        player.pause();
    }

    public void play() {
        String url = this.url + String.format("%skey=%s", this.url.contains("?") ? "&" : "?", System.currentTimeMillis());
        Timber.tag(TAG).i("play PlayUrl=%s", url);
        // Always started as live FLV, whatever the URL's format.
        player.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void switchResolution(String playUrl) {
        // Storing the new URL makes later play calls use it. switchStream gets the bare URL,
        // without the key parameter.
        this.url = playUrl;
        Timber.tag(TAG).i("switchResolution PlayUrl=%s", this.url);
        player.switchStream(this.url);
    }

    /**
     * 播放器参数回调, 0-播放开始, 1-播放结束, 2-加载中, 3-加载结束, 4-断网无法重连
     */
    public interface PlayerListener {

        /**
         * Receives the fixed warning texts for stalls, slow data and broken frames; playback state
         * is not changed.
         */
        void onError(String errMsg);

        void onState(int state);
    }
}
