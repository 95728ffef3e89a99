/*
 * Dagger-style factory for HomeModel. Both get and the static provideInstance pull a
 * RepositoryManager from the provider and construct a new HomeModel on every call.
 */
package com.gh.esp.home.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeModel_Factory implements Factory<HomeModel> {
  private final Provider<RepositoryManager> provider;

  public HomeModel_Factory(Provider<RepositoryManager> provider) {
    this.provider = provider;
  }

  public static HomeModel_Factory create(Provider<RepositoryManager> provider) {
    return new HomeModel_Factory(provider);
  }

  public static HomeModel provideInstance(Provider<RepositoryManager> provider) {
    return new HomeModel(provider.get());
  }

  @Override
  public HomeModel get() {
    return provideInstance(provider);
  }
}
