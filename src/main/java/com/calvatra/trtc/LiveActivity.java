/*
 * Runs a live-stream screen whose video plays natively while an embedded H5 page drives it through
 * named bridge handlers. The launch data in `extra` gives the title and the page URL. The page
 * then sends live_info with the play list, which starts PlayerManager, and its call messages move
 * ControlView between numbered call views. After the user answers and grants the microphone, an
 * InteractManager room is opened. The flags callInterrupted and tipDismissed carry player and
 * error-dialog state between player callbacks, bridge handlers and room callbacks. onDestroy
 * undoes the registrations made in initListener and releases the video views, the player and the
 * room.
 */
package com.calvatra.trtc;

import android.Manifest;
import android.app.Activity;

import timber.log.Timber;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.BarUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.base.BaseActivity;
import com.calvatra.arms.utils.ActivityUtil;
import com.calvatra.arms.utils.PermissionHelper;
import com.calvatra.arms.mvp.IView;
import com.calvatra.trtc.bean.LiveBean;
import com.calvatra.trtc.bean.ResolutionBean;
import com.calvatra.trtc.bean.RoomBean;
import com.calvatra.trtc.player.InteractManager;
import com.calvatra.trtc.player.PlayerManager;
import com.calvatra.trtc.receiver.PhoneReceiver;
import com.calvatra.trtc.service.LiveBackgroundService;
import com.calvatra.trtc.widget.ControlView;
import com.calvatra.trtc.widget.GeneralDialog;
import com.gh.esp.util2.StatusBarUtils;
import com.gh.esp.util2.ViewUtils;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.wdiget.GeneralPairBtnDialog;
import com.gh.esp.commonsdk.webview.IWebViewPage;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebChromeClient;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播页面
 */
