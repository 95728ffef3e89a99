/*
 * Factory that builds a new ForgetModel on every get call, taking the RepositoryManager from the
 * injected provider at that moment.
 */
package com.gh.esp.login.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetModel_Factory implements Factory<ForgetModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;

    public ForgetModel_Factory(Provider<RepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public ForgetModel get() {
        // Nothing is cached here, so any single-instance behaviour has to come from a wrapping
        // provider.
        return newInstance(repositoryManagerProvider);
    }

    public static ForgetModel_Factory create(
            Provider<RepositoryManager> repositoryManagerProvider) {
        return new ForgetModel_Factory(repositoryManagerProvider);
    }

    public static ForgetModel newInstance(Provider<RepositoryManager> repositoryManagerProvider) {
        // Calls the provider's get each time, so each model receives whatever RepositoryManager
        // the provider returns then.
        return new ForgetModel(repositoryManagerProvider.get());
    }
}
