/*
 * Fetches a share poster card by wrapping a caller-built JSON string in a request body and posting
 * it through the Retrofit service obtained from the repository manager. An error handler field is
 * set from outside after construction and cleared on destroy.
 */
package com.gh.esp.commonsdk.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.contract.IShareModel;
import com.gh.esp.commonsdk.http.CommonModel;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.commonsdk.mvp.model.api.service.ShareService;
import com.gh.esp.commonsdk.mvp.model.entity.ShareResp;

import io.reactivex.Observable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShareModel extends CommonModel implements IShareModel {
    /**
     * Package-private so the injector in this package can assign it after the constructor has run.
     */
    RxErrorHandler mErrorHandler;

    public ShareModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpResult<ShareResp>> getPosterCard(String url, String postData) {
        // The service is looked up on every call, and the string is sent unchanged as a UTF-8 JSON
        // body.
        return mRepositoryManager.obtainRetrofitService(ShareService.class)
                .getPosterCard(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
