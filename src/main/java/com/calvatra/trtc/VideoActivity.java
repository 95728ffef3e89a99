/*
 * Video playback page whose video details come from the H5 page in its web view. initData loads
 * the route's URL, and initView registers a "video_info" bridge handler that reads the title,
 * cover, last play time and URL, then starts a VideoPlayer and an ongoing notification. Player
 * callbacks update the control view, the shared progress, playing and timeText fields and the
 * notification; notification buttons reach the playback listener through VideoPlayReceiver. A
 * once-a-second ticker reports progress to the page every 60 ticks, and back press reports it as
 * well. initListener uses playReceiver, which only initView creates, so initView has to run first.
 */
package com.calvatra.trtc;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.mvp.IView;
import com.calvatra.trtc.bean.VideoBean;
import com.calvatra.trtc.player.VideoPlayer;
import com.calvatra.trtc.receiver.VideoPlayReceiver;
import com.calvatra.trtc.util.TimeFormat;
import com.calvatra.trtc.widget.VideoControl;
import com.gh.esp.notification.NoticeUtils;
import com.gh.esp.notification.NotificationConfig;
import com.gh.esp.util2.StatusBarUtils;
import com.gh.esp.util2.ViewUtils;
import com.gh.esp.commonres.widget.StatusBarHeightView;
import com.gh.esp.commonres.widget.Toolbar;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.webview.IWebViewPage;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebChromeClient;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tencent.rtmp.ui.TXCloudVideoView;

import timber.log.Timber;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 视频播放
 */
