/*
 * Wraps a list of ShareCommon entries. The list is stored and returned as given and is null until
 * set.
 */
package com.gh.esp.commonsdk.mvp.model.entity;

import java.util.List;

public class ShareEntity {

    private List<ShareCommon> channel;

    public List<ShareCommon> getChannel() {
        return channel;
    }

    public void setChannel(List<ShareCommon> channel) {
        this.channel = channel;
    }
}
