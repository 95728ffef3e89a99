/*
 * DebugModelFactory builds a DebugModel from a RepositoryManager provider, in the pattern of a
 * Dagger factory. get() delegates to the static provideInstance, which pulls a repository manager
 * and constructs a new model on every call. Keeping a single instance is left to the caller, here
 * the DoubleCheck wrapper in DebugComponentImpl.
 */
package com.gh.esp.debug.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugModelFactory implements Factory<DebugModel> {
  private final Provider<RepositoryManager> repositoryManagerProvider;

  public DebugModelFactory(Provider<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DebugModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static DebugModelFactory create(Provider<RepositoryManager> repositoryManagerProvider) {
    return new DebugModelFactory(repositoryManagerProvider);
  }

  public static DebugModel provideInstance(Provider<RepositoryManager> repositoryManagerProvider) {
    return new DebugModel(repositoryManagerProvider.get());
  }
}
