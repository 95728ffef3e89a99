/*
 * Factory that constructs a new PwdModel per get call, pulling the RepositoryManager from the
 * injected provider.
 */
package com.gh.esp.login.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PwdModel_Factory implements Factory<PwdModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;

    public PwdModel_Factory(Provider<RepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public PwdModel get() {
        // No instance is kept, so two get calls give two separate models.
        return newInstance(repositoryManagerProvider);
    }

    public static PwdModel_Factory create(Provider<RepositoryManager> repositoryManagerProvider) {
        return new PwdModel_Factory(repositoryManagerProvider);
    }

    public static PwdModel newInstance(Provider<RepositoryManager> repositoryManagerProvider) {
        // The provider is queried here, once for each model built.
        return new PwdModel(repositoryManagerProvider.get());
    }
}