@Route(path = "/trtc/VideoActivity")
public class VideoActivity extends EbizBaseActivity implements IView, IWebViewPage {
    /**
     * These views are filled in by VideoActivity_ViewBinding, which is why the fields are
     * package-private rather than private.
     */
    @BindView(R2.id.status_bar)
    StatusBarHeightView statusBar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.rlTop)
    View mRlTop;
    @BindView(R2.id.tvTitle)
    TextView mTvTitle;
    @BindView(R2.id.videoControl)
    VideoControl mVideoControl;
    @BindView(R2.id.cloudVideoView)
    TXCloudVideoView mCloudVideoView;
    @BindView(R2.id.webView)
    EbizWebView mWebView;
    private final String TAG = VideoActivity.class.getSimpleName();

    /**
     * Runs the progress ticker set up in initView; onDestroy shuts it down and sets it to null.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1); //定时执行器
    private String title;
    /**
     * Built as "elapsed/total" in onProgress and null until the first progress callback, so
     * notifications built before then get a null time.
     */
    private String timeText;
    private boolean hideTitle = false; //隐藏头部标题
    /**
     * Set once, on the first start event. Until then, play clicks are ignored and onProgress does
     * not overwrite progress, so the resume position from the page survives until the seek.
     */
    private boolean started = false; //是否已开始播放
    /**
     * Mirrors the state shown in the notification; starts true, to match the playing view that
     * createNotification builds.
     */
    private boolean playing = true; //正在播放
    /**
     * Set only in onBackPressed; after that, updateNotification returns early, so late player
     * callbacks cannot post the notification again.
     */
    private boolean exiting = false; //正在退出
    /**
     * Resume position sent to player.seek and reported to the page. It comes first from the page's
     * lastPlayTime, then from onProgress once started is true.
     */
    private int progress = 0; //播放的进度

    /**
     * Injected from the "extra" intent string; stays null when the service or the extra is absent,
     * and then title and hideTitle keep their defaults.
     */
    @Autowired(name = "extra")
    RouteExtraModel routeExtra;
    private VideoPlayer player; //播放器
    /**
     * Created and registered in initView, unregistered in onDestroy.
     */
    private VideoPlayReceiver playReceiver;
    /**
     * Null until the page supplies a playable URL; while it is null, updateNotification does
     * nothing.
     */
    private NotificationConfig notifyConfig;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.trtc_activity_video;
    }

    @Override
    protected void initDataSafe() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the route's URL is loaded here; playback starts later, when the page calls the
        // video_info handler registered in initView.
        RouteExtraModel extra = routeExtra;
        if (extra != null) {
            String H5Url = extra.getUrl();
            Timber.tag(TAG).i("Title=%s|H5Url=%s", title, H5Url);
            if (!TextUtils.isEmpty(H5Url)) {
                Timber.tag(TAG).i("加载的URL=%s", H5Url);
                mWebView.loadUrl(H5Url);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Throws NullPointerException if initView has not already created playReceiver.
        playReceiver.setPlaybackListener(new VideoPlayReceiver.PlaybackListener() {
            @Override
            public void play() {
                Timber.tag(TAG).i("VideoPlayListener play()");
                setKeepScreenOn(true); //保持屏幕
                if (player != null)
                    player.resume();
                if (mVideoControl != null)
                    mVideoControl.setPlaying(true);
                playing = true;
                updateNotification(true, timeText);
            }

            @Override
            public void pause() {
                Timber.tag(TAG).i("VideoPlayListener pause()");
                setKeepScreenOn(false); //取消保持屏幕
                if (player != null)
                    player.pause();
                if (mVideoControl != null)
                    mVideoControl.setPlaying(false);
                playing = false;
                updateNotification(false, timeText);
            }
        });
        mVideoControl.setVideoControlListener(new VideoControl.ControlListener() {
            @Override
            public void onPlayClick() { //点击播放、暂停按钮的处理
                if (!started) { //尚未开始播放
                    return;
                }
                if (player == null) {
                    return;
                }
                // The toggle follows the player's own isPlaying rather than the playing field.
                if (player.isPlaying()) {
                    setKeepScreenOn(false); //取消保持屏幕
                    player.pause();
                    if (mVideoControl != null)
                        mVideoControl.setPlaying(false);
                    playing = false;
                    updateNotification(false, timeText);
                } else {
                    setKeepScreenOn(true); //保持屏幕
                    player.resume();
                    if (mVideoControl != null)
                        mVideoControl.setPlaying(true);
                    playing = true;
                    updateNotification(true, timeText);
                }
            }

            @Override
            public void onBack(boolean smallScreen) { //返回按钮
                // Goes through onBackPressed, so in landscape the first press only returns to
                // portrait.
                VideoActivity.this.onBackPressed();
            }

            @Override
            public void onScreenChange(boolean portrait) { //横竖屏切换监听
                setPortrait(portrait);
            }

            @Override
            public void onSeek(float percentage) {
                Timber.tag(TAG).i("percentage=%s", percentage);
                // Unlike onPlayClick, seeking is allowed before the first start event, as long as
                // a player exists.
                if (player == null) {
                    return;
                }
                player.seekByFraction(percentage);
            }

        });
    }

    @Override
    public void initView() {
        setKeepScreenOn(true); //保持屏幕
        StatusBarUtils.setRootViewFitsSystemWindows(this, false);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkFont(this, true);
        super.initView();
        mWebView.initWebClient(this, new EbizWebChromeClient(VideoActivity.this));
        // Starts with the portrait layout, in which the top area is 16:9 of the screen width.
        adjustTopHeight(true); //默认按竖屏设置顶部高度

        RouteExtraModel extra = routeExtra;
        if (extra != null) {
            title = extra.getTitle();
            // True only for the exact string "1"; null or any other value keeps the top video area
            // visible.
            hideTitle = "1".equals(routeExtra.getIsHide());
        }
        mRlTop.setVisibility(hideTitle ? View.GONE : View.VISIBLE);
        mTvTitle.setText(title);
        // With the title hidden, the toolbar takes over showing the title.
        if (hideTitle) {
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.setTitleText(title);
        }
        // The page passes the video details as JSON. The toolbar is hidden and the top area shown
        // before the null check, so this happens even when parsing gives no bean.
        mWebView.registerHandler("video_info", (String data, CallBackFunction callBackFunction) -> {
            Timber.tag(TAG).d("VIDEO_INFO|设置视频信息 --->data=%s", data);
            mToolbar.setVisibility(View.GONE);
            mRlTop.setVisibility(View.VISIBLE);
            VideoBean bean = JSON.parseObject(data, VideoBean.class);
            if (bean == null) {
                return;
            }
            if (!TextUtils.isEmpty(bean.getTitle())) {
                title = bean.getTitle();
                mTvTitle.setText(title);
            }
            if (!TextUtils.isEmpty(bean.getCover())) { //封面
                mVideoControl.setVideoCover(bean.getCover());
            }
            // A non-numeric lastPlayTime throws NumberFormatException, which is caught, so
            // progress keeps its previous value (0 at first).
            try {
                if (!TextUtils.isEmpty(bean.getLastPlayTime())) { //上一次播放时间
                    progress = Integer.parseInt(bean.getLastPlayTime());
                }
                Timber.tag(TAG).i("VIDEO_INFO mProgress=%s", progress);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Later calls that carry a URL reuse the existing player and call play() again, and a
            // new notification config replaces the old one.
            if (!TextUtils.isEmpty(bean.getUrl())) {
                startPlayer(bean.getUrl());
                notifyConfig = createNotification();
            } else {
                ToastUtils.showShort(R.string.trtc_play_url_null);
            }
        });

        //定时上报进度
        scheduler.scheduleAtFixedRate(new Runnable() {
            // Counts the runs of this task, which runs 1 second after initView and then once a
            // second on the scheduler thread. Ticks 60, 120, 180 and so on report progress, but
            // only once playback has started.
            private int tickCount = 0;

            @Override
            public void run() {
                tickCount++;
                if (tickCount % 60 == 0) { //每60秒
                    if (started) {
                        reportPlayTime(); //把当前进度通知给H5
                        Timber.tag(TAG).i("timeService time=%s", tickCount);
                    }
                }
            }
        }, 1, 1, TimeUnit.SECONDS);

        // 动态注册广播
        playReceiver = new VideoPlayReceiver();
        // Lets the notification buttons reach this activity while it is alive; onDestroy
        // unregisters it.
        registerReceiver(playReceiver, VideoPlayReceiver.createIntentFilter());
    }

    /**
     * Creates the player and its listener on the first call only, then calls play() on every call.
     */
    private void startPlayer(String videoUrl) {
        if (player == null) {
            player = new VideoPlayer(this, mCloudVideoView, videoUrl);
            player.setListener(new VideoPlayer.PlayerListener() {
                @Override
                public void onState(int event) {
                    // Event 0 is a start and event 1 an end. On the first start it seeks to the
                    // saved progress before setting started, and only after that does onProgress
                    // begin storing the player's position.
                    if (event == 0) { //开始播放事件
                        if (mVideoControl != null) {
                            mVideoControl.setSeekBarClickable(true);
                            mVideoControl.showLoading(false);
                        }
                        if (!started) { //首次开始播放时跳到上次的进度
                            Timber.tag(TAG).i("PLAY_START mProgress=%s", progress);
                            if (player != null)
                                player.seek(progress);
                            started = true;
                        }
                        if (mVideoControl != null)
                            mVideoControl.setPlaying(true);
                        playing = true;
                    } else if (event == 1) { //结束播放
                        setKeepScreenOn(false); //取消保持屏幕
                        if (mVideoControl != null)
                            mVideoControl.setPlaying(false);
                        playing = false;
                        // Passes the current timeText so the notification switches to its play
                        // button without losing the time.
                        updateNotification(false, timeText);
                    }


                }

                @Override
                public void onProgress(int progress, int duration) { //监听播放进度变化
                    if (started) {
                        // The parameter shadows the field, hence the qualified name; positions
                        // reported before the first start are not stored.
                        VideoActivity.this.progress = progress;
                    }
                    if (mVideoControl != null)
                        mVideoControl.setPlayTime(progress, duration);

                    // Negative values are clamped to 0, so progress -1 with duration 3600 formats
                    // as formatDuration(0) + "/" + formatDuration(3600).
                    timeText = TimeFormat.formatDuration(Math.max(progress, 0)) + "/" + TimeFormat.formatDuration(Math.max(duration, 0));
                    // The whole notification is rebuilt and posted again on every progress
                    // callback.
                    updateNotification(playing, timeText);
                }
            });
        }
        player.play();


    }

    /**
     * 保持屏幕常亮
     */
    private void setKeepScreenOn(boolean on) {
        // 保持屏幕
        if (on) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 刷新播放进度
     */
    private void reportPlayTime() {
        // Called from the scheduler thread, so the JavaScript call is posted to the UI thread;
        // with progress 125 it evaluates window._playtime(125).
        runOnUiThread(() -> {
            if (mWebView != null) {
                String value = "window._playtime(" + progress + ")";
                mWebView.evaluateJavascript(value, null);
            }
        });

    }

    /**
     * The parameters shadow the fields of the same name. It rebuilds the RemoteViews and posts
     * under the same notify id each time, so the existing notification is replaced in place.
     */
    private void updateNotification(boolean playing, String timeText) {
        if (exiting) {
            return;
        }

        if (notifyConfig == null) {
            return;
        }
        notifyConfig.setRemoteViews(buildRemoteViews(playing, timeText));
        Notification notify = NoticeUtils.buildNotification(this, notifyConfig);
        // The flags are added to the built Notification, after NoticeUtils has applied the config.
        notify.flags |= Notification.FLAG_ONGOING_EVENT; // 不可滑动取消
        notify.flags |= Notification.FLAG_NO_CLEAR; // 通知栏全部清除时不清除该通知
        NoticeUtils.showNotification(this, notify, notifyConfig.getNotifyId());
    }

    /**
     * 横竖屏切换，true 为竖屏
     */
    private void setPortrait(boolean portrait) {
        // Landscape adds fullscreen and layout-no-limits and hides the status bar spacer and the
        // web view so the video can fill the screen; portrait undoes each of these steps.
        setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        if (portrait) {
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attributes);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attributes);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        statusBar.setVisibility(portrait ? View.VISIBLE : View.GONE);
        mWebView.setVisibility(!portrait ? View.GONE : View.VISIBLE);
        adjustTopHeight(portrait);
    }

    /**
     * 竖屏时顶部按16:9显示，横屏时铺满
     */
    private void adjustTopHeight(boolean portrait) {
        if (portrait) {
            // On a screen 1080 pixels wide this gives 1080 * 9 / 16 = 607.5, truncated to 607.
            int height = (int) (ViewUtils.getScreenWidth(this) * 9.0 / 16.0);
            ViewUtils.setViewHeight(mRlTop, height);
        } else {
            // In landscape the height is whatever screen width ViewUtils reports at the moment of
            // the call.
            ViewUtils.setViewHeight(mRlTop, ViewUtils.getScreenWidth(this));
        }
    }

    /**
     * 创建播放通知栏
     */
    private NotificationConfig createNotification() {
        Intent targetIntent = new Intent(this, VideoActivity.class);
        // Tapping the notification opens VideoActivity, using request code 0 and no flags.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, targetIntent, 0);

        NotificationConfig config = new NotificationConfig();
        config.setSmallIcon(R.mipmap.ic_launcher);
        config.setTitle(title);
        config.setPriority(1);
        config.setAutoCancel(false);
        config.setOngoing(true);
        config.setContentIntent(contentIntent);
        // Starts in the playing state; timeText is still null here unless a progress callback has
        // already run.
        config.setRemoteViews(buildRemoteViews(true, timeText));

        return config;
    }

    /**
     * 创建播放状态通知的视图
     */
    private RemoteViews buildRemoteViews(boolean playing, String notifyTime) {
        // 设置自定义视图
        RemoteViews remoteViews = new RemoteViews(this.getPackageName(), R.layout.trtc_layout_video_notice);
        remoteViews.setTextViewText(R.id.tvVideoTitle, title);

        Intent intent = new Intent();
        // The button sends the opposite of the current state: eb_video_pause while playing,
        // eb_video_play otherwise.
        intent.setAction(playing ? "eb_video_pause" : "eb_video_play");
        PendingIntent pauseIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.tvVideoPause, pauseIntent);
        // Shows the pause icon while playing and the play icon while paused, matching the action
        // set above.
        remoteViews.setImageViewResource(R.id.tvVideoPause, playing ? R.mipmap.trtc_icon_notice_pause : R.mipmap.trtc_icon_notice_play);

        remoteViews.setTextViewText(R.id.tvVideoTime, notifyTime);

        return remoteViews;
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only switches the control to portrait; a second press exits.
        if (!mVideoControl.isPortrait()) { //判断屏幕状态
            mVideoControl.changeOrientation(true);
            return;
        }
        // Set before super.onBackPressed, so notification updates stop while the activity
        // finishes.
        exiting = true;
        try {
            JSONObject jsonObject = new JSONObject();
            // Sent as a string field, for example {"time":"125"}, through the bridge handler
            // rather than through evaluateJavascript as reportPlayTime does.
            jsonObject.put("time", String.valueOf(progress));
            Timber.tag(TAG).i("refreshPlayTime mProgress=%s", progress);
            if (mWebView != null) {
                mWebView.callHandler("window._playtime", jsonObject.toString(), null); //通知H5最新播放进度
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels the notification first; the steps below unregister the receiver, release the
        // views, stop the player and shut down the ticker.
        if (notifyConfig != null) {
            NoticeUtils.cancelNotification(this, notifyConfig.getNotifyId());
        }
        // Relies on initView having registered playReceiver.
        unregisterReceiver(playReceiver);
        if (mCloudVideoView != null) {
            mCloudVideoView.onDestroy();
        }
        if (mVideoControl != null) {
            mVideoControl.release();
        }
        if (mWebView != null) {
            mWebView.release();
        }
        if (player != null) {
            player.stop();
            player = null;
        }
        if (scheduler != null) {
            // Periodic tasks are cancelled on shutdown by default, so no further reports are
            // scheduled.
            scheduler.shutdown();
            scheduler = null;
        }
        super.onDestroy();
    }


    @Override
    public FragmentActivity getActivity() {
        // getActivity and getContext both return this activity itself, for the IWebViewPage and
        // IView callers.
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onWebViewFinished(EbizWebView webView, String url) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
