package com.gh.esp.mine.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import c.c.b_2;
import d.a.a_2;

/**
 * Creates a new SettingModel on each get(); nothing is cached.
 */
public final class SettingModel_Factory implements b_2<SettingModel> {
  private final a_2<RepositoryManager> provider;

  public SettingModel_Factory(a_2<RepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public SettingModel get() {
    return newInstance(provider);
  }

  public static SettingModel_Factory create(a_2<RepositoryManager> provider) {
    return new SettingModel_Factory(provider);
  }

  /**
   * The provider's current RepositoryManager is resolved here, once per created model.
   */
  public static SettingModel newInstance(a_2<RepositoryManager> provider) {
    return new SettingModel(provider.get());
  }
}
