/*
 * Describes the component that injects TbsReaderActivity. Its builder takes a view and an app
 * component, and both must be set before build.
 */
package com.gh.esp.webview.di.component;

import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.webview.contract.reader.TbsView;
import com.gh.esp.webview.mvp.ui.activity.TbsReaderActivity;

public interface TbsReaderComponent {

	void inject(TbsReaderActivity activity);

	interface Builder {
		Builder view(TbsView view);

		Builder appComponent(AppComponent appComponent);

		TbsReaderComponent build();
	}
}
