/*
 * Model for the activity injector contract; it adds nothing of its own and passes the repository
 * manager straight to BaseModel.
 */
package com.gh.esp.commonsdk.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.calvatra.arms.mvp.BaseModel;
import com.gh.esp.contract.IActInjectorModel;

public class ActInjectorModel extends BaseModel implements IActInjectorModel {

    public ActInjectorModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
