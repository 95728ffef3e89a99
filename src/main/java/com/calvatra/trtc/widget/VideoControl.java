/*
 * Overlay view for a recorded video that turns taps into ControlListener calls and shows state
 * that the player pushes in. As playback moves, the player calls setPlaying, showLoading,
 * setVideoCover and setPlayTime. The view itself keeps only the orientation flag and whether a
 * drag is in progress. Seek bar positions run from 0 to 1000: they become a 0 to 1 fraction for
 * onSeek, and setPlayTime maps seconds back onto them.
 */
package com.calvatra.trtc.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvatra.trtc.R;
import com.calvatra.trtc.util.TimeFormat;

/**
 * 录播视频的控制层：封面、播放/暂停、返回、横竖屏切换、加载中和进度条。The seek bar stays off until
 * setSeekBarClickable(true); while the user drags it, setPlayTime leaves its position alone.
 */
public class VideoControl extends RelativeLayout {

    public interface ControlListener {
        /**
         * 播放、暂停按钮点击
         */
        void onPlayClick();

        /**
         * 返回按钮点击
         *
         * @param smallScreen 当前是否竖屏
         */
        void onBack(boolean smallScreen);

        /**
         * 横竖屏切换
         *
         * @param portrait true竖屏
         */
        void onScreenChange(boolean portrait);

        /**
         * 拖动进度条
         *
         * @param percentage 0-1
         */
        void onSeek(float percentage);
    }

    /**
     * 1000 steps let the seek bar resolve positions to a tenth of a percent.
     */
    private static final int SEEK_MAX = 1000;

    private ControlListener controlListener;
    private ImageView coverView, playButton;
    private View loadingView, screenButton;
    private SeekBar seekBar;
    private TextView startTimeText, endTimeText;
    /**
     * Starts in portrait; only changeOrientation updates it, and the back button reports it to the
     * listener.
     */
    private boolean portrait = true;
    /**
     * True between touch start and touch stop on the seek bar, so progress updates from the player
     * don't move the thumb under the user's finger.
     */
    private boolean seeking = false;

    public VideoControl(Context context) {
        this(context, null);
    }

    public VideoControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.trtc_layout_video_control, this);
        coverView = findViewById(R.id.ivVideoCover);
        playButton = findViewById(R.id.ivCenter);
        loadingView = findViewById(R.id.video_progress);
        screenButton = findViewById(R.id.layoutScreen);
        seekBar = findViewById(R.id.seekBar);
        startTimeText = findViewById(R.id.tvStartTime);
        endTimeText = findViewById(R.id.tvEndTime);

        seekBar.setMax(SEEK_MAX);
        seekBar.setEnabled(false);
        playButton.setOnClickListener(view -> {
            if (controlListener != null) {
                controlListener.onPlayClick();
            }
        });
        findViewById(R.id.layoutBack).setOnClickListener(view -> {
            if (controlListener != null) {
                controlListener.onBack(portrait);
            }
        });
        // Flips the stored orientation and tells the listener; the view does not rotate the screen
        // itself.
        screenButton.setOnClickListener(view -> changeOrientation(!portrait));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Progress is reported only when the drag ends, not while the thumb moves.
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // For example, a thumb released at 250 gives onSeek(0.25f).
                seeking = false;
                if (controlListener != null) {
                    controlListener.onSeek(bar.getProgress() / (float) SEEK_MAX);
                }
            }
        });
    }

    public void setVideoControlListener(ControlListener listener) {
        this.controlListener = listener;
    }

    /**
     * The cover shows until playback first starts.
     */
    public void setPlaying(boolean playing) {
        playButton.setSelected(playing);
        if (playing) {
            // Only hides the cover. setPlaying(false) leaves it hidden, so the cover returns only
            // through setVideoCover.
            coverView.setVisibility(GONE);
        }
    }

    public void setVideoCover(String url) {
        // A null or empty url keeps the current cover and its visibility.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        coverView.setVisibility(VISIBLE);
        Glide.with(getContext()).load(url).into(coverView);
    }

    public void setSeekBarClickable(boolean clickable) {
        seekBar.setEnabled(clickable);
    }

    public void showLoading(boolean show) {
        loadingView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Both values are in seconds; a duration of 0 (unknown) leaves the seek bar where it is.
     */
    public void setPlayTime(int progress, int duration) {
        // Negative values are shown as 0; TimeFormat turns the seconds into display text.
        startTimeText.setText(TimeFormat.formatDuration(Math.max(progress, 0)));
        endTimeText.setText(TimeFormat.formatDuration(Math.max(duration, 0)));
        if (!seeking && duration > 0) {
            // Widened to long so progress times 1000 can't overflow an int; for example, 90 of 360
            // seconds gives 250.
            seekBar.setProgress((int) ((long) progress * SEEK_MAX / duration));
        }
    }

    public boolean isPortrait() {
        return portrait;
    }

    /**
     * 切换横竖屏并通知监听者
     */
    public void changeOrientation(boolean portrait) {
        this.portrait = portrait;
        screenButton.setSelected(!portrait);
        if (controlListener != null) {
            controlListener.onScreenChange(portrait);
        }
    }

    public void release() {
        // Drops the listener, so taps after release reach nothing while the view keeps showing
        // state.
        controlListener = null;
    }
}
