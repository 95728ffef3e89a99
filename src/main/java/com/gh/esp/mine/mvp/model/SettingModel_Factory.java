/*
 * Builds SettingModel instances for dependency injection from a RepositoryManager provider.
 */
package com.gh.esp.mine.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingModel_Factory implements Factory<SettingModel> {
  private final Provider<RepositoryManager> provider;

  public SettingModel_Factory(Provider<RepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public SettingModel get() {
    // There is no caching: every get makes a new SettingModel from a freshly requested
    // RepositoryManager.
    return newInstance(provider);
  }

  public static SettingModel_Factory create(Provider<RepositoryManager> provider) {
    return new SettingModel_Factory(provider);
  }

  /**
   * Resolves the provider once per call, at the moment the model is constructed.
   */
  public static SettingModel newInstance(Provider<RepositoryManager> provider) {
    return new SettingModel(provider.get());
  }
}
