/*
 * Serializable entry for one selectable stream: a display name, its URL and a default flag kept as
 * a raw string.
 */
package com.calvatra.trtc.bean;

import java.io.Serializable;

public class ResolutionBean implements Serializable {

    private String name;
    private String url;
    private String isDefault;

    /**
     * Only the exact string "1" is true; null, "0" or " 1" all give false.
     */
    public boolean getIsDefault() {
        return "1".equals(isDefault);
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
