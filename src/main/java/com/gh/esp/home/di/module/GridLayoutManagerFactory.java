/*
 * Creates the home grid layout manager by taking the view from a provider and passing it to
 * HomeModule; a null result becomes a NullPointerException.
 */
package com.gh.esp.home.di.module;

import androidx.recyclerview.widget.GridLayoutManager;

import com.gh.esp.home.contract.HomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GridLayoutManagerFactory implements Factory<GridLayoutManager> {
  private final Provider<HomeView> viewProvider;

  public GridLayoutManagerFactory(Provider<HomeView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public GridLayoutManager get() {
    // A new layout manager is built on every call, and the view is read each time;
    // DaggerHomeComponent caches the result with DoubleCheck.
    return provideInstance(viewProvider);
  }

  public static GridLayoutManagerFactory create(Provider<HomeView> viewProvider) {
    return new GridLayoutManagerFactory(viewProvider);
  }

  public static GridLayoutManager provideInstance(Provider<HomeView> viewProvider) {
    return provideGridLayoutManager(viewProvider.get());
  }

  public static GridLayoutManager provideGridLayoutManager(HomeView view) {
    return Preconditions.checkNotNull(
        HomeModule.provideGridLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
