/*
 * Serializable record for one recorded video: cover, title, play URL and last play time, all
 * strings with plain accessors and no validation.
 */
package com.calvatra.trtc.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {

    /**
     * Stored as given; nothing here parses it, so its format is whatever the setter's caller
     * supplies.
     */
    private String lastPlayTime;
    private String cover;
    private String url;
    private String title;

    public String getCover() {
        return cover;
    }

    public String getLastPlayTime() {
        return lastPlayTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLastPlayTime(String lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
