package com.gh.esp.mine.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import c.c.b_2;
import d.a.a_2;

/**
 * Creates a new MineModel on each get(); nothing is cached.
 */
public final class MineModel_Factory implements b_2<MineModel> {
  private final a_2<RepositoryManager> provider;

  public MineModel_Factory(a_2<RepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public MineModel get() {
    return newInstance(provider);
  }

  public static MineModel_Factory create(a_2<RepositoryManager> provider) {
    return new MineModel_Factory(provider);
  }

  /**
   * The provider is read at creation time, so each instance gets whatever RepositoryManager the
   * provider returns then.
   */
  public static MineModel newInstance(a_2<RepositoryManager> provider) {
    return new MineModel(provider.get());
  }
}
