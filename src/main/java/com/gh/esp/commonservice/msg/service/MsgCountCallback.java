/*
 * Passed to MsgService.requestMsgCount to receive a message count as an int.
 */
package com.gh.esp.commonservice.msg.service;

public interface MsgCountCallback {
    void onCount(int count);
}
