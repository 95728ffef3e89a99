/*
 * Declares an empty view interface that adds no methods to RefreshView.
 */
package com.gh.esp.home.contract;

import com.gh.esp.commonsdk.base.RefreshView;

public interface HomeViewBase extends RefreshView {
}
