package com.gh.esp.home.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import c.c.b_2;
import d.a.a_2;

/**
 * Each get() returns a new HomeModel instance, never a cached one.
 */
public final class HomeModel_Factory implements b_2<HomeModel> {
  private final a_2<RepositoryManager> provider;

  public HomeModel_Factory(a_2<RepositoryManager> provider) {
    this.provider = provider;
  }

  public static HomeModel_Factory create(a_2<RepositoryManager> provider) {
    return new HomeModel_Factory(provider);
  }

  public static HomeModel provideInstance(a_2<RepositoryManager> provider) {
    return new HomeModel(provider.get());
  }

  @Override
  public HomeModel get() {
    return provideInstance(provider);
  }
}
