/*
 * Main-screen model with no members of its own; it hands the repository manager to CommonModel and
 * serves as MainAppDependency.
 */
package com.gh.esp.main.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.gh.esp.commonsdk.http.CommonModel;
import com.gh.esp.main.di.dependency.MainAppDependency;

/**
 * @Description model实现
 */
public class MainModel extends CommonModel implements MainAppDependency {

    public MainModel( RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
