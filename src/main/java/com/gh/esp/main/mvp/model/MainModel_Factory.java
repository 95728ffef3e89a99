/*
 * Builds MainModel instances for dependency injection. get and provideInstance resolve a
 * RepositoryManager from the held provider on each call and construct a new model, while
 * newMainModel builds one from a manager already in hand.
 */
package com.gh.esp.main.mvp.model;

import dagger.internal.Factory;

import com.calvatra.arms.integration.RepositoryManager;

import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;

    public MainModel_Factory(Provider<RepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static MainModel_Factory create(
            Provider<RepositoryManager> repositoryManagerProvider) {
        return new MainModel_Factory(repositoryManagerProvider);
    }

    public static MainModel newMainModel(RepositoryManager repositoryManager) {
        return new MainModel(repositoryManager);
    }

    @Override
    public MainModel get() {
        // Each call yields a fresh model; nothing is cached here.
        return provideInstance(repositoryManagerProvider);
    }

    public static MainModel provideInstance(
            Provider<RepositoryManager> repositoryManagerProvider) {
        return new MainModel(repositoryManagerProvider.get());
    }
}
