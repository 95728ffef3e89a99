package com.gh.esp.login.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import c.c.b_2;

import d.a.a_2;

/**
 * Builds a new LoginModel on every get(), reading the repository manager from the provider at that
 * moment; nothing is cached here.
 */
public final class LoginModel_Factory implements b_2<LoginModel> {
    private final a_2<RepositoryManager> repositoryManagerProvider;

    public LoginModel_Factory(a_2<RepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public LoginModel get() {
        return newInstance(repositoryManagerProvider);
    }

    public static LoginModel_Factory create(
            a_2<RepositoryManager> repositoryManagerProvider) {
        return new LoginModel_Factory(repositoryManagerProvider);
    }

    public static LoginModel newInstance(a_2<RepositoryManager> repositoryManagerProvider) {
        return new LoginModel(repositoryManagerProvider.get());
    }
}
