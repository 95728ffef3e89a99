/*
 * View for the message screen that receives the message list and the message counts in separate
 * calls.
 */
package com.gh.esp.mine.mvp.contract;

import com.gh.esp.commonsdk.base.RefreshView;
import com.gh.esp.commonsdk.model.msg.MsgBean;
import com.gh.esp.commonsdk.model.msg.MsgCount;

import java.util.List;

public interface MsgView extends RefreshView {
    void showMsgs(List<MsgBean> msgs);
    void showMsgCounts(List<MsgCount> msgCounts);
}
