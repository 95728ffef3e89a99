/*
 * Carries the app id, room id, user id, user signature and lecturer id needed to join an
 * interactive room, with one completeness check. Unlike the other beans it is not Serializable.
 */
package com.calvatra.trtc.bean;

import android.text.TextUtils;

public class RoomBean {

    private String lecturer;
    private int sdkAppId;
    private int roomId;
    private String userId;
    private String userSig;

    /**
     * True only if all three strings are non-null and non-empty and both ids are above zero, so a
     * bean left at its defaults (null, 0) fails. TextUtils.isEmpty checks length only, so a blank
     * " " passes.
     */
    public boolean allParamIsOk() {
        return !TextUtils.isEmpty(lecturer) &&
                !TextUtils.isEmpty(userSig) &&
                !TextUtils.isEmpty(userId) &&
                sdkAppId > 0 &&
                roomId > 0;
    }

    public String getLecturer() {
        return lecturer;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSdkAppId(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
