package com.gh.esp.main.mvp.model;

import c.c.b_2;

import com.calvatra.arms.integration.RepositoryManager;

import d.a.a_2;

/**
 * Builds MainModel from a provider, so a new instance is created on each get().
 */
public final class MainModel_Factory implements b_2<MainModel> {
    private final a_2<RepositoryManager> repositoryManagerProvider;

    public MainModel_Factory(a_2<RepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static MainModel_Factory create(
            a_2<RepositoryManager> repositoryManagerProvider) {
        return new MainModel_Factory(repositoryManagerProvider);
    }

    /**
     * Builds the model directly from an instance when no provider is involved.
     */
    public static MainModel newMainModel(RepositoryManager repositoryManager) {
        return new MainModel(repositoryManager);
    }

    @Override
    public MainModel get() {
        return provideInstance(repositoryManagerProvider);
    }

    /**
     * Resolves the provider at call time, so each call gets whatever the provider returns then.
     */
    public static MainModel provideInstance(
            a_2<RepositoryManager> repositoryManagerProvider) {
        return new MainModel(repositoryManagerProvider.get());
    }
}
