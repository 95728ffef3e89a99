/*
 * Model for the functions screen that adds nothing to CommonModel and only passes the repository
 * manager to the superclass.
 */
package com.gh.esp.home.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.commonsdk.http.CommonModel;
import com.gh.esp.home.contract.HomeModelBase;

public class FunctionsModel extends CommonModel implements HomeModelBase {
    public FunctionsModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
