/*
 * Creates the home linear layout manager by reading the view from a provider and passing it to
 * HomeModule; a null result becomes a NullPointerException.
 */
package com.gh.esp.home.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gh.esp.home.contract.HomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final Provider<HomeView> viewProvider;

  public LinearLayoutManagerFactory(Provider<HomeView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LinearLayoutManager get() {
    // Each call builds a fresh vertical layout manager and reads the view again; a single shared
    // instance comes only from the caller's DoubleCheck wrapper.
    return provideInstance(viewProvider);
  }

  public static LinearLayoutManagerFactory create(Provider<HomeView> viewProvider) {
    return new LinearLayoutManagerFactory(viewProvider);
  }

  public static LinearLayoutManager provideInstance(Provider<HomeView> viewProvider) {
    return provideLinearLayoutManager(viewProvider.get());
  }

  public static LinearLayoutManager provideLinearLayoutManager(HomeView view) {
    return Preconditions.checkNotNull(
        HomeModule.provideLinearLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
