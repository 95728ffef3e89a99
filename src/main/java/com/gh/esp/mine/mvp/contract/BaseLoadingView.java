/*
 * A refresh view that can also be told to hide its loading indicator.
 */
package com.gh.esp.mine.mvp.contract;

import com.gh.esp.commonsdk.base.RefreshView;

public interface BaseLoadingView extends RefreshView {
    void hideLoading();
}
