/*
 * Declares an empty model interface that adds no methods to IModel.
 */
package com.gh.esp.home.contract;

import com.calvatra.arms.mvp.IModel;

public interface HomeModelBase extends IModel {
}
