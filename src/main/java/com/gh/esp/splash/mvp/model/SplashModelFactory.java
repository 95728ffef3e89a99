/*
 * Dagger factory that builds a new SplashModel on every get, taking the RepositoryManager from its
 * provider at that moment rather than when the factory is created.
 */
package com.gh.esp.splash.mvp.model;

import dagger.internal.Factory;

import com.calvatra.arms.integration.RepositoryManager;

import javax.inject.Provider;

public final class SplashModelFactory implements Factory<SplashModel> {
  private final Provider<RepositoryManager> provider;

  public SplashModelFactory(Provider<RepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public SplashModel get() {
    return newInstance(provider);
  }

  /**
   * Only wraps the provider; it builds and caches no model.
   */
  public static SplashModelFactory create(Provider<RepositoryManager> provider) {
    return new SplashModelFactory(provider);
  }

  public static SplashModel newInstance(Provider<RepositoryManager> provider) {
    return new SplashModel(provider.get());
  }
}
