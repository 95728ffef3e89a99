/*
 * Overlays the player with top and bottom control bars, popups and a call layer, and forwards
 * button presses to an optional ControlListener. Touches on the root go through onTouch to a
 * GestureDetector and a BrightnessVolumeController. Taps show or hide the bars, drags change
 * brightness or volume, and hideTask is reposted for 7000 ms after each release. setCallView moves
 * the overlay between invite, connected and normal states, and inCallMode turns drag gestures off.
 * setResolutionData fills one list shared by the portrait and landscape popups, and
 * selectResolution applies a click on it.
 */
package com.calvatra.trtc.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvatra.trtc.R;
import com.calvatra.trtc.bean.ResolutionBean;
import com.calvatra.trtc.util.BrightnessVolumeController;
import com.calvatra.trtc.widget.callback.Callback;
import com.calvatra.trtc.widget.callback.WeakCallbackRunner;
import com.calvatra.trtc.widget.resolution.ResolutionAdapter;

import java.util.ArrayList;

public class ControlView extends RelativeLayout implements Callback,View.OnTouchListener {


    public interface ControlListener {
        /**
         * 返回按钮点击
         *
         * @param portrait 当前状态
         */
        void onBackClicked(boolean portrait);

        /**
         * 暂停按钮点击
         */
        void onPauseClicked();

        /**
         * 刷新按钮点击
         */
        void onFlushClicked();

        /**
         * 清晰度更改 点击未改变清晰度不回调
         *
         * @param resolutionUrl 清晰度地址
         */
        void onResolutionChanged(String resolutionUrl);

        /**
         * 切换横竖屏按钮点击
         *
         * @param portrait true竖屏
         */
        void onScreenToggled(boolean portrait);

        /**
         * mac上浮层麦克风按钮点击
         *
         * @param mute 是否禁言
         */
        void onMacMuteToggled(boolean mute);

        /**
         * mac上浮层挂断连麦按钮点击
         */
        void onHangUpClicked();

        /**
         * 邀请连麦 挂断按钮点击
         */
        void onCallHangUp();

        /**
         * 邀请连麦 接听按钮点击
         */
        void onCallAnswered();

    }

    /**
     * May be null; every call to it in this class is guarded by a null check.
     */
    private ControlListener controlListener;

    /**
     * Owned by this view and handed to resolutionAdapter by reference, so it is refilled in place
     * and never replaced.
     */
    private ArrayList<ResolutionBean> resolutionList = new ArrayList<>(); // 清晰度列表数据
    private ResolutionAdapter resolutionAdapter; // 清晰度切换列表适配器

    private View layoutRoot;// 根布局
    private View layoutPlayBg;// 播放层根布局
    private View layoutTop, layoutBottom, layoutMac, layoutInfo, layoutCall;// 上下层布局
    private View layoutPause, layoutFlush, layoutScreen, layoutResolution; // 暂停、刷新、横竖屏切换、清晰度选择布局
    private View layoutResolutionP, layoutResolutionL; // 竖屏、横屏清晰度分别弹窗
    private View otherOnlineLayout;// 其他人在线提醒
    private View noticeLayout;// 通知弹窗
    private View layoutBack; // 返回按钮布局
    private View resolutionCloseLandscape;// 清晰度切换界面关闭按钮
    private ImageView macMuteButton, hangUpButton, noticeCloseButton, callHangUpButton, callAnswerButton, resolutionCloseButton; // mac麦克风按钮、挂断连麦按钮、通知关闭按钮，接受邀请关闭按钮
    private TextView loadMsgText, titleText, pauseText, screenText, onlineNumText, noticeText, resolutionText; // 加载语句、标题、暂停、横竖屏、在线人数、通知语句
    private ListView resolutionListP, resolutionListL; // 清晰度切换列表

    /**
     * Runner built around this view; the view's handler posts it with a 7000 ms delay after a
     * touch-up and after taps that show the controls.
     */
    private WeakCallbackRunner hideTask;
    private GestureDetector gestureDetector;
    private VolumeBrightnessProgressLayout gestureProgress;
    private BrightnessVolumeController brightnessVolumeController;

