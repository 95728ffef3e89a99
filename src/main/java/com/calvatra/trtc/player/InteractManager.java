/*
 * Wraps the shared TRTCCloud singleton for an interaction session with a lecturer. The constructor
 * builds join parameters from a RoomBean, installs callbacks and starts local audio; callers then
 * use enterRoom, exitRoom and audioMuteOrOpen, and finally destroy. SDK callbacks drive the UI:
 * the lecturer's video goes to the supplied view, every other user gets a new view in the
 * container, and room events reach RoomListener as states 0, 1 and 2. The listener is set
 * separately and may be null, so every callback checks it.
 */
package com.calvatra.trtc.player;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.calvatra.trtc.R;
import com.calvatra.trtc.bean.RoomBean;
import com.calvatra.trtc.util.LogUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;

public final class InteractManager {

    private static final String TAG = InteractManager.class.getSimpleName();

    private LinearLayout container;
    private TRTCCloudDef.TRTCParams params;
    private TRTCCloud cloud;
    private RoomListener listener;

    /**
     * The callbacks capture context, param and videoView, so the lecturer id is read from the bean
     * on each video event.
     */
    public InteractManager(Context context, RoomBean param, TXCloudVideoView videoView, LinearLayout container) {
        this.params = buildParams(param);
        this.container = container;
        this.cloud = TRTCCloud.sharedInstance(context);
        this.cloud.setListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long elapsed) {
                super.onEnterRoom(elapsed);
                Timber.tag(TAG).i("onEnterRoom elapsed=%s", elapsed);
                if (listener != null) {
                    listener.onState(0);
                }
            }

            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                super.onError(errCode, errMsg, extraInfo);
                LogUtil.error(TAG, "onError errCode=" + errCode + "|errMsg=" + errMsg);
                String result;
                // Four codes map to specific string resources, and any other code falls to the
                // generic exit message. Either way the listener sees state 2 first, then the
                // message.
                switch (errCode) {
                    case -1302:
                        result = context.getString(R.string.trtc_open_micro_failure);
                        break;
                    case -1319:
                        result = context.getString(R.string.trtc_open_micro_occupied);
                        break;
                    case -1317:
                        result = context.getString(R.string.trtc_open_micro_unauthorized);
                        break;
                    case -1321:
                        result = context.getString(R.string.trtc_open_speaker_failure);
                        break;
                    default:
                        result = context.getString(R.string.trtc_interact_error_exit);
                }
                if (listener != null) {
                    listener.onState(2);
                    listener.onError(result);
                }
            }

            @Override
            public void onExitRoom(int reason) {
                super.onExitRoom(reason);
                Timber.tag(TAG).i("onExitRoom reason=%s", reason);
                // Clears every per-user view added below, so a re-entered room starts with an
                // empty container.
                container.removeAllViews();
                if (listener != null) {
                    listener.onState(1);
                }
            }

            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                super.onUserAudioAvailable(userId, available);
                Timber.tag(TAG).i("onUserVideoAvailable userId=" + userId + "|available=" + available);
                if (available) {
                    // The lecturer's stream renders into the main view passed to the constructor;
                    // everyone else goes to the side container.
                    if (userId.equals(param.getLecturer())) {
                        cloud.setRemoteViewFillMode(userId, 1);
                        cloud.startRemoteView(userId, videoView);
                    } else {
                        // Each such event adds another view for that user. Nothing but onExitRoom,
                        // which clears the whole container, removes it.
                        TXCloudVideoView videoView = new TXCloudVideoView(context);
                        container.addView(videoView);
                        cloud.setRemoteViewFillMode(userId, 1);
                        cloud.startRemoteView(userId, videoView);
                    }
                } else {
                    // Losing the lecturer's video ends the session: the listener gets the exit
                    // message before exitRoom, whose onExitRoom callback then reports state 1.
                    if (userId.equals(param.getLecturer())) {
                        LogUtil.info(TAG, "讲师退出连麦");
                        if (listener != null) {
                            listener.onError(context.getString(R.string.trtc_interact_error_exit));
                        }
                        exitRoom();
                    }
                    // Runs for every user whose video went away, the lecturer included.
                    cloud.stopRemoteView(userId);
                }
            }
        });

        // Audio setup runs right after the listener is set, so capture starts at construction,
        // before enterRoom. setDefaultStreamRecvMode(true, true) auto-receives remote audio and
        // video.
        this.cloud.setSystemVolumeType(0);
        this.cloud.setDefaultStreamRecvMode(true, true);
        this.cloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        this.cloud.startLocalAudio();
    }

    /**
     * Builds {"Str_uc_params":{"pure_audio_push_mod":1}} as a string. If put throws, whatever was
     * added so far is returned, at worst "{}".
     */
    private String buildBusinessInfo() {
        JSONObject request = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            int pushMode = 1;
            params.put("pure_audio_push_mod", pushMode);
            request.put("Str_uc_params", params);
            Timber.tag(TAG).i("纯音频推流参数： %s", request.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request.toString();
    }

    private TRTCCloudDef.TRTCParams buildParams(RoomBean params) {
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = params.getSdkAppId();
        trtcParams.userId = params.getUserId();
        trtcParams.userSig = params.getUserSig();
        trtcParams.roomId = params.getRoomId();
        // Joins as an anchor, the role that publishes the local audio started in the constructor.
        trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;
        trtcParams.businessInfo = buildBusinessInfo();
        return trtcParams;
    }

    /**
     * true mutes local audio, false restores it.
     */
    public void audioMuteOrOpen(boolean state) {
        Timber.tag(TAG).i("audioMuteOrOpen %s", state ? "开启静音" : "关闭静音");
        cloud.muteLocalAudio(state);
    }

    public void enterRoom() {
        Timber.tag(TAG).i("enterRoom");
        // Uses the video-call scene with the params built once in the constructor; the result
        // arrives through onEnterRoom or onError.
        cloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    public void exitRoom() {
        Timber.tag(TAG).i("exitRoom");
        cloud.exitRoom();
    }

    /**
     * Frees the process-wide singleton returned by TRTCCloud.sharedInstance, not only this
     * manager's use of it.
     */
    public void destroy() {
        Timber.tag(TAG).i("onDestroy");
        TRTCCloud.destroySharedInstance();
    }

    public void setListener(RoomListener listener) {
        this.listener = listener;
    }

    public interface RoomListener {

        void onError(String errorMsg);

        // 0 进入房间成功 1 退出房间成功 2 房间出错
        void onState(int state);
    }
}
