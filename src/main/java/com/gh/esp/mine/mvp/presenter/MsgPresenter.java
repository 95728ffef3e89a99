/*
 * Loads the user's messages and per-type message counts. Each call builds a MsgReq from the user's
 * phone number, a fixed query type and the caller's message types, serializes it with fastjson and
 * posts it to the message-content endpoint. The reply's result code picks the outcome: "0" hands
 * the data to the view and "1" shows the server message as a long toast. The endpoint
 * configuration and user info are read from RouteManager once, when the presenter is constructed.
 */
package com.gh.esp.mine.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.mvp.BasePresenter;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.commonsdk.model.msg.MsgDTO;
import com.gh.esp.commonsdk.model.msg.MsgReq;
import com.gh.esp.commonsdk.model.msg.MsgTypeReq;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;
import com.gh.esp.commonservice.login.bean.UserInfo;
import com.gh.esp.mine.mvp.contract.MsgApi;
import com.gh.esp.mine.mvp.contract.MsgView;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 消息数据加载
 */
public class MsgPresenter extends BasePresenter<MsgApi, MsgView> {
    /**
     * Package-private for the members injector; set to null in onDestroy, so a request started
     * after that gets a null handler.
     */
    RxErrorHandler errorHandler;
    /**
     * Taken from the app-config service at construction; both requests use its message-content
     * endpoint.
     */
    private ApiConfig apiConfig;
    /**
     * Source of the phone number that identifies the user in every request.
     */
    private UserInfo userInfo;

    public MsgPresenter(MsgApi api, MsgView view) {
        super(api, view);
        this.apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();
        this.userInfo = RouteManager.getInstance().getUserInfoService().getUserInfo();
    }

    public void loadMessages(ArrayList<MsgTypeReq> msgTypeReqs) {
        // "MESSAGE_INFO" asks for message content; loadMessageCount sends the same request shape
        // with "MESSAGE_COUNT".
        MsgReq req = new MsgReq(userInfo.getPhoneNo(), "MESSAGE_INFO", msgTypeReqs);
        model.getMsgContent(apiConfig.getMsgContentApi(), JSON.toJSONString(req))
                .compose(RxUtils.applyRequestSchedulers(view, true))
                .subscribe(new ErrorHandleSubscriber<MsgDTO>(errorHandler) {
                    @Override
                    public void onNext(MsgDTO msgDTO) {
                        // A null body is ignored rather than reported.
                        if (msgDTO == null) {
                            return;
                        }
                        String result = msgDTO.getResult();
                        // "0" 展示数据，"1" 提示返回信息
                        switch (result) {
                            case "0":
                                // With result "0" but no message page, nothing is shown.
                                if (msgDTO.getMessagePage() != null) {
                                    view.showMsgs(msgDTO.getMessagePage().getData());
                                }
                                break;
                            case "1":
                                // A null or empty message suppresses the toast; any result code
                                // other than "0" or "1" is ignored.
                                if (!TextUtils.isEmpty(msgDTO.getResultMessage())) {
                                    ToastUtils.showLong(msgDTO.getResultMessage());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    public void loadMessageCount(ArrayList<MsgTypeReq> msgTypeReqs) {
        // Same endpoint and body shape as loadMessages; only the type string and the view callback
        // differ.
        MsgReq req = new MsgReq(userInfo.getPhoneNo(), "MESSAGE_COUNT", msgTypeReqs);
        model.getMsgContent(apiConfig.getMsgContentApi(), JSON.toJSONString(req))
                .compose(RxUtils.applyRequestSchedulers(view, true))
                .subscribe(new ErrorHandleSubscriber<MsgDTO>(errorHandler) {
                    @Override
                    public void onNext(MsgDTO msgDTO) {
                        if (msgDTO == null) {
                            return;
                        }
                        String result = msgDTO.getResult();
                        // "0" 展示数量，"1" 提示返回信息
                        switch (result) {
                            case "0":
                                view.showMsgCounts(msgDTO.getMsgCountList());
                                break;
                            case "1":
                                if (!TextUtils.isEmpty(msgDTO.getResultMessage())) {
                                    ToastUtils.showLong(msgDTO.getResultMessage());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
