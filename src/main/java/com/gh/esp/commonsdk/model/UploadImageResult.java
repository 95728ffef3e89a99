/*
 * Bean that adds url and fileName to BaseResp. Neither field is checked here, because isSuccess
 * looks only at result.
 */
package com.gh.esp.commonsdk.model;

/**
 * Answer of an image upload; it is handed whole to the H5 page as JSON.
 */
public class UploadImageResult extends BaseResp {
    private String url;
    private String fileName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
