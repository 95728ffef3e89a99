/*
 * Drives the report reader screen through three flows. Each one shows loading, calls the model
 * with an endpoint from the app's API config and a JSON string, and hides loading when it finishes
 * or fails. Export opens the returned document address in the system browser, and preview shows
 * the returned images. Open downloads the exported document to a timestamped PDF in the cache
 * directory and hands it to the reader. currentUrl carries the document address from the download
 * step to the final callback.
 */
package com.gh.esp.webview.mvp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.mvp.BasePresenter;
import com.gh.esp.util2.FileUtils;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;
import com.gh.esp.webview.contract.reader.TbsApi;
import com.gh.esp.webview.contract.reader.TbsView;
import com.gh.esp.webview.mvp.model.entity.TbsReportRes;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

public class TbsReaderPresenter extends BasePresenter<TbsApi, TbsView> {

    /**
     * Set by TbsReaderPresenter_MembersInjector after construction. Every subscriber here passes
     * it to ErrorHandleSubscriber, so it must be set before any flow starts.
     */
    RxErrorHandler errorHandler;
    /**
     * Written in openDocument's first step and read once the file is ready. Overlapping
     * openDocument calls share it, so the last address fetched wins.
     */
    private String currentUrl = "";
    /**
     * Read once at construction from the route manager. Each flow reads its export or preview
     * endpoint from it at call time.
     */
    private ApiConfig apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();

    public TbsReaderPresenter(TbsApi model, TbsView rootView) {
        super(model, rootView);
    }

    public void exportDocument(String json) {
        mRootView.showLoading();
        // The subscriber type shows that handleResult turns the HttpResult stream into the inner
        // TbsReportRes, which onNext then receives.
        mModel.requestExport(apiConfig.getExportReportApi(), json)
            .compose(RxUtils.handleResult(mRootView))
            .subscribe(new ErrorHandleSubscriber<TbsReportRes>(errorHandler) {
                @Override
                public void onNext(TbsReportRes tbsReportRes) {
                    mRootView.hideLoading();
                    // When the inner result is not a success, its server message is shown as a
                    // toast and nothing is opened.
                    if (tbsReportRes.isSuccess()) {
                        mRootView.openSystemBrowser(tbsReportRes.getReportDocUrl());
                    } else {
                        ToastUtils.showLong(tbsReportRes.getResultMessage());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // The base handler runs first, then the shared error helper, and loading is
                    // hidden last so the screen is not left blocked.
                    super.onError(t);
                    RxUtils.handleError(t);
                    mRootView.hideLoading();
                }
            });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.apiConfig = null;
        this.errorHandler = null;
    }

    public void previewDocument(String json) {
        mRootView.showLoading();
        mModel.requestPreview(apiConfig.getPreviewReportApi(), json)
                .compose(RxUtils.handleResult(mRootView))
                .subscribe(new ErrorHandleSubscriber<TbsReportRes>(errorHandler) {
                    @Override
                    public void onNext(TbsReportRes tbsReportRes) {
                        // A result code of "1" shows the server message and returns early, so it
                        // takes priority over any image list in the same response.
                        if (tbsReportRes != null
                                && "1".equals(tbsReportRes.getResult())) {
                            mRootView.hideLoading();
                            ToastUtils.showLong(tbsReportRes.getResultMessage());
                            return;
                        } else if (tbsReportRes != null
                                && tbsReportRes.getImageUrlList() != null
                                && tbsReportRes.getImageUrlList().size() != 0) {
                            mRootView.showImage(tbsReportRes.getImageUrlList());

                        } else {
                            ToastUtils.showLong("预览文件失败，请稍后重试！");
                        }
                        // Reached after both the image branch and the toast branch; the "1" branch
                        // hides loading itself because it returns first.
                        mRootView.hideLoading();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RxUtils.handleError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    // Fetches the report address, downloads the file and stores it as a local PDF
    public void openDocument(String json) {
        mRootView.showLoading();
        mModel.requestExport(apiConfig.getExportReportApi(), json)
                .flatMap(new Function<HttpResult<TbsReportRes>, Observable<ResponseBody>>() {
                    @Override
                    public Observable<ResponseBody> apply(HttpResult<TbsReportRes> httpResult) throws Exception {
                        if (httpResult.isSuccess()) {
                            TbsReportRes content = httpResult.getContent();
                            if (content != null) {
                                if (content.isSuccess()) {
                                    if (!TextUtils.isEmpty(content.getReportDocUrl())) {
                                        // Saved so the final callback can pass the remote address
                                        // along with the local path.
                                        currentUrl = content.getReportDocUrl();
                                        return mModel.downloadFile(currentUrl);
                                    } else {
                                        return Observable.error(new NullPointerException("获取文件地址失败，请稍后再试"));
                                    }
                                } else {
                                    return Observable.error(new NullPointerException(content.getResultMessage()));
                                }
                            } else {
                                return Observable.error(new NullPointerException("获取文件地址失败，请稍后再试"));
                            }

                        } else {
                            return Observable.error(new NullPointerException(httpResult.getMessage()));
                        }
                    }
                })
                .flatMap(new Function<ResponseBody, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ResponseBody responseBody) throws Exception {
                        // Example: a cache path of /c at millisecond 12345 gives /c/12345.pdf, so
                        // two calls in the same millisecond would produce the same name.
                        String filePath = FileUtils.getCachePath(mRootView.getContext()) + File.separator + System.currentTimeMillis() + ".pdf";

                        // bytes() reads the whole body into memory before the write. A failed
                        // write becomes an error instead of emitting a path.
                        if (FileIOUtils.writeFileFromBytesByStream(filePath, responseBody.bytes())) {
                            return Observable.just(filePath);
                        } else {
                            return Observable.error(new NullPointerException("获取文件地址失败，请稍后再试"));
                        }
                    }
                })
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String filePath) {
                        mRootView.hideLoading();
                        // currentUrl holds the value set in this chain's first step, unless
                        // another openDocument call changed it in the meantime.
                        mRootView.openTbsReader(currentUrl, filePath);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RxUtils.handleError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}
