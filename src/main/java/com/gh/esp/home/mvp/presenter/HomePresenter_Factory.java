/*
 * Creates HomePresenter objects from five providers. The model and view feed the constructor. The
 * error handler, route-item list and course list are then written into fields through
 * HomePresenter_MembersInjector. A new presenter is built on every get(), and each provider is
 * queried once per build.
 */
package com.gh.esp.home.mvp.presenter;

import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.home.contract.HomeModel2;
import com.gh.esp.home.contract.HomeView;
import com.gh.esp.home.mvp.model.entity.CourseBean;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_Factory implements dagger.internal.Factory<HomePresenter> {
  private final javax.inject.Provider<HomeModel2> modelProvider;

  private final javax.inject.Provider<HomeView> viewProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<List<RouteItemModel>> routeItemsProvider;

  private final javax.inject.Provider<List<CourseBean>> courseBeansProvider;

  public HomePresenter_Factory(
      javax.inject.Provider<HomeModel2> modelProvider,
      javax.inject.Provider<HomeView> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<List<RouteItemModel>> routeItemsProvider,
      javax.inject.Provider<List<CourseBean>> courseBeansProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.routeItemsProvider = routeItemsProvider;
    this.courseBeansProvider = courseBeansProvider;
  }

  @Override
  public HomePresenter get() {
    // Takes the same path as the static newInstance, which can also be called without a factory
    // instance.
    return newInstance(
        modelProvider, viewProvider, errorHandlerProvider, routeItemsProvider, courseBeansProvider);
  }

  public static HomePresenter_Factory create(
      javax.inject.Provider<HomeModel2> modelProvider,
      javax.inject.Provider<HomeView> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<List<RouteItemModel>> routeItemsProvider,
      javax.inject.Provider<List<CourseBean>> courseBeansProvider) {
    return new HomePresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, routeItemsProvider, courseBeansProvider);
  }

  public static HomePresenter newInstance(
      javax.inject.Provider<HomeModel2> modelProvider,
      javax.inject.Provider<HomeView> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<List<RouteItemModel>> routeItemsProvider,
      javax.inject.Provider<List<CourseBean>> courseBeansProvider) {
    // The constructor runs first and the fields are set afterwards. The constructor reads only the
    // app config, so it does not depend on the three injected values.
    HomePresenter instance = new HomePresenter(modelProvider.get(), viewProvider.get());
    HomePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    // The list the provider returns is assigned as is. Whether other holders share it depends on
    // what the provider hands out.
    HomePresenter_MembersInjector.injectRouteItems(instance, routeItemsProvider.get());
    HomePresenter_MembersInjector.injectCourseBeans(instance, courseBeansProvider.get());
    return instance;
  }
}
