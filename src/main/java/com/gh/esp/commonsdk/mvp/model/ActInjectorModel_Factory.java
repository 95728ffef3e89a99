/*
 * Builds ActInjectorModel instances for the dependency graph. Each get() asks the stored provider
 * for a RepositoryManager and constructs a new model, so whether models share one manager depends
 * on how that provider is scoped.
 */
package com.gh.esp.commonsdk.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActInjectorModel_Factory implements Factory<ActInjectorModel> {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  public ActInjectorModel_Factory(Provider<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ActInjectorModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ActInjectorModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider) {
    return new ActInjectorModel_Factory(repositoryManagerProvider);
  }

  public static ActInjectorModel provideInstance(
      Provider<RepositoryManager> repositoryManagerProvider) {
    return new ActInjectorModel(repositoryManagerProvider.get());
  }

  /**
   * Skips the provider and is meant for callers that already hold a RepositoryManager.
   */
  public static ActInjectorModel newActInjectorModel(RepositoryManager repositoryManager) {
    return new ActInjectorModel(repositoryManager);
  }
}
