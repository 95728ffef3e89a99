/*
 * A model with no repository manager and no requests; onDestroy only defers to the base class.
 */
package com.gh.esp.mine.mvp.model;

import com.calvatra.arms.mvp.BaseModel;
import com.calvatra.arms.mvp.IModel;

public class ModifyPwdModel extends BaseModel implements IModel {

    protected ModifyPwdModel() {
        super(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
