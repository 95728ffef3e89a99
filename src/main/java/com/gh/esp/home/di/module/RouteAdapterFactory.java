/*
 * Turns a route list into the function adapter by delegating to HomeModule, and rejects a null
 * result with a NullPointerException.
 */
package com.gh.esp.home.di.module;

import com.calvatra.arms.base.DefaultAdapter;
import com.gh.esp.commonsdk.model.RouteItemModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

public final class RouteAdapterFactory implements Factory<DefaultAdapter<RouteItemModel>> {
  private final Provider<List<RouteItemModel>> routeListProvider;

  public RouteAdapterFactory(Provider<List<RouteItemModel>> routeListProvider) {
    this.routeListProvider = routeListProvider;
  }

  @Override
  public DefaultAdapter<RouteItemModel> get() {
    // Nothing is cached here: each call pulls the list from the provider and builds a new adapter.
    // The adapter shares the fragment's list only because DaggerHomeComponent passes a
    // DoubleCheck-cached list provider.
    return provideInstance(routeListProvider);
  }

  public static RouteAdapterFactory create(Provider<List<RouteItemModel>> routeListProvider) {
    return new RouteAdapterFactory(routeListProvider);
  }

  public static DefaultAdapter<RouteItemModel> provideInstance(
      Provider<List<RouteItemModel>> routeListProvider) {
    return provideRouteAdapter(routeListProvider.get());
  }

  public static DefaultAdapter<RouteItemModel> provideRouteAdapter(List<RouteItemModel> data) {
    return Preconditions.checkNotNull(
        HomeModule.provideRouteAdapter(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
