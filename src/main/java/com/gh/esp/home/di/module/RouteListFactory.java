/*
 * Supplies route lists from HomeModule through a single stateless factory instance returned by
 * create().
 */
package com.gh.esp.home.di.module;

import com.gh.esp.commonsdk.model.RouteItemModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class RouteListFactory implements Factory<List<RouteItemModel>> {
  private static final RouteListFactory INSTANCE = new RouteListFactory();

  @Override
  public List<RouteItemModel> get() {
    // Every call produces a new empty list; one shared list exists only when the caller caches
    // this factory's result, as DaggerHomeComponent does.
    return provideInstance();
  }

  public static RouteListFactory create() {
    return INSTANCE;
  }

  public static List<RouteItemModel> provideInstance() {
    return provideRouteList();
  }

  public static List<RouteItemModel> provideRouteList() {
    return Preconditions.checkNotNull(
        HomeModule.provideRouteList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