    /**
     * Tracks whether the bars are shown: showControls sets it, onTrigger clears it, and single
     * taps read it to decide which way to toggle.
     */
    private boolean controlsVisible = true;
    /**
     * Name of the selected resolution; selectResolution compares names against it to ignore a
     * click on the current one.
     */
    private String currentResolution = null;
    private boolean portrait = true;
    /**
     * True from call state 2 until state 3 of setCallView; while set, scrolls are ignored, invites
     * (0) are dropped and the other-online notice (4) is not shown.
     */
    private boolean inCallMode = false;
    /**
     * Reset when a call ends, so the next call starts unmuted.
     */
    private boolean macMuted = false;

    public ControlView(Context context) {
        this(context, null);
    }

    public ControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestures(context);
    }

    /**
     * Glide 加载gif
     *
     * @param iv
     * @param id
     */
    private void loadGif(ImageView iv, int id) {
        // Skips a missing view, a non-positive resource id, and a finishing or destroyed Activity,
        // because Glide.with rejects a destroyed activity.
        if (iv == null || id <= 0) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        Glide.with(getContext()).asGif().load(id).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(iv);
    }

    /**
     * 清晰度选择
     *
     * @param position 所选清晰度
     */
    private void selectResolution(int position) {
        // Returns before anything changes when the clicked row already has the current name, so
        // the listener hears only real changes.
        ResolutionBean bean = resolutionList.get(position);
        if (bean != null && bean.getName().equals(currentResolution)) {
            return;
        }
        // Marks exactly the clicked row as default with "1" and the rest "0"; both lists then
        // redraw through the shared adapter and both popups close.
        for (int i = 0; i < resolutionList.size(); i++) {
            ResolutionBean r = resolutionList.get(i);
            r.setIsDefault(position == i ? "1" : "0");
        }
        resolutionAdapter.notifyDataSetChanged();
        layoutResolutionL.setVisibility(GONE);
        layoutResolutionP.setVisibility(GONE);
        // The toast, label update and resolution callback need a listener; setResolution records
        // the new name so a repeat click on it is ignored.
        if (controlListener != null && bean != null) {
            String msg = String.format(getResources().getString(R.string.trtc_set_resolution), bean.getName());
            showToast(msg);
            setResolution(bean.getName());
            controlListener.onResolutionChanged(bean.getUrl());
        }
    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 切换暂停、刷新及清晰度按钮的显示
     *
     * @param isPause true时隐藏暂停与清晰度按钮
     */
    private void showPauseControls(boolean isPause) {
        // All three take one visibility: hidden when isPause is true and shown otherwise, since
        // flush uses the negated test with the branches swapped.
        layoutResolution.setVisibility(isPause ? View.GONE : View.VISIBLE);
        layoutPause.setVisibility(isPause ? View.GONE : View.VISIBLE);
        layoutFlush.setVisibility(!isPause ? View.VISIBLE : View.GONE);
    }

    /**
     * initViews must run first because layoutRoot, which gets the touch listener below, is looked
     * up there.
     */
    private void initGestures(Context context) {
        //----------------初始化UI-------------
        initViews(context);

        hideTask = new WeakCallbackRunner(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Each touch starts a fresh gesture with the current width and seek progress 0,
                // which also resets the controller's mode so the first scroll picks it again.
                if (brightnessVolumeController != null) {
                    brightnessVolumeController.startGesture(getWidth(), 0);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap toggles: visible bars hide at once, while hidden bars are
                // shown and their hide is rescheduled for 7000 ms.
                if (controlsVisible) {
                    onTrigger();
                } else {
                    showControls();
                    if (hideTask != null) {
                        getHandler().removeCallbacks(hideTask);
                        getHandler().postDelayed(hideTask, 7000);
                    }
                }
                return true; // Consume event so it does not get to player.
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // During a connected call, drags change neither brightness nor volume.
                if (isInCallMode()) {
                    return false;
                }
                if (e1 == null || e2 == null) {
                    return false;
                }
                if (brightnessVolumeController != null && gestureProgress != null) {
                    // The progress widget's height, not this view's height, sets the drag scale
                    // for volume and brightness.
                    brightnessVolumeController.handleScroll(gestureProgress.getHeight(), e1, e2);
                }
                return true; // 已处理手势
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap only shows the bars and restarts the 7000 ms delay; it never hides
                // them.
                showControls();
                if (hideTask != null) {
                    getHandler().removeCallbacks(hideTask);
                    getHandler().postDelayed(hideTask, 7000);
                }
                return true;
            }
        });
        // With long press off, a finger held still and then moved is still reported as a scroll.
        gestureDetector.setIsLongpressEnabled(false);
        layoutRoot.setOnTouchListener(this);
        brightnessVolumeController = new BrightnessVolumeController(context);
        brightnessVolumeController.setListener(new BrightnessVolumeController.GestureListener() {
            @Override
            public void onBrightnessChanged(float brightness) {
                if (gestureProgress == null) {
                    return;
                }
                // Brightness in 0..1 becomes a 0..100 bar; for example, 0.42 shows 42.
                int progress = (int) (brightness * 100);
                gestureProgress.setProgress(progress);
                gestureProgress.setImageResource(R.mipmap.trtc_icon_brightness);
                gestureProgress.show();
            }

            @Override
            public void onVolumeChanged(float volume) {
                if (gestureProgress == null) {
                    return;
                }
                // Volume already arrives as a percentage and is truncated; for example, 46.7 shows
                // 46.
                int progress = (int) volume;
                gestureProgress.setProgress(progress);
                gestureProgress.setImageResource(R.mipmap.trtc_icon_volume);
                gestureProgress.show();
            }

            @Override
            public void onSeek(int progress) {
                // 不处理seek事件
            }
        });
    }

    /**
     * The empty click listeners below, on the background, both resolution popups and the call
     * layer, consume taps so they do not reach views underneath.
     */
    private void bindClickListeners() {

        // 视频播放界面点击不做处理
        layoutPlayBg.setOnClickListener(view -> {
        });

        // 后退按钮，兼任为全屏切换竖屏按钮
        layoutBack.setOnClickListener(view -> {
            if (controlListener != null) {
                // Passes the current portrait flag, and setPortrait then calls onScreenToggled with
                // it too, so the listener hears two callbacks.
                controlListener.onBackClicked(portrait);
                setPortrait(portrait);
            }
        });
        // 播放暂停按钮点击
        layoutPause.setOnClickListener(view -> {
            if (controlListener != null) {
                controlListener.onPauseClicked();
            }
        });
        // 播放刷新按钮
        layoutFlush.setOnClickListener(view -> {
            if (controlListener != null) {
                controlListener.onFlushClicked();
            }
        });
        // 全屏按钮点击切换
        layoutScreen.setOnClickListener(view -> {
            // Closes the portrait resolution popup before the orientation flips.
            layoutResolutionP.setVisibility(GONE);
            if (controlListener != null) {
                // Flips portrait, and setPortrait reports the new state to onScreenToggled a second
                // time.
                controlListener.onScreenToggled(portrait = !portrait);
                setPortrait(portrait);
            }
        });
        // 连麦上浮层mac麦按钮
        macMuteButton.setOnClickListener(view -> {
            // The mute flag and button state change even without a listener, so the button's look
            // always follows macMuted.
            macMuted = !macMuted;
            macMuteButton.setSelected(macMuted);
            if (controlListener != null) {
                controlListener.onMacMuteToggled(macMuted);
            }
        });
        // 连麦上浮层mac挂断按钮
        hangUpButton.setOnClickListener(view -> {
            if (controlListener != null) {
                controlListener.onHangUpClicked();
            }
        });

        // 通知弹窗中间弹窗的关闭按钮
        noticeCloseButton.setOnClickListener(view -> {
            noticeLayout.setVisibility(GONE);
        });
        // 邀请连麦弹窗挂断按钮
        callHangUpButton.setOnClickListener(view -> {
            if (controlListener != null) {
                controlListener.onCallHangUp();
            }
        });
        // 邀请连麦弹窗接听按钮
        callAnswerButton.setOnClickListener(view -> {
            if (controlListener != null) {
                controlListener.onCallAnswered();
            }
        });
        // 清晰度按钮点击
        resolutionText.setOnClickListener(view -> {
            // In portrait the controls hide and the portrait list opens, in landscape the landscape
            // list opens.
            if (portrait) {
                onTrigger();
                layoutResolutionP.setVisibility(VISIBLE);
            } else {
                layoutResolutionL.setVisibility(VISIBLE);
            }
        });
        // 竖屏清晰度界面 关闭按钮点击
        resolutionCloseButton.setOnClickListener(view -> layoutResolutionP.setVisibility(GONE));
        // 横屏清晰度界面 关闭按钮点击
        resolutionCloseLandscape.setOnClickListener(view -> layoutResolutionL.setVisibility(GONE));
        // 清晰度选择界面点击事件为防止冲突
        layoutResolutionP.setOnClickListener(view -> {
        });
        layoutResolutionL.setOnClickListener(view -> {
        });
        // 连麦接通语音界面点击事件为防止冲突
        layoutCall.setOnClickListener(view -> {
        });
    }

    private void initResolutionLists() {
        // One adapter over resolutionList serves both lists, so a single notifyDataSetChanged
        // refreshes the portrait and landscape popups together.
        resolutionAdapter = new ResolutionAdapter(getContext(), resolutionList);
        // 竖屏清晰度列表初始化
        resolutionListP.setAdapter(resolutionAdapter);
        // 横屏清晰度列表初始化
        resolutionListL.setAdapter(resolutionAdapter);
        // 清晰度切换点击事件
        resolutionListP.setOnItemClickListener((parent, view, position, id) -> selectResolution(position));
        resolutionListL.setOnItemClickListener(((parent, view, position, id) -> selectResolution(position)));
    }

    private void initViews(Context context) {
        // Inflates into this view itself, so the lookups below search the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.trtc_layout_control_view, this);
        // 布局
        layoutRoot = this.findViewById(R.id.layoutRoot);
        layoutPlayBg = this.findViewById(R.id.layoutPlayBg);
        layoutTop = this.findViewById(R.id.top);
        layoutBottom = this.findViewById(R.id.bottom);
        layoutMac = this.findViewById(R.id.layoutMac);
        layoutInfo = this.findViewById(R.id.layoutInfo);
        layoutCall = this.findViewById(R.id.layoutCall);
        layoutResolutionP = this.findViewById(R.id.layoutResolutionP);
        layoutResolutionL = this.findViewById(R.id.layoutResolutionL);
        // 手势改变亮度与声音
        gestureProgress = this.findViewById(R.id.gesture_progress);
        layoutBack = this.findViewById(R.id.layoutBack);
        titleText = this.findViewById(R.id.tvTitle);
        layoutPause = this.findViewById(R.id.layoutPause);
        layoutFlush = this.findViewById(R.id.layoutFlush);
        layoutScreen = this.findViewById(R.id.layoutScreen);
        layoutResolution = this.findViewById(R.id.layoutResolution);
        pauseText = this.findViewById(R.id.tvPause);
        screenText = this.findViewById(R.id.tvScreen);
        macMuteButton = this.findViewById(R.id.ivMacMute);
        hangUpButton = this.findViewById(R.id.ivHangUp);
        otherOnlineLayout = this.findViewById(R.id.layoutOtherOnline);
        noticeLayout = this.findViewById(R.id.layoutNotice);
        noticeText = this.findViewById(R.id.tvNotice);
        onlineNumText = this.findViewById(R.id.tvOnlineNum);
        noticeCloseButton = this.findViewById(R.id.ivNoticeClose);
        callHangUpButton = this.findViewById(R.id.ivCallHangUp);
        callAnswerButton = this.findViewById(R.id.ivCallAnswer);
        resolutionListP = this.findViewById(R.id.lvResolutionP);
        resolutionListL = this.findViewById(R.id.lvResolutionL);
        resolutionText = this.findViewById(R.id.tvResolution);
        resolutionCloseButton = this.findViewById(R.id.ivResolutionClose);
        resolutionCloseLandscape = this.findViewById(R.id.resolutionCloseL);
        ImageView loadIcon = this.findViewById(R.id.ivLoad);
        loadMsgText = this.findViewById(R.id.tvLoadMsg);

        //------------------ 初始化表现--------------
        // 初始布局
        noticeText.setSelected(true);
        loadGif(loadIcon, R.mipmap.trtc_icon_load_gif);
        gestureProgress.setDuration(200);
        // 清晰度所需布局
        initResolutionLists();
        bindClickListeners();
    }

    public void showLoading(boolean isGone, boolean isLiveEnd) {
        // isGone hides the loading and background layer; isLiveEnd only picks which message that
        // layer shows.
        layoutPlayBg.setVisibility(isGone ? GONE : VISIBLE);
        loadMsgText.setText(isLiveEnd ? getResources().getString(R.string.trtc_live_end) : getResources().getString(R.string.trtc_live_loading));
    }

    public void showControls() {
        controlsVisible = true;
        layoutTop.setVisibility(VISIBLE);
        layoutBottom.setVisibility(VISIBLE);
    }

    public void setPauseSelected(boolean paused) {
        // The selected state is the inverse of paused, so the selected look marks playback.
        pauseText.setSelected(!paused);
    }

    /**
     * The screen button is selected in landscape and the listener is always told the new value.
     */
    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
        screenText.setSelected(!portrait);
        if (controlListener != null) {
            controlListener.onScreenToggled(this.portrait);
        }
    }

    @Override
    public void onTrigger() {
        // Hides both bars; single taps, the portrait resolution button and connecting a call also
        // call it directly.
        controlsVisible = false;
        layoutTop.setVisibility(GONE);
        layoutBottom.setVisibility(GONE);
    }

    public boolean isInCallMode() {
        return inCallMode;
    }

    public boolean isPortrait() {
        return portrait;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event goes to the detector first, and returning true keeps the whole touch
        // sequence on this view.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // While a finger is down, any pending hide is removed; on release it is posted again for
        // 7000 ms.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getHandler().removeCallbacks(hideTask);
                break;
            case MotionEvent.ACTION_UP:
                getHandler().postDelayed(hideTask, 7000);
                break;
        }
        return true;
    }


    /**
     * 通信状态调整UI 以及ontouch能否触发
     *
     * @param statusCode
     */
    public void setCallView(int statusCode) {
        // Codes 0 to 5 are handled as marked, and any other value does nothing. Ending a call (3)
        // restores the play controls and clears mute, but leaves the invite and other-online
        // layers as they were.
        switch (statusCode) {
            case 0://邀请
                if (inCallMode) {
                    return;
                }
                layoutCall.setVisibility(VISIBLE);
                break;
            case 1://邀请挂断
                layoutCall.setVisibility(GONE);
                break;
            case 2://接通
                layoutCall.setVisibility(GONE);
                otherOnlineLayout.setVisibility(GONE);
                // Connecting hides the invite, the other-online notice, the play controls and the
                // bars, then shows the mic layer.
                showPauseControls(true);
                layoutMac.setVisibility(VISIBLE);
                onTrigger();
                inCallMode = true;
                break;
            case 3://挂断
                // INVISIBLE rather than GONE, so the mic layer keeps its space in the layout.
                layoutMac.setVisibility(INVISIBLE);
                showPauseControls(false);
                macMuteButton.setSelected(false);
                macMuted = false;
                inCallMode = false;
                break;
            case 4://他人接通 弹窗处理
                if (!inCallMode) {
                    otherOnlineLayout.setVisibility(VISIBLE);
                }
                break;
            case 5://隐藏他人在线提醒
                otherOnlineLayout.setVisibility(GONE);
                break;
        }
    }

    public void setControlViewListener(ControlListener listener) {
        this.controlListener = listener;
    }


    public void setNoticeText(String msg) {
        // Null or empty text leaves the current notice as it is.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        layoutInfo.setVisibility(VISIBLE);
        noticeLayout.setVisibility(VISIBLE);
        noticeText.setVisibility(VISIBLE);
        noticeText.setText(msg);
    }

    public void setOnLineNum(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Only a positive integer updates the count. Zero, negatives and non-numeric text leave
        // the old text in place, and a parse failure is only printed.
        try {
            int num = Integer.valueOf(msg);
            if (num > 0) {
                layoutInfo.setVisibility(VISIBLE);
                String temp = String.format(getResources().getString(R.string.trtc_online_num), msg);
                onlineNumText.setText(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setResolution(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Also shows the resolution button, which showPauseControls may have hidden during a call.
        currentResolution = msg;
        layoutResolution.setVisibility(VISIBLE);
        resolutionText.setText(currentResolution);
    }

    public void setResolutionData(ArrayList<ResolutionBean> msg) {
        // Cleared and refilled in place because the adapter holds this same list object; null
        // leaves the list empty.
        resolutionList.clear();
        if (msg != null) {
            resolutionList.addAll(msg);
        }
        resolutionAdapter.notifyDataSetChanged();
    }

    public void setTitle(String msg) {
        titleText.setText(msg);
    }

}