@Route(path = "/trtc/LiveActivity")
public class LiveActivity extends BaseActivity implements IView, IWebViewPage,
        PhoneReceiver.CallStateCallback, Utils.OnAppStatusChangedListener {
    /**
     * Used as the Timber tag for every log line here.
     */
    private final String tag = LiveActivity.class.getSimpleName();
    @BindView(R2.id.cloudVideoView)
    TXCloudVideoView mCloudVideoView;               // 用来显示视频的 View
    @BindView(R2.id.interactVideoView)
    TXCloudVideoView mInteractVideoView;            // 视频请求连线时，用来显示自己视频的 View
    @BindView(R2.id.otherVideoLayout)
    LinearLayout mOtherVideoView;                   // 用来放其他参会人视频的 View
    @BindView(R2.id.controlView)
    ControlView mControlView;                       // UI 控件合集
    /**
     * Filled by LiveActivity$$ARouter$$Autowired from the "extra" Intent string; initData reads
     * the title and the H5 URL from it, so it must be non-null by then.
     */
    @Autowired(name = "extra")
    RouteExtraModel extra;

    private String title;                           // 直播间标题
    private PlayerManager player;                   // 直播播放器
    private InteractManager interactManager;        // 视频连线管理器
    private RoomBean roomInfo;                      // 房间信息
    @BindView(R2.id.webView)
    EbizWebView mWebView;                           // 加载H5页面的 WebView
    /**
     * Created at the first live_call_start and reused for later invitations; cancelled when the
     * user hangs up or rejects.
     */
    private CountDownTimer callTimer;               // 连麦邀请倒计时
    /**
     * Set when the player reports state 4 and cleared only at state 0; while set, each live_count
     * message calls play again unless a call is active.
     */
    private boolean callInterrupted = false;        // 直播播放是否中断
    /**
     * Set when live_tip_no arrives and never cleared here; once set, room state 1 returns early
     * and room state 2 skips pausing the player.
     */
    private boolean tipDismissed = false;           // 是否收到错误弹窗提示
    /**
     * Found in initView; adjustVideoHeight sets its height for each orientation.
     */
    private View topLayout;

    /**
     * 页面销毁，并提示用户
     */
    private void exitWithToast(String content) {
        showToast(content);
        finish();
    }

    /**
     * 开启连麦推流
     */
    private void startInteract(RoomBean roomInfo) {
        // Each call builds a new manager and replaces the field, so later hang-up, mute and
        // destroy calls reach only the newest room.
        interactManager = new InteractManager(this, roomInfo, mInteractVideoView, mOtherVideoView);
        interactManager.setListener(new InteractManager.RoomListener() {
            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onState(int state) {
                // State 0 shows the own preview with loading. State 2 hides it, sets call view 3,
                // leaves the room and pauses playback unless an error tip has come. State 1 stops
                // the background service and, unless an error tip has come, hides the preview,
                // sets call view 3 and pauses.
                switch (state) {
                    case 0:
                        mInteractVideoView.setVisibility(View.VISIBLE);
                        mControlView.showLoading(true, false);
                        break;
                    case 2:
                        mInteractVideoView.setVisibility(View.GONE);
                        mControlView.setCallView(3);
                        if (interactManager != null) {
                            interactManager.exitRoom();
                        }
                        if (!tipDismissed && player != null) {
                            player.pause();
                            mControlView.setPauseSelected(true);
                        }
                        break;
                    case 1:
                        // The service is stopped before the tipDismissed check, so it stops even
                        // when the rest of this case is skipped.
                        stopService(new Intent(getActivity(), LiveBackgroundService.class));
                        if (tipDismissed) {
                            return;
                        }
                        mInteractVideoView.setVisibility(View.GONE);
                        mControlView.setCallView(3);
                        if (player != null) {
                            player.pause();
                            mControlView.setPauseSelected(true);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        interactManager.enterRoom();
    }

    /**
     * 开启直播播放
     */
    private void startPlay(String playUrl) {
        // The player is created once and reused, so a second live_info only calls start again and
        // keeps the first URL; switching the stream goes through switchResolution.
        if (player == null) {
            player = new PlayerManager(this, mCloudVideoView, playUrl);
            player.setListener(new PlayerManager.PlayerListener() {
                // Kept per listener and starting at 0, so the first error always shows, because
                // the current time minus 0 far exceeds 3600.
                long lastToastTime = 0;

                @Override
                public void onState(int state) {
                    // State 0 keeps the screen on and clears callInterrupted. States 1 and 4
                    // release the screen and show the stopped state, and only 4 sets
                    // callInterrupted so a later live_count can restart play.
                    switch (state) {
                        case 0:
                            setKeepScreenOn(true);
                            callInterrupted = false;
                            if (mControlView != null) {
                                mControlView.showLoading(true, false);
                            }
                            break;
                        case 4:
                        case 1:
                            setKeepScreenOn(false);
                            if (state == 4) {
                                callInterrupted = true;
                            }
                            if (mControlView != null) {
                                mControlView.showLoading(false, true);
                            }
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    // Example: after a toast at time 0, errors at 1000 ms and 3000 ms are dropped
                    // because both are under 3600, while an error at 4000 ms is shown.
                    if (System.currentTimeMillis() - lastToastTime < 3600) {
                        // 控制连续 error 后，提示间隔至少 3.6s
                        return;
                    }
                    showToast(msg);
                    // The time is recorded only when a toast is shown, so dropped errors do not
                    // extend the quiet window.
                    lastToastTime = System.currentTimeMillis();
                }
            });
        }
        // Called on every startPlay, including when the existing player is reused.
        player.play();
    }

    /**
     * 设置屏幕是否常亮
     */
    private void setKeepScreenOn(boolean keep) {
        if (keep) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 显示H5页面传来的消息弹窗
     */
    private void showResultDialog(String content,
                                  int type,
                                  final CallBackFunction callBack,
                                  final boolean destroy) {
        // Indexed by type: 0 is the trumpet icon, 1 the right icon and 2 the error icon. Callers
        // pass 0 or 1 from live_tip_ok and 2 from live_tip_no, and type must stay within 0 to 2.
        final int[] icons = {R.mipmap.trtc_icon_trumpet,
                R.mipmap.trtc_icon_right,
                R.mipmap.trtc_icon_error};
        // The dialog is built and shown on the UI thread, whichever thread calls this method.
        runOnUiThread(() -> new GeneralDialog().setIcon(icons[type])
                .setContent(content, content.length())
                .setOnConfirmListener(() -> {
                    // The page's callback is answered with "{}" only when the user confirms, not
                    // when the dialog opens.
                    if (callBack != null) {
                        callBack.onCallBack("{}");
                    }
                    // Only live_tip_no passes true, so its error dialog closes the activity after
                    // confirmation.
                    if (destroy) {
                        finish();
                    }
                })
                .show(LiveActivity.this));
    }

    /**
     * 显示离开提示弹窗
     */
    private void showLeaveDialog() {
        final GeneralPairBtnDialog dialog = new GeneralPairBtnDialog();
        // The left button ends the call and leaves the page, and the right button only closes the
        // dialog.
        dialog.setContent(getString(R.string.trtc_live_leave_msg))
                .setLeftBtnText(getString(R.string.trtc_interrupt))
                .setRightBtnText(getString(R.string.trtc_cancel))
                .setBoldBtn(0, getResources().getColor(R.color.trtc_bold_blue))
                .setOnClickListener(new GeneralPairBtnDialog.OnClickListener() {
                    @Override
                    public void leftClick() {
                        // The page's window._destroy runs before finish, so the H5 side is told
                        // before the activity goes away.
                        if (mWebView != null) {
                            // 销毁H5页面
                            mWebView.evaluateJavascript("window._destroy()", null);
                        }
                        finish();
                    }

                    @Override
                    public void rightClick() {
                        dialog.dismiss();
                    }
                })
                .showDialog(this);
    }

    /**
     * 显示Toast提示
     */
    private void showToast(String content) {
        // Every toast in this activity is short and centred on the screen.
        Toast toast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 切换竖屏（true）与横屏全屏（false）
     */
    private void setPortrait(boolean portrait) {
        // true means portrait with the WebView shown, and false means landscape full screen.
        setRequestedOrientation(portrait ?
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // FLAG_FULLSCREEN is changed on the window's attributes object and then applied with
        // setAttributes.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (portrait) {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            // FLAG_LAYOUT_NO_LIMITS is cleared in portrait and added in landscape, together with
            // the fullscreen flag.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // Hiding the WebView in landscape leaves the video alone on screen; adjustVideoHeight then
        // resizes topLayout to match.
        mWebView.setVisibility(portrait ? View.VISIBLE : View.GONE);
        adjustVideoHeight(portrait);
    }

    /**
     * 调整播放布局的高度
     */
    private void adjustVideoHeight(boolean portrait) {
        if (portrait) {
            // In portrait the video takes 30% of the screen height minus the value from BarUtils.getStatusBarHeight().
            // For example, with a 2000 px screen and 80 px from BarUtils.getStatusBarHeight(), the height is (int)(1920
            // × 0.3) = 576.
            int screenHeight = ViewUtils.getScreenHeight(this) - BarUtils.getStatusBarHeight();
            int height = (int) (screenHeight * 0.3);
            ViewUtils.setViewHeight(topLayout, height);
        } else {
            // In landscape, topLayout's height is set to the value ViewUtils.getScreenWidth
            // returns.
            int width = ViewUtils.getScreenWidth(this);
            ViewUtils.setViewHeight(topLayout, width);
        }
    }

    /**
     * 注册H5通信回调
     */
    private void registerHandler() {
        // 设置直播信息
        mWebView.registerHandler("live_info", (data, function) -> {
            Timber.tag(tag).d("LIVE_INFO|设置直播信息 --->data=%s", data);
            // A parse that yields null or carries no play list ends the page.
            LiveBean live = JSON.parseObject(data, LiveBean.class);
            if (live == null || live.getPlayList() == null) {
                exitWithToast(getString(R.string.trtc_live_data_error));
                return;
            }
            // Only the first entry flagged default is used. If its URL is empty the page ends;
            // otherwise playback starts and its name is shown. With no default entry nothing
            // plays, but the list still reaches the control view.
            ArrayList<ResolutionBean> playList = live.getPlayList();
            for (ResolutionBean resolution : playList) {
                if (resolution.getIsDefault()) {
                    String playUrl = resolution.getUrl();
                    if (TextUtils.isEmpty(playUrl)) {
                        exitWithToast(getString(R.string.trtc_live_data_error));
                    } else {
                        startPlay(playUrl);
                        if (mControlView != null) {
                            mControlView.setResolution(resolution.getName());
                        }
                    }
                    // Stops at the first default entry, so any later default entries are ignored.
                    break;
                }
            }
            if (mControlView != null) {
                // Runs even when no entry was default, or after exitWithToast was called for an
                // empty URL.
                mControlView.setResolutionData(playList);
            }
        });

        // 直播间在线人数
        mWebView.registerHandler("live_count", (data, function) -> {
            Timber.tag(tag).d("LIVE_COUNT|直播在线人数 --->data=%s", data);
            // Data that does not parse is ignored, so the count shown stays as it was.
            LiveBean live = JSON.parseObject(data, LiveBean.class);
            if (live == null) {
                return;
            }
            // Each count message also acts as a retry. After state 4, play is called again unless
            // a call is active, and callInterrupted stays set until the player next reports state
            // 0.
            if (callInterrupted) {
                if (mControlView != null && !mControlView.isInCallMode()) {
                    if (player != null) {
                        player.play();
                    }
                }
            }
            if (mControlView != null) {
                mControlView.setOnLineNum(live.getCount());
            }
        });

        // 邀请直播连麦
        mWebView.registerHandler("live_call_start", (data, function) -> {
            Timber.tag(tag).d("LIVE_CALL_START|邀请直播连麦 --->data=%s", data);
            // A null parse keeps the previous roomInfo, so answering can still use a room from an
            // earlier invitation.
            RoomBean roomBean = JSON.parseObject(data, RoomBean.class);
            if (roomBean != null) {
                roomInfo = roomBean;
            }
            // The invitation view and countdown are set up only when the control view exists.
            if (mControlView != null) {
                mControlView.setCallView(0);
                // The timer is made once and started on every invitation; start runs the full
                // countdown again, so a repeated invitation resets it.
                if (callTimer == null) {
                    callTimer = new CallTimer(this, 25000L, 1000L);
                }
                callTimer.start();
            }
        });
        // 挂断直播连麦
        mWebView.registerHandler("live_call_stop", (data, function) -> {
            Timber.tag(tag).d("LIVE_CALL_STOP|挂断直播连麦 --->data=%s", data);
            // Leaves any room and pauses playback, marking the pause button as selected.
            if (interactManager != null) {
                interactManager.exitRoom();
            }
            if (player != null) {
                player.pause();
                if (mControlView != null) {
                    mControlView.setPauseSelected(true);
                }
            }
        });
        // 错误提示弹窗
        mWebView.registerHandler("live_tip_no", (data, function) -> {
            Timber.tag(tag).d("LIVE_TIP_NO|错误弹窗提示 --->data=%s", data);
            // Set first, so any room state callback from here on skips pausing the player.
            tipDismissed = true;
            // The room is left only while a call is active.
            if (mControlView != null && mControlView.isInCallMode()) {
                if (interactManager != null) {
                    interactManager.exitRoom();
                }
            }
            // The page is destroyed even when the data below fails to parse; in that case no
            // dialog appears and the activity stays open.
            if (mWebView != null) {
                // 销毁H5页面
                mWebView.evaluateJavascript("window._destroy()", null);
            }
            // The dialog uses the error icon, and confirming it answers the page's callback and
            // finishes the activity.
            LiveBean live = JSON.parseObject(data, LiveBean.class);
            if (live == null) {
                return;
            }
            // 提示弹窗
            showResultDialog(live.getContent(), 2, function, true);
        });
        // 普通提示弹窗
        mWebView.registerHandler("live_tip_ok", (data, function) -> {
            Timber.tag(tag).d("LIVE_TIP_OK|一般弹窗提示 --->data=%s", data);
            LiveBean live = JSON.parseObject(data, LiveBean.class);
            if (live == null) {
                return;
            }
            // An icon of "ok" gives type 1 (right icon); any other value, including null, gives 0
            // (trumpet). The dialog keeps the page open.
            int type = "ok".equals(live.getIcon()) ? 1 : 0;
            // 提示弹窗
            showResultDialog(live.getContent(), type, function, false);
        });

        // 讲师参与连麦
        mWebView.registerHandler("live_on_call", (data, function) -> {
            Timber.tag(tag).d("LIVE_ON_CALL|讲师连麦中 --->data=%s", data);
            if (mControlView != null) {
                // Call view 4 marks the lecturer as joined; it sits alongside 0 for an invitation,
                // 1 for a rejection, 2 for an answered call and 3 for an ended room.
                mControlView.setCallView(4);
            }
        });
        // 讲师结束连麦
        mWebView.registerHandler("live_no_call", (data, function) -> {
            Timber.tag(tag).d("LIVE_NO_CALL|讲师退出连麦 --->data=%s", data);
            if (mControlView != null) {
                // Call view 5 marks the lecturer as having left the call.
                mControlView.setCallView(5);
            }
        });
    }

    /**
     * 来电状态变化的回调
     */
    @Override
    public void onInCallChanged(boolean inCall) {
        Timber.tag(tag).i("isPhoneCalling=%s", inCall);
        // Only an incoming phone call during an active call with an existing room makes the user
        // leave the room; playback is left as it is.
        if (mControlView != null
                && mControlView.isInCallMode()
                && inCall
                && interactManager != null) {
            showToast(getString(R.string.trtc_interact_error_exit));
            interactManager.exitRoom();
        }
    }

    /**
     * 去后台了
     */
    @Override
    public void onBackground(Activity activity) {
        Timber.tag(tag).i("去后台了");
        if (mControlView != null && mControlView.isInCallMode()) {
            // 连麦中就启动后台服务
            startService(new Intent(this, LiveBackgroundService.class));
        }
    }

    /**
     * 回到前台
     */
    @Override
    public void onForeground(Activity activity) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With an empty url no page is loaded, so no bridge message arrives and nothing starts
        // playing.
        title = extra.getTitle();
        mControlView.setTitle(title);
        String url = extra.getUrl();
        Timber.tag(tag).i(String.format("LIVE_TITLE=%s|LIVE_H5=%s", title, url));
        if (!TextUtils.isEmpty(url)) {
            Timber.tag(tag).i("加载的URL=%s", url);
            mWebView.loadUrl(url);
        }
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.trtc_activity_live;
    }

    @Override
    public void initListener() {
        // The call-state and app-status registrations below are undone in onDestroy.
        super.initListener();
        // 设置来电回调
        PhoneReceiver.setCallStateCallback(this);
        // 设置前后台回调
        AppUtils.registerAppStatusChangedListener(this);
        mControlView.setControlViewListener(new ControlView.ControlListener() {
            @Override
            public void onPauseClicked() {
                // Does nothing until live_info has created the player.
                if (player == null) {
                    return;
                }
                // Toggles on the player's real state, as VideoActivity does: pauses while it is
                // playing and resumes otherwise.
                if (player.isPlaying()) {
                    player.pause();
                    mControlView.setPauseSelected(true);
                } else {
                    player.resume();
                    mControlView.setPauseSelected(false);
                }
            }

            @Override
            public void onHangUpClicked() {
                // Leaves any room and cancels a running invitation countdown.
                if (interactManager != null) {
                    interactManager.exitRoom();
                }
                if (callTimer != null) {
                    callTimer.cancel();
                }
            }

            @Override
            public void onFlushClicked() {
                // Only pauses; it does not reload the stream.
                if (player != null) {
                    player.pause();
                    mControlView.setPauseSelected(true);
                }
            }

            @Override
            public void onBackClicked(boolean portrait) {
                // The back button is routed through back handling so that it leaves landscape or
                // asks before leaving a call.
                LiveActivity.this.onBackPressed();
            }

            @Override
            public void onScreenToggled(boolean portrait) {
                LiveActivity.this.setPortrait(portrait);
            }

            @Override
            public void onResolutionChanged(String playUrl) {
                // Switches the URL on the existing player; before live_info there is no player and
                // the choice is dropped.
                if (player != null) {
                    player.switchResolution(playUrl);
                }
            }

            @Override
            public void onMacMuteToggled(boolean muted) {
                // Does nothing unless a room has been opened by answering a call.
                if (interactManager != null) {
                    interactManager.audioMuteOrOpen(muted);
                }
            }

            @Override
            public void onCallAnswered() {
                // Answering needs a room from live_call_start whose allParamIsOk check passes;
                // otherwise a toast is shown and no permission is requested.
                if (roomInfo == null || !roomInfo.allParamIsOk()) {
                    showToast(getString(R.string.trtc_live_play_error));
                    return;
                }
                // RECORD_AUDIO is requested first; on success, playback resumes, the room is
                // entered and call view 2 is shown. Either kind of refusal only shows a toast.
                PermissionHelper.requestPermissions(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        showToast(getString(R.string.trtc_open_micro_unauthorized));
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        showToast(getString(R.string.trtc_open_micro_unauthorized));
                    }

                    @Override
                    public void onRequestPermissionSuccess() {
                        // An exception from resume is printed and does not stop startInteract
                        // below.
                        try {
                            if (player != null) {
                                player.resume();
                                mControlView.setPauseSelected(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        startInteract(roomInfo);
                        mControlView.setCallView(2);
                    }
                }, new RxPermissions(LiveActivity.this), ActivityUtil.obtainAppComponent(LiveActivity.this).rxErrorHandler(),
                        Manifest.permission.RECORD_AUDIO);
            }

            @Override
            public void onCallHangUp() {
                // Rejecting sets call view 1 and stops the countdown, but it does not leave any
                // room.
                mControlView.setCallView(1);
                if (callTimer != null) {
                    callTimer.cancel();
                }
            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtils.setTranslucent(this, true);
        super.initView();
        // topLayout must be found before adjustVideoHeight below uses it.
        topLayout = findViewById(R.id.topLayout);
        // The web clients are set up before the bridge handlers are registered on the same
        // WebView.
        mWebView.initWebClient(this, new EbizWebChromeClient(this));
        registerHandler();
        // The screen starts in portrait sizing: 30% of the screen height minus the status bar
        // height.
        adjustVideoHeight(true);
    }

    @Override
    public void onBackPressed() {
        // Back works in three steps. Landscape first returns to portrait through the control view;
        // in a call, the leave dialog asks first; otherwise the page is destroyed and the activity
        // closes. The on-screen back button follows the same path.
        if (!mControlView.isPortrait()) {
            mControlView.setPortrait(true);
            return;
        }
        if (mControlView.isInCallMode()) {
            // 连麦模式下弹窗确认是否退出
            showLeaveDialog();
            return;
        }
        // 销毁H5页面
        if (mWebView != null) {
            mWebView.evaluateJavascript("window._destroy()", null);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before teardown, so no app-status or call callback reaches this
        // activity while it is being destroyed.
        AppUtils.unregisterAppStatusChangedListener(this);
        // Stops the background service that onBackground starts during a call.
        stopService(new Intent(this, LiveBackgroundService.class));
        PhoneReceiver.clearCallStateCallback();
        super.onDestroy();
        if (mCloudVideoView != null) {
            mCloudVideoView.onDestroy();
        }
        if (mInteractVideoView != null) {
            mInteractVideoView.onDestroy();
        }
        // The player and room exist only if live_info or an answered call created them, hence the
        // null checks.
        if (player != null) {
            player.release();
        }
        if (interactManager != null) {
            interactManager.destroy();
        }
    }

    @Override
    public FragmentActivity getActivity() {
        // Used by the room callback to build the Intent for the background service.
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onWebViewFinished(EbizWebView webView, String url) {
        // The WebView becomes visible whenever a page finishes loading.
        if (mWebView != null) {
            mWebView.setVisibility(View.VISIBLE);
        }
    }
}
