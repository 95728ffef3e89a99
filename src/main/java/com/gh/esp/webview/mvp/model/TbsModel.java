/*
 * Sends report preview and export requests through the repository manager's Retrofit TbsReportApi
 * service, wrapping the caller's JSON string as the request body. Both methods only build the
 * Observable; the request is sent once it is subscribed.
 */
package com.gh.esp.webview.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.commonsdk.http.CommonModel;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.webview.contract.reader.TbsApi;
import com.gh.esp.webview.mvp.model.api.service.TbsReportApi;
import com.gh.esp.webview.mvp.model.entity.TbsReportRes;

import io.reactivex.Observable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TbsModel extends CommonModel implements TbsApi {

	/**
	 * Set by TbsModel_MembersInjector after construction rather than through the constructor; the
	 * methods here do not read it.
	 */
	RxErrorHandler errorHandler;

	public TbsModel(RepositoryManager repository) {
		super(repository);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Observable<HttpResult<TbsReportRes>> requestPreview(String url, String content) {
		// The address goes to the @Url parameter, so the request is sent to it rather than to a
		// fixed path. The content string is sent unchanged as a UTF-8 JSON body.
		return mRepositoryManager
			.obtainRetrofitService(TbsReportApi.class)
			.previewReport(
				url,
				RequestBody.create(
					MediaType.parse("application/json; charset=utf-8"),
					content
				)
			);
	}

	@Override
	public Observable<HttpResult<TbsReportRes>> requestExport(String url, String content) {
		return mRepositoryManager
			.obtainRetrofitService(TbsReportApi.class)
			.exportReport(
				url,
				RequestBody.create(
					MediaType.parse("application/json; charset=utf-8"),
					content
				)
			);
	}
}
