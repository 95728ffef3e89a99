package com.gh.esp.login.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import c.c.b_2;

import d.a.a_2;

/**
 * Builds a new PwdModel on every get(), reading the repository manager from the provider at that
 * moment; nothing is cached here.
 */
public final class PwdModel_Factory implements b_2<PwdModel> {
    private final a_2<RepositoryManager> repositoryManagerProvider;

    public PwdModel_Factory(a_2<RepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public PwdModel get() {
        return newInstance(repositoryManagerProvider);
    }

    public static PwdModel_Factory create(a_2<RepositoryManager> repositoryManagerProvider) {
        return new PwdModel_Factory(repositoryManagerProvider);
    }

    public static PwdModel newInstance(a_2<RepositoryManager> repositoryManagerProvider) {
        return new PwdModel(repositoryManagerProvider.get());
    }
}
