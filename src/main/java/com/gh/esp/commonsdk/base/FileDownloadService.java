/*
 * Model contract that fetches the file at a URL as a raw response body stream.
 */
package com.gh.esp.commonsdk.base;

import com.calvatra.arms.mvp.IModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface FileDownloadService extends IModel {
    /**
     * 下载文件
     */
    Observable<ResponseBody> downloadFile(String url);
}
