/*
 * Mutable holder that pairs an upload-ready multipart image part with a Base64 string of the
 * image, so both can travel as one value. The constructor does no checks, so either field may be
 * null.
 */
package com.gh.esp.commonsdk.model;

import okhttp3.MultipartBody;

public class CompressImageResult {
    private MultipartBody.Part part;
    private String imgBase64;

    public CompressImageResult(MultipartBody.Part part, String imgBase64) {
        this.part = part;
        this.imgBase64 = imgBase64;
    }

    public String getImgBase64() {
        return imgBase64;
    }

    public MultipartBody.Part getPart() {
        return part;
    }

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }

    public void setPart(MultipartBody.Part part) {
        this.part = part;
    }
}
