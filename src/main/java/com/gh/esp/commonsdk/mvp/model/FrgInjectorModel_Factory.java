/*
 * Builds FrgInjectorModel instances for the dependency graph. Each get() asks the stored provider
 * for a RepositoryManager and constructs a new model, so whether models share one manager depends
 * on how that provider is scoped.
 */
package com.gh.esp.commonsdk.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrgInjectorModel_Factory implements Factory<FrgInjectorModel> {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  public FrgInjectorModel_Factory(Provider<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FrgInjectorModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static FrgInjectorModel_Factory create(
      Provider<RepositoryManager> repositoryManagerProvider) {
    return new FrgInjectorModel_Factory(repositoryManagerProvider);
  }

  public static FrgInjectorModel provideInstance(
      Provider<RepositoryManager> repositoryManagerProvider) {
    return new FrgInjectorModel(repositoryManagerProvider.get());
  }

  /**
   * Skips the provider and is meant for callers that already hold a RepositoryManager.
   */
  public static FrgInjectorModel newFrgInjectorModel(RepositoryManager repositoryManager) {
    return new FrgInjectorModel(repositoryManager);
  }
}
