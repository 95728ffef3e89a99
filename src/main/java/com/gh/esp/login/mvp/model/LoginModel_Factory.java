/*
 * Factory that creates a fresh LoginModel on each get call, reading the RepositoryManager from its
 * provider every time.
 */
package com.gh.esp.login.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;

    public LoginModel_Factory(Provider<RepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public LoginModel get() {
        // Delegates to newInstance with the stored provider, so get and the static path build
        // identical models.
        return newInstance(repositoryManagerProvider);
    }

    public static LoginModel_Factory create(
            Provider<RepositoryManager> repositoryManagerProvider) {
        return new LoginModel_Factory(repositoryManagerProvider);
    }

    public static LoginModel newInstance(Provider<RepositoryManager> repositoryManagerProvider) {
        // Resolves the provider at construction, so the model holds whatever RepositoryManager is
        // current at that call.
        return new LoginModel(repositoryManagerProvider.get());
    }
}
