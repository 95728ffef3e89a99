/*
 * ARouter-provided contract for messages. It stores Msg type lists and exposes them as a list or
 * as a map keyed by string. It also tracks subscribed types and per-type last-read times, and
 * requests a count delivered through MsgCountCallback. Last-read times are set as a long but read
 * back as a String.
 */
package com.gh.esp.commonservice.msg.service;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gh.esp.commonservice.msg.bean.Msg;
import com.gh.esp.commonservice.msg.bean.MsgType;

import java.util.List;
import java.util.Map;

public interface MsgService extends IProvider {

    void saveMsg(Msg msg);

    /**
     * The same as {@link #saveMsg(Msg)}.
     */
    void setMsgTypes(Msg msg);

    String getLastReadTime(String type);

    List<MsgType> getMsgTypes();

    Map<String, MsgType> getMsgTypeMap();

    List<String> getSubscribedTypes();

    void requestMsgCount(FragmentActivity fragmentActivity, final MsgCountCallback msgCountCallback);

    void setLastReadTime(String type, long time);

    void setSubscribedTypes(List<String> types);

}
