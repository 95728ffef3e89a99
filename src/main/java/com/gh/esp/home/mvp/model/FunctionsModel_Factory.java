/*
 * Dagger-style factory that builds a FunctionsModel from a RepositoryManager provider. get
 * delegates to the static provideInstance, which calls provider.get() and constructs a new model
 * each time, so no instance is shared between calls.
 */
package com.gh.esp.home.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FunctionsModel_Factory implements Factory<FunctionsModel> {
  private final Provider<RepositoryManager> provider;

  public FunctionsModel_Factory(Provider<RepositoryManager> provider) {
    this.provider = provider;
  }

  public static FunctionsModel_Factory create(Provider<RepositoryManager> provider) {
    return new FunctionsModel_Factory(provider);
  }

  public static FunctionsModel provideInstance(Provider<RepositoryManager> provider) {
    return new FunctionsModel(provider.get());
  }

  @Override
  public FunctionsModel get() {
    return provideInstance(provider);
  }
}
