/*
 * Produces the horizontal item divider for a HomeView by taking the view from its provider and
 * calling HomeModule, turning a null result into a NullPointerException.
 */
package com.gh.esp.home.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.esp.home.contract.HomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HorizontalDividerFactory implements Factory<RecyclerView.ItemDecoration> {
  private final Provider<HomeView> viewProvider;

  public HorizontalDividerFactory(Provider<HomeView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    // A new decoration is built on each call; having one shared instance relies on the DoubleCheck
    // wrapper in DaggerHomeComponent.
    return provideInstance(viewProvider);
  }

  public static HorizontalDividerFactory create(Provider<HomeView> viewProvider) {
    return new HorizontalDividerFactory(viewProvider);
  }

  public static RecyclerView.ItemDecoration provideInstance(Provider<HomeView> viewProvider) {
    return provideHorizontalDivider(viewProvider.get());
  }

  public static RecyclerView.ItemDecoration provideHorizontalDivider(HomeView view) {
    return Preconditions.checkNotNull(
        HomeModule.provideHorizontalDivider(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
