/*
 * Wraps part of CommonApi for the MVP layer. Each method obtains the Retrofit service through the
 * RepositoryManager passed to the constructor and forwards its arguments, returning the same
 * Observable. getMsgContent alone reshapes its input, turning a string into a JSON request body.
 * checkToken, getAppUpdateConfig, refreshToken, checkUnbind and logout are not exposed here.
 */
package com.gh.esp.commonsdk.http;

import com.calvatra.arms.integration.RepositoryManager;
import com.calvatra.arms.mvp.BaseModel;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.commonsdk.model.MineBean;
import com.gh.esp.commonsdk.model.UploadImageResult;
import com.gh.esp.commonsdk.model.msg.MsgDTO;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class CommonModel extends BaseModel {
    public CommonModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<HttpResult<MineBean>> getUserInfo(String url, String token) {
        // The service is requested on every call rather than held in a field.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getUserInfo(url, token);
    }

    public Observable<HttpResult<UploadImageResult>> uploadImage(String url, MultipartBody.Part part) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).uploadImage(url, part);
    }

    public Observable<HttpResult<UploadImageResult>> uploadMultiImages(String url, List<MultipartBody.Part> part) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).uploadMultiImages(url, part);
    }

    public Observable<ResponseBody> downloadFile(String url) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).downloadFile(url);
    }

    public Observable<HttpResult<MsgDTO>> getMsgContent(String url, String msgid_list) {
        // msgid_list is sent verbatim with a JSON content type, so the caller must pass text that
        // is already serialized JSON; nothing here checks it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), msgid_list);
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getMsgContent(url, requestBody);
    }
}
