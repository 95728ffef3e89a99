/*
 * Builds MineModel instances for dependency injection from a RepositoryManager provider.
 */
package com.gh.esp.mine.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModel_Factory implements Factory<MineModel> {
  private final Provider<RepositoryManager> provider;

  public MineModel_Factory(Provider<RepositoryManager> provider) {
    this.provider = provider;
  }

  /**
   * Each get builds a new MineModel and asks the provider for a RepositoryManager again, so
   * nothing is cached here.
   */
  @Override
  public MineModel get() {
    return newInstance(provider);
  }

  public static MineModel_Factory create(Provider<RepositoryManager> provider) {
    return new MineModel_Factory(provider);
  }

  /**
   * Takes the provider itself rather than a RepositoryManager and resolves it only when the model
   * is constructed.
   */
  public static MineModel newInstance(Provider<RepositoryManager> provider) {
    return new MineModel(provider.get());
  }
}
