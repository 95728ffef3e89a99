/*
 * Response body that adds a download URL and a presigned URL to the fields from BaseResp.
 * SharePresenter reads only the download URL, which it passes to the view to show the poster.
 */
package com.gh.esp.commonsdk.mvp.model.entity;

import com.gh.esp.commonsdk.model.BaseResp;

public class ShareResp extends BaseResp {

    private String downloadUrl;
    private String presignedUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPresignedUrl() {
        return presignedUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setPresignedUrl(String presignedUrl) {
        this.presignedUrl = presignedUrl;
    }
}
