package com.gh.esp.home.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import c.c.b_2;
import d.a.a_2;

/**
 * Each get() builds a new FunctionsModel with a fresh repository manager from the provider.
 */
public final class FunctionsModel_Factory implements b_2<FunctionsModel> {
  private final a_2<RepositoryManager> provider;

  public FunctionsModel_Factory(a_2<RepositoryManager> provider) {
    this.provider = provider;
  }

  public static FunctionsModel_Factory create(a_2<RepositoryManager> provider) {
    return new FunctionsModel_Factory(provider);
  }

  public static FunctionsModel provideInstance(a_2<RepositoryManager> provider) {
    return new FunctionsModel(provider.get());
  }

  @Override
  public FunctionsModel get() {
    return provideInstance(provider);
  }
}
