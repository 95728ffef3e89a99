/*
 * Holds a user's head image, ID number, job number and phone number, and derives a sex code from
 * the ID number.
 */
package com.gh.esp.commonservice.login.bean;

import android.text.TextUtils;

public class UserInfo {
    private String headImg;
    private String idNo;
    private String jobNum;
    private String phoneNo;

    public String getHeadImg() {
        return this.headImg;
    }

    public String getIdNo() {
        return this.idNo;
    }

    public String getJobNum() {
        return this.jobNum;
    }

    public String getPhoneNo() {
        return this.phoneNo;
    }

    public String getSex() {
        // Returns "0" when the ID is empty or at most 17 characters long. Otherwise it reads the
        // 17th character (index 16): odd gives "1" and even gives "0", so a 7 there gives "1". A
        // non-digit in that position makes parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(getIdNo()) || getIdNo().length() <= 17 || Integer.parseInt(getIdNo().substring(16, 17)) % 2 == 0) {
            return "0";
        }
        return "1";
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
