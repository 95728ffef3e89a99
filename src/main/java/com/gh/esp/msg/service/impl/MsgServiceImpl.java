package com.gh.esp.msg.service.impl;

import timber.log.Timber;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.utils.ActivityUtil;
import com.calvatra.arms.utils.SharedPrefUtils;
import com.calvatra.arms.mvp.IView;
import com.gh.esp.commonsdk.model.msg.MsgCount;
import com.gh.esp.commonsdk.model.msg.MsgDTO;
import com.gh.esp.commonsdk.model.msg.MsgReq;
import com.gh.esp.commonsdk.model.msg.MsgTypeReq;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonsdk.http.CommonApi;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;
import com.gh.esp.commonservice.msg.bean.Msg;
import com.gh.esp.commonservice.msg.bean.MsgType;
import com.gh.esp.commonservice.msg.service.MsgCountCallback;
import com.gh.esp.commonservice.msg.service.MsgService;
import com.gh.esp.util2.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/mine/service/MsgService", name = "站内信消息")
public class MsgServiceImpl implements MsgService {

    private Context context;

    @Override
    public Map<String, MsgType> getMsgTypeMap() {
        // Subtypes are cached as a JSON array by saveMsg; empty cache yields an empty map.
        String content = SharedPrefUtils.getString(context, "msg_sub_type__data", "");
        Map<String, MsgType> map = new HashMap<>();
        if (TextUtils.isEmpty(content)) return map;
        List<MsgType> list = JSON.parseArray(content, MsgType.class);
        for (MsgType msgType : list) {
            // Keyed by type; a later entry with the same type replaces an earlier one.
            map.put(msgType.getType(), msgType);
        }
        return map;
    }

    @Override
    public void setLastReadTime(String type, long time) {
        if (TextUtils.isEmpty(type)) return;
        // Zero or negative means now.
        if (time <= 0) {
            time = System.currentTimeMillis();
        }
        // Stored as the string TimeUtils.millis2String produces, read back by getLastReadTime.
        SharedPrefUtils.putString(context, "msg_search_time_" + type, TimeUtils.millis2String(time));
    }

    /**
     * Returns the stored last-read time string for the type, or the epoch string
     * when none is stored.
     */
    @Override
    public String getLastReadTime(String type) {
        String defaultValue = "1970-01-01 00:00:00";
        if (TextUtils.isEmpty(type)) return defaultValue;
        String cache = SharedPrefUtils.getString(context, "msg_search_time_" + type, "");
        if (TextUtils.isEmpty(cache)) {
            return defaultValue;
        }
        return cache;
    }

    @Override
    public void setSubscribedTypes(List<String> list) {
        if (list == null) return;
        // Appends to the stored list without removing duplicates, so repeated calls grow it.
        List<String> subscribedTypes = getSubscribedTypes();
        subscribedTypes.addAll(list);
        String content = JSON.toJSONString(subscribedTypes);
        SharedPrefUtils.putString(context, "msg_cache_delete", content);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public List<String> getSubscribedTypes() {
        List<String> subscribedTypes = new ArrayList<>();
        String content = SharedPrefUtils.getString(context, "msg_cache_delete", "");
        if (!TextUtils.isEmpty(content)) {
            // Stored value must be a JSON string array or parsing fails.
            subscribedTypes.addAll(JSON.parseArray(content, String.class));
        }
        return subscribedTypes;
    }

    @Override
    public List<MsgType> getMsgTypes() {
        List<MsgType> list = new ArrayList<>();
        // Written by saveMsg from the message's types.
        String content = SharedPrefUtils.getString(context, "msg_type_data", "");
        if (!TextUtils.isEmpty(content)) {
            List<MsgType> parseArray = JSON.parseArray(content, MsgType.class);
            list.addAll(parseArray);
        }

        return list;
    }

    @Override
    public void requestMsgCount(FragmentActivity activity, MsgCountCallback callback) {
        if (callback == null) {
            return;
        }
        ApiConfig apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();
        // Requires a logged-in user; getUserInfo is dereferenced directly.
        String phoneNo = RouteManager.getInstance().getUserInfoService().getUserInfo().getPhoneNo();
        List<MsgTypeReq> msgTypeReqs = new ArrayList<>();
        List<MsgType> msgTypes = getMsgTypes();
        for (MsgType msgType : msgTypes) {
            // Each type is sent with its last-read time so the server counts only newer messages.
            MsgTypeReq msgTypeReq = new MsgTypeReq(msgType.getType(), getLastReadTime(msgType.getType()));
            msgTypeReqs.add(msgTypeReq);
        }

        MsgReq msgReq = new MsgReq(phoneNo, "MESSAGE_COUNT", msgTypeReqs);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(msgReq));
        AppComponent appComponent = ActivityUtil.obtainAppComponent(context);
        // The activity must implement IView, or the cast throws before the request is made.
        appComponent.repositoryManager().obtainRetrofitService(CommonApi.class)
                .getMsgContent(apiConfig.getMsgContentApi(), requestBody)
                .compose(RxUtils.bindToLifecycle((IView) activity))
                .subscribe(new ErrorHandleSubscriber<MsgDTO>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(MsgDTO msgDTO) {
                        if (msgDTO == null) {
                            return;
                        }
                        int total = 0;

                        // Sums counts across all types; a null list would throw here.
                        List<MsgCount> msgCountList = msgDTO.getMsgCountList();
                        for (MsgCount msgCount : msgCountList) {
                            total = total + msgCount.getMsgNum();
                        }

                        // Called only on a successful non-null response; on error the callback is
                        // never invoked.
                        callback.onCount(total);
                    }
                });
    }

    @Override
    public void setMsgTypes(Msg msg) {
        saveMsg(msg);
    }

    @Override
    public void saveMsg(Msg msg) {
        if (msg == null) {
            return;
        }

        Timber.tag("MsgServiceImpl").d("setMsgType %s", JSON.toJSONString(msg));
        // Types and subtypes are stored separately, feeding getMsgTypes and getMsgTypeMap.
        SharedPrefUtils.putString(context, "msg_type_data", JSON.toJSONString(msg.getTypes()));
        SharedPrefUtils.putString(context, "msg_sub_type__data", JSON.toJSONString(msg.getSubtypes()));
    }
}
