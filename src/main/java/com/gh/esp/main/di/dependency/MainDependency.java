/*
 * The dependency the main component receives; it adds nothing to RefreshView.
 */
package com.gh.esp.main.di.dependency;

import com.gh.esp.commonsdk.base.RefreshView;

public interface MainDependency extends RefreshView {
}
