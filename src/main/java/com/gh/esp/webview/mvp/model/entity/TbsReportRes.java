/*
 * Holds the report response fields: a list of preview image URLs and the exported document's URL,
 * on top of the status fields inherited from BaseResp. Either field stays null when it is never
 * set.
 */
package com.gh.esp.webview.mvp.model.entity;

import com.gh.esp.commonsdk.model.BaseResp;

import java.util.List;

public class TbsReportRes extends BaseResp {

	private List<String> imageUrlList;

	private String reportDocUrl;

	public List<String> getImageUrlList() {
		return imageUrlList;
	}

	public String getReportDocUrl() {
		return reportDocUrl;
	}

	public void setImageUrlList(List<String> imageUrlList) {
		this.imageUrlList = imageUrlList;
	}

	public void setReportDocUrl(String reportDocUrl) {
		this.reportDocUrl = reportDocUrl;
	}
}
