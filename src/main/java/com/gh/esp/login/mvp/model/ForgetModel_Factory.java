package com.gh.esp.login.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import c.c.b_2;

import d.a.a_2;

/**
 * Builds a new ForgetModel on every get(), reading the repository manager from the provider at
 * that moment; nothing is cached here.
 */
public final class ForgetModel_Factory implements b_2<ForgetModel> {
    private final a_2<RepositoryManager> repositoryManagerProvider;

    public ForgetModel_Factory(a_2<RepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public ForgetModel get() {
        return newInstance(repositoryManagerProvider);
    }

    public static ForgetModel_Factory create(
            a_2<RepositoryManager> repositoryManagerProvider) {
        return new ForgetModel_Factory(repositoryManagerProvider);
    }

    public static ForgetModel newInstance(a_2<RepositoryManager> repositoryManagerProvider) {
        return new ForgetModel(repositoryManagerProvider.get());
    }
}
