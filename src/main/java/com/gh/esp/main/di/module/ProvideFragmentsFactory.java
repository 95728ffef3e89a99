/*
 * Adapts MainModule.provideFragmentList to a Provider. get() resolves the MainDependency from its
 * provider and passes it to the module method. Nothing is cached here; reuse comes from the
 * DoubleCheck wrapper in the component.
 */
package com.gh.esp.main.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.gh.esp.commonsdk.base.EbizBaseFragment;
import com.gh.esp.main.di.dependency.MainDependency;

import javax.inject.Provider;

import java.util.ArrayList;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideFragmentsFactory implements Factory<ArrayList<EbizBaseFragment>> {
  private final Provider<MainDependency> dependencyProvider;

  public ProvideFragmentsFactory(Provider<MainDependency> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ArrayList<EbizBaseFragment> get() {
    return provideFragments(dependencyProvider);
  }

  public static ProvideFragmentsFactory create(Provider<MainDependency> dependencyProvider) {
    return new ProvideFragmentsFactory(dependencyProvider);
  }

  // Resolves the dependency afresh on each call, then delegates to the proxy.
  public static ArrayList<EbizBaseFragment> provideFragments(Provider<MainDependency> dependencyProvider) {
    return proxyProvideFragments(dependencyProvider.get());
  }

  // Throws NullPointerException with this message if the module returns null. With the current
  // module, each call yields a fresh empty list.
  public static ArrayList<EbizBaseFragment> proxyProvideFragments(MainDependency dependency) {
    return Preconditions.checkNotNull(
        MainModule.provideFragmentList(dependency),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
