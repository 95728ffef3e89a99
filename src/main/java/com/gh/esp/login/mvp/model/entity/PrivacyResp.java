/*
 * Describes a privacy-policy or agreement dialog: a title, a body, a compare tag, link labels and
 * two buttons. Every getter substitutes a default for a missing field, so a view can bind any
 * value without null checks. Missing strings become "", a missing list or button becomes a new
 * empty object, and colors fall back to fixed hex values. Btn and Label are inner classes whose
 * color getters add the leading "#" that the stored values lack.
 */
package com.gh.esp.login.mvp.model.entity;

import android.text.TextUtils;

import com.gh.esp.util2.ColorUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @description 隐私政策对象
 */
public class PrivacyResp implements Serializable {
    private String title;
    private String content;
    private String compareTag;//标记
    private ArrayList<Label> label;
    private Btn agreeBtn;
    private Btn closeBtn;

    /**
     * 同意按钮信息
     */
    public Btn getAgreeBtn() {
        // A missing button yields a new Btn on each call, so setters called on that default are
        // not kept. getCloseBtn and getLabel behave the same way, so items added to the empty list
        // are lost.
        return agreeBtn == null ? new Btn() : agreeBtn;
    }

    /**
     * 关闭按钮信息
     */
    public Btn getCloseBtn() {
        return closeBtn == null ? new Btn() : closeBtn;
    }

    public String getCompareTag() {
        return TextUtils.isEmpty(compareTag) ? "" : compareTag;
    }

    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    /**
     * 隐私政策链接字段
     */
    public ArrayList<Label> getLabel() {
        return label == null ? new ArrayList<>() : label;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setAgreeBtn(Btn agreeBtn) {
        this.agreeBtn = agreeBtn;
    }

    public void setCloseBtn(Btn closeBtn) {
        this.closeBtn = closeBtn;
    }

    public void setCompareTag(String compareTag) {
        this.compareTag = compareTag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLabel(ArrayList<Label> label) {
        this.label = label;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A non-static inner class, so each Btn keeps a reference to its enclosing PrivacyResp. Java
     * serialization of a Btn therefore also writes that outer object.
     */
    public class Btn implements Serializable {
        private String btnText;//按钮文本
        private String btnColor;//按钮文本颜色
        private String btnBgColor;//按钮背景色

        public String getBtnBgColor() {
            // The stored value has no "#", so it is prefixed and then checked: "FF0000" gives
            // "#FF0000", and any value ColorUtils rejects falls back to white "#ffffff".
            String BgColor = "#" + btnBgColor;
            return ColorUtils.isValidColor(BgColor) ? BgColor : "#ffffff";
        }

        public String getBtnColor() {
            String color = "#" + btnColor;
            // Same prefixing as the background color, with black "#000000" as the fallback text
            // color.
            return ColorUtils.isValidColor(color) ? color : "#000000";
        }

        public String getBtnText() {
            return TextUtils.isEmpty(btnText) ? "" : btnText;
        }

        public void setBtnBgColor(String btnBgColor) {
            this.btnBgColor = btnBgColor;
        }

        public void setBtnColor(String btnColor) {
            this.btnColor = btnColor;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }
    }

    public class Label implements Serializable {
        private String labelText;//链接字段文本
        private String labelLink;//链接地址
        private String labelColor;//链接字段文本颜色

        public String getLabelColor() {
            String color = "#" + labelColor;
            // Link text falls back to "#2F86F6" when the prefixed value is not a valid color.
            return ColorUtils.isValidColor(color) ? color : "#2F86F6";
        }

        public String getLabelLink() {
            return TextUtils.isEmpty(labelLink) ? "" : labelLink;
        }

        public String getLabelText() {
            return TextUtils.isEmpty(labelText) ? "" : labelText;
        }

        public void setLabelColor(String labelColor) {
            this.labelColor = labelColor;
        }

        public void setLabelLink(String labelLink) {
            this.labelLink = labelLink;
        }

        public void setLabelText(String labelText) {
            this.labelText = labelText;
        }
    }
}
