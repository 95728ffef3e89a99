/*
 * Sets HomePresenter's course list, error handler and route-item list, which have package access.
 * injectMembers pulls one value from each stored provider and assigns it. The static inject
 * methods do the bare assignment, and HomePresenter_Factory also calls them after construction.
 */
package com.gh.esp.home.mvp.presenter;

import javax.inject.Provider;

import com.gh.esp.commonsdk.model.RouteItemModel;
import com.gh.esp.home.mvp.model.entity.CourseBean;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_MembersInjector implements dagger.MembersInjector<HomePresenter> {
  private final Provider<List<CourseBean>> courseBeansProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<List<RouteItemModel>> routeItemsProvider;

  /**
   * The parameter order here (courses, handler, routes) differs from the factory's, so callers
   * must follow this signature.
   */
  public HomePresenter_MembersInjector(Provider<List<CourseBean>> courseBeansProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<List<RouteItemModel>> routeItemsProvider) {
    this.courseBeansProvider = courseBeansProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.routeItemsProvider = routeItemsProvider;
  }

  public static HomePresenter_MembersInjector create(Provider<List<CourseBean>> courseBeansProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<List<RouteItemModel>> routeItemsProvider) {
    return new HomePresenter_MembersInjector(courseBeansProvider, errorHandlerProvider, routeItemsProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // The three assignments are independent, so their order here does not change the result.
    injectCourseBeans(instance, courseBeansProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectRouteItems(instance, routeItemsProvider.get());
  }

  public static void injectCourseBeans(
      HomePresenter instance, List<CourseBean> courseBeans) {
    // Stores the reference as given with no copy, so when the presenter clears courseBeans it
    // clears the caller's list too.
    instance.courseBeans = courseBeans;
  }

  public static void injectErrorHandler(HomePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectRouteItems(HomePresenter instance, List<RouteItemModel> routeItems) {
    instance.routeItems = routeItems;
  }
}
