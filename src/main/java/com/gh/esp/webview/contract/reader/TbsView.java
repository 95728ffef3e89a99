/*
 * Declares the screen callbacks the presenter drives: showing preview images, opening an exported
 * address externally, or opening a downloaded file.
 */
package com.gh.esp.webview.contract.reader;

import com.calvatra.arms.mvp.IView;

import java.util.List;

public interface TbsView extends IView {
	void showImage(List<String> imageList);

	void openSystemBrowser(String url);

	void openTbsReader(String fileUrl, String filePath);
}
