/*
 * View contract for screens that end a pull-to-refresh and then show their content.
 */
package com.gh.esp.commonsdk.base;

import com.calvatra.arms.mvp.IView;

public interface RefreshView extends IView {
    void finishRefresh(boolean success);
    void showContentView();
}
